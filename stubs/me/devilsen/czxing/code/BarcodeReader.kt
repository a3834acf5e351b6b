// Stand-in for czxing's BarcodeReader (me.devilsen.czxing, not served by Maven Central): reads the
// QR code in a picture, handing the decoding on to ZXing (com.google.zxing:core).
package me.devilsen.czxing.code

import android.graphics.Bitmap
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.ReaderException
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader

/** What a code holds, and its kind. */
class CodeResult(val text: String, val format: BarcodeFormat)

class BarcodeReader private constructor() {
    /** The code in bitmap, or null when it holds none that can be read. */
    fun read(bitmap: Bitmap): CodeResult? {
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val image = BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))
        return try {
            // Only QR codes are tried, so a picture holding a bar code gives null here, whereas
            // czxing's reader decodes other formats too.
            CodeResult(QRCodeReader().decode(image, mapOf(DecodeHintType.TRY_HARDER to true)).text, BarcodeFormat.QR_CODE)
        } catch (e: ReaderException) {
            null
        }
    }

    companion object {
        private val reader by lazy { BarcodeReader() }

        @JvmStatic
        fun getInstance() = reader
    }
}
