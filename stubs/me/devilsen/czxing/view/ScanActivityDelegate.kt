// Stand-in for czxing's scan screen (me.devilsen.czxing, not served by Maven Central) and the
// camera behind it, a device that is not here: ScanActivity shows nothing and tells the delegates
// what a run or test gives it, as the camera would (scanned, clickAlbum); an album pick comes back
// to it as an activity result.
package me.devilsen.czxing.view

import android.app.Activity
import android.content.Intent
import me.devilsen.czxing.Scanner
import me.devilsen.czxing.code.BarcodeFormat

object ScanActivityDelegate {
    interface OnClickAlbumDelegate {
        fun onClickAlbum(activity: Activity)

        fun onSelectData(requestCode: Int, data: Intent)
    }

    fun interface OnScanDelegate {
        fun onScanResult(activity: Activity, result: String, format: BarcodeFormat)
    }
}

class ScanActivity : Activity() {
    private val scanner get() = Scanner.active

    /** The camera read a code holding text. */
    fun scanned(text: String) {
        scanner?.scanDelegate?.onScanResult(this, text, BarcodeFormat.QR_CODE)
    }

    /** The user taps the album button. */
    fun clickAlbum() {
        scanner?.albumDelegate?.onClickAlbum(this)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && data != null) scanner?.albumDelegate?.onSelectData(requestCode, data)
    }
}
