// Stand-in for czxing's Scanner (me.devilsen.czxing, not served by Maven Central): sets up a scan
// and opens the scan screen (view.ScanActivity, the camera stand-in). The look of the screen has
// nothing to draw on here, so those settings are taken and left unused.
package me.devilsen.czxing

import android.content.Context
import android.content.Intent
import me.devilsen.czxing.code.BarcodeFormat
import me.devilsen.czxing.view.ScanActivity
import me.devilsen.czxing.view.ScanActivityDelegate

class Scanner private constructor(private val context: Context) {
    internal var albumDelegate: ScanActivityDelegate.OnClickAlbumDelegate? = null
    internal var scanDelegate: ScanActivityDelegate.OnScanDelegate? = null

    fun setBorderColor(color: Int) = this
    fun setBorderSize(size: Int) = this
    fun setCornerColor(color: Int) = this
    fun setScanLineColors(colors: List<Int>) = this
    fun setScanMode(mode: Int) = this
    fun setBarcodeFormat(vararg formats: BarcodeFormat) = this
    fun setTitle(title: String) = this
    fun showAlbum(show: Boolean) = this
    fun setScanNoticeText(text: String) = this
    fun setFlashLightOnText(text: String) = this
    fun setFlashLightOffText(text: String) = this
    fun setFlashLightOnDrawable(drawable: Int) = this
    fun setFlashLightOffDrawable(drawable: Int) = this
    fun enableOpenCVDetect(enable: Boolean) = this

    fun setOnClickAlbumDelegate(delegate: ScanActivityDelegate.OnClickAlbumDelegate) = apply { albumDelegate = delegate }

    fun setOnScanResultDelegate(delegate: ScanActivityDelegate.OnScanDelegate) = apply { scanDelegate = delegate }

    /** Opens the scan screen; what it reads goes to this scan's delegates. */
    fun start() {
        active = this
        context.startActivity(Intent(context, ScanActivity::class.java))
    }

    companion object {
        /** The scan the scan screen reports to: the latest started. */
        internal var active: Scanner? = null

        @JvmStatic
        fun with(context: Context) = Scanner(context)
    }
}
