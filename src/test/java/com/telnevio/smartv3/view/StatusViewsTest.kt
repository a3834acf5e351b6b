/*
 * Draws three custom views under Robolectric's native graphics and checks single pixels of the
 * result. It checks where the BMI bar puts its marker and what colour each band has, how much of
 * the step arc a goal of zero leaves drawn, and how the settings header switches its sibling
 * items. Each test builds its views from an attribute set made in code and renders them through
 * drawn, so the pixel positions asserted hold only for the sizes passed there.
 */
package com.telnevio.smartv3.view

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import com.telnevio.smartv3.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StatusViewsTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Measures the view at exactly width by height and lays it out at the origin. It then lets two
     * seconds of main-looper time pass so work posted or delayed there runs first, and draws into
     * a new ARGB_8888 bitmap; pixels the view leaves alone read as 0 (transparent).
     */
    private fun View.drawn(width: Int, height: Int): Bitmap {
        measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        layout(0, 0, measuredWidth, measuredHeight)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        return Bitmap.createBitmap(measuredWidth, measuredHeight, Bitmap.Config.ARGB_8888).also { draw(Canvas(it)) }
    }

    @Test
    fun bmiMarkerSitsInTheBandOfTheBmi() {
        // Anti-aliasing is off so edge pixels keep the exact colours compared below.
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.bmi_antiAlias, "false")
            .addAttribute(R.attr.bmi_circleColor, "#ffffff")
            .addAttribute(R.attr.bmi_ringColor, "#000000")
            .addAttribute(R.attr.bmi_oneColor, "#ff0000")
            .addAttribute(R.attr.bmi_twoColor, "#00ff00")
            .addAttribute(R.attr.bmi_threeColor, "#0000ff")
            .addAttribute(R.attr.bmi_fourColor, "#ffff00")
            .addAttribute(R.attr.bmi_topTvColor, "@color/card_text")
            .build()
        // Four bands of 100px on a 400px bar (rows 18-19); the marker's white centre is at x.
        for ((bmi, x) in listOf(15f to 3, 17.4f to 50, 21.65f to 150, 27.4f to 250, 32.4f to 350, 40f to 397)) {
            val bar = BmiProgressBar(context, attrs).apply { setBmi(bmi) }
            val bitmap = bar.drawn(400, 60)
            // At row 19 the marker's centre is white and its black ring is two pixels to the
            // right; 15 and 40 land at 3 and 397, so a value past either end still stays on the
            // bar.
            assertEquals("bmi $bmi", Color.WHITE, bitmap.getPixel(x, 19))
            assertEquals("bmi $bmi", Color.BLACK, bitmap.getPixel(x + 2, 19))
        }
        // Sampled away from the marker at 150, the four bands show red, green, blue and yellow in
        // order.
        val bitmap = BmiProgressBar(context, attrs).apply { setBmi(21.65f) }.drawn(400, 60)
        assertEquals(listOf(Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW), listOf(50, 120, 250, 350).map { bitmap.getPixel(it, 19) })
    }

    @Test
    fun stepBarTakesAGoalOfZeroAsTenThousand() {
        // All three colours are the same, so the arc has one colour wherever it is drawn.
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.stepProgressStartColor, "@color/step_progress_start")
            .addAttribute(R.attr.stepProgressMiddleColor, "@color/step_progress_start")
            .addAttribute(R.attr.stepProgressEndColor, "@color/step_progress_start")
            .build()
        val bar = StepProgressBar(context, attrs)
        bar.setStep(2500, 0)
        val bitmap = bar.drawn(300, 300)
        // The arc has radius 126 around 150,150: a quarter of it from twelve o'clock is drawn.
        assertEquals(context.getColor(R.color.step_progress_start), bitmap.getPixel(239, 61))
        // (239, 61) and (239, 239) lie 45° and 135° clockwise from twelve, about 126 × cos 45° ≈
        // 89 px from the centre on each axis; only the first is inside the quarter that 2500 /
        // 10000 fills, so the second keeps the bitmap's 0.
        assertEquals(0, bitmap.getPixel(239, 239))
    }

    @Test
    fun headerClickTogglesItsSiblingItemsAndTellsItsListenerOnce() {
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.abh_title, "Auto brightness")
            .addAttribute(R.attr.abh_description, "Follows the light")
            .build()
        // The parent holds the header, an item with one child, an empty item and a plain TextView,
        // so the test can see which siblings the header changes.
        val parent = LinearLayout(context)
        val header = AbhSettingsHeader(context, attrs)
        val item = AbhSettingsItem(context).apply { addView(TextView(context)) }
        val other = TextView(context)
        listOf(header, item, AbhSettingsItem(context), other).forEach { parent.addView(it) }
        assertEquals("Auto brightness", header.tvTitle.text.toString())
        assertEquals("Follows the light", header.findViewById<TextView>(R.id.tv_description).text.toString())

        val heard = mutableListOf<Boolean>()
        // A listener that sets the state again is not told a second time.
        header.mListener = { heard += it; header.isChecked = it }
        // The first click turns the header off: the listener hears false, both items and the
        // item's child are disabled, and the TextView, not an AbhSettingsItem, stays enabled.
        header.performClick()
        assertEquals(listOf(false), heard)
        assertFalse(header.findViewById<CheckBox>(R.id.check_enabled).isChecked)
        assertFalse(item.isEnabled || item.getChildAt(0).isEnabled || parent.getChildAt(2).isEnabled)
        assertTrue(other.isEnabled)

        // A second click turns them on again, and the listener has heard exactly one value per
        // click.
        header.performClick()
        assertEquals(listOf(false, true), heard)
        assertTrue(item.isEnabled && item.getChildAt(0).isEnabled)
    }
}
