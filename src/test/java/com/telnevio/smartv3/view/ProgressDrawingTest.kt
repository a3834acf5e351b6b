/*
 * Renders two progress views into bitmaps and compares single pixels against known colours. It
 * checks CircleProgressDrawable at a quarter and checks that PaceProgressBar clamps values outside
 * its range.
 */
package com.telnevio.smartv3.view

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import com.telnevio.smartv3.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProgressDrawingTest {

    @Test
    fun quarterProgressPaintsTheTopOfTheRingInTheForegroundColour() {
        val drawable = CircleProgressDrawable.getProgressDrawable(0.25f, 200, 200)
        drawable.setForegroundBarColor(Color.RED)
        drawable.setBackgroundBarColor(Color.BLUE)
        drawable.setBarWidth(20)
        // The radius 90 is half of 200 less half the 20 px bar. (164, 36) is 64 right and 64 up of
        // the centre, √(64² + 64²) ≈ 90.5 away, so it lies on the ring.
        val bitmap = drawable.toBitmap()
        // On the ring (radius 90 around 100,100): 45° right of twelve o'clock is inside the
        // quarter arc, six o'clock is not.
        assertEquals(Color.RED, bitmap.getPixel(164, 36))
        assertEquals(Color.BLUE, bitmap.getPixel(100, 190))
    }

    private fun drawPace(value: Float): Bitmap {
        // Anti-aliasing is off so edge pixels carry pure colours that can be compared exactly.
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.pace_bgColor, "#0000ff")
            .addAttribute(R.attr.pace_pbColor, "#ff0000")
            .addAttribute(R.attr.pace_antiAlias, "false")
            .build()
        val bar = PaceProgressBar(RuntimeEnvironment.getApplication(), attrs)
        // Exact 200 by 20 measure and layout give the bar a size before drawing, since a view
        // outside a window is never laid out on its own.
        bar.measure(
            View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(20, View.MeasureSpec.EXACTLY)
        )
        bar.layout(0, 0, 200, 20)
        bar.setPB(value)
        return Bitmap.createBitmap(200, 20, Bitmap.Config.ARGB_8888).also { bar.draw(Canvas(it)) }
    }

    @Test
    fun paceBarClampsItsValue() {
        // 1.5 is expected to fill the whole bar in the progress colour, and −1 to leave all of it
        // in the background colour.
        val full = drawPace(1.5f)
        assertEquals(Color.RED, full.getPixel(5, 10))
        assertEquals(Color.RED, full.getPixel(195, 10))
        val none = drawPace(-1f)
        assertEquals(Color.BLUE, none.getPixel(100, 10))
        assertEquals(Color.BLUE, none.getPixel(195, 10))
    }
}
