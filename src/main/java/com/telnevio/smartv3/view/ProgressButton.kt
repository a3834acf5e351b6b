/*
 * Paints a translucent bar under the button's own text, as wide as the progress fraction of its
 * width.
 */
package com.telnevio.smartv3.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

/** A button that fills from the left as far as its progress (0 to 1) has come. */
class ProgressButton(context: Context, attrs: AttributeSet? = null) : AppCompatButton(context, attrs) {
    private val paint = Paint().apply { color = 0x5533B5E5 }

    private var mProgress = 0f
    val progress get() = mProgress

    fun setProgress(progress: Float) {
        // Values outside 0 to 1 are clamped, so 1.5 draws a full bar.
        mProgress = progress.coerceIn(0f, 1f)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // The bar is drawn before super.onDraw so the text lands on top; 0.5 on a 200 px button
        // fills 100 px.
        canvas.drawRect(0f, 0f, width * progress, height.toFloat(), paint)
        super.onDraw(canvas)
    }
}
