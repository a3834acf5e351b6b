// Stand-in for czxing's BitmapUtil (me.devilsen.czxing, not served by Maven Central): loads a
// picture file small enough to be scanned for a code.
package me.devilsen.czxing.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File

object BitmapUtil {
    private const val MAX_SIDE = 1024

    /** The picture at path, scaled down by powers of two to at most MAX_SIDE a side; throws when it can't be read. */
    @JvmStatic
    fun getDecodeAbleBitmap(path: String): Bitmap {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        File(path).inputStream().use { BitmapFactory.decodeStream(it, null, bounds) }
        var sample = 1
        while (maxOf(bounds.outWidth, bounds.outHeight) / sample > MAX_SIDE) sample *= 2
        return File(path).inputStream().use { BitmapFactory.decodeStream(it, null, BitmapFactory.Options().apply { inSampleSize = sample }) }
            ?: throw IllegalArgumentException("not a picture: $path")
    }
}
