package com.telnevio.smartv3.ui.device

import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.telnevio.smartv3.resetAppState
import me.devilsen.czxing.code.BarcodeReader
import me.devilsen.czxing.util.BitmapUtil
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull

/** J7: an album picture of the watch's QR code is read as DeviceFragment reads it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class QrcodeImageTest {
    @Before
    fun reset() = resetAppState()

    private fun read(image: BufferedImage): String? {
        val file = File.createTempFile("qrcode", ".png").apply { deleteOnExit() }
        ImageIO.write(image, "png", file)
        return BarcodeReader.getInstance().read(BitmapUtil.getDecodeAbleBitmap(file.path))?.text
    }

    @Test
    fun aQrPictureGivesItsTextAndAPlainPictureNothing() {
        val text = "smartv3://pair?name=R9&mac=AA:BB:CC:DD:EE:FF"
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300)
        val image = BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB)
        for (x in 0 until 300) for (y in 0 until 300) image.setRGB(x, y, if (matrix[x, y]) 0 else 0xFFFFFF)
        assertEquals(text, read(image))
        assertNull(read(BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB)))
    }
}
