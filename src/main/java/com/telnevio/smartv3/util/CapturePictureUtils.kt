/*
 * Draws a view into a new bitmap, writes it as a PNG under cacheDir/share, and sends it through a
 * chooser with read access granted on a FileProvider uri.
 */
package com.telnevio.smartv3.util

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.core.content.FileProvider
import java.io.File

/** Captures a view as a picture and shares it. */
object CapturePictureUtils {
    fun getViewBitmap(view: View): Bitmap {
        // Width and height are at least 1 because createBitmap rejects zero, as for a view not
        // laid out yet. Such a view gives a blank 1x1 picture.
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }

    /** Saves the picture in the cache folder "share" and offers it to the apps that can send it. */
    fun saveAndShareBitmap(activity: Activity, bitmap: Bitmap) {
        val file = File(activity.cacheDir, "share/share_${System.currentTimeMillis()}.png")
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The authority must match a provider declared as packageName.fileprovider whose paths
        // cover the share folder, or this call throws.
        val uri = FileProvider.getUriForFile(activity, activity.packageName + ".fileprovider", file)
        val intent = Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        activity.startActivity(Intent.createChooser(intent, null))
    }
}
