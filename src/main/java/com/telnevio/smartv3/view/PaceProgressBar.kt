/*
 * A horizontal progress bar. The background fills the full width with a rounded right end, and the
 * progress part, drawn on top, covers the clamped fraction of the width with a rounded leading
 * edge. Colours and anti-aliasing come from XML attributes read in init. onMeasure records the
 * size and sets the corner radius to half the height. setPB clamps the value and clears the cached
 * pixel width so that onDraw recomputes it.
 */
package com.telnevio.smartv3.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.telnevio.smartv3.R

// 平板进度条
class PaceProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    View(context, attrs, defStyleAttr) {
    private var bgColor = 0 // 背景色
    private var pbColor = 0 // 进度条颜色
    private var viewWidth = 0 // View的宽
    private var viewHeight = 0 // View的高
    private var radius = 0f // 圆角半径
    private var pbValue = 0f // 进度
    private var tmpValue = 0f // 临时进度数值
    private var antiAlias = true // 抗锯齿
    private val bgPaint: Paint = Paint() // 背景画笔
    private val pbPaint: Paint // 进度画笔
    /**
     * Defaults are anti-aliasing on, a white background and a yellow bar. The typed array is
     * recycled after reading.
     */
    private fun initAttrs(context: Context, attrs: AttributeSet?) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.PaceProgressBar)
        antiAlias = array.getBoolean(R.styleable.PaceProgressBar_pace_antiAlias, true)
        bgColor = array.getColor(R.styleable.PaceProgressBar_pace_bgColor, Color.WHITE)
        pbColor = array.getColor(R.styleable.PaceProgressBar_pace_pbColor, Color.YELLOW)
        array.recycle()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        canvas?.save()
        // 绘制背景
        canvas?.drawRect(0f, 0f, viewWidth - radius, viewHeight.toFloat(), bgPaint) // 中间
        // The circle's centre is one radius in from the right edge, which rounds that end; the
        // left end stays square.
        canvas?.drawCircle(viewWidth - radius, radius, radius, bgPaint) // 右侧圆形
        // 绘制进度条
        if (tmpValue == 0f) { // 进度重置后重新计算进度宽度
            tmpValue = pbValue * viewWidth
        }
        // With width 300, pb 0.5 and radius 20, tmpValue is 150, so the rect ends at 130 and the
        // circle at 130 reaches 150.
        canvas?.drawRect(0f, 0f, tmpValue - radius, viewHeight.toFloat(), pbPaint) // 中间
        canvas?.drawCircle(tmpValue - radius, radius, radius, pbPaint) // 进度条末端圆形
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The spec sizes are used as they are rather than the measured dimensions.
        viewWidth = MeasureSpec.getSize(widthMeasureSpec)
        viewHeight = MeasureSpec.getSize(heightMeasureSpec)
        radius = viewHeight / 2f
    }

    /**
     * The value is clamped to 0..1, so -0.2 becomes 0 and 1.5 becomes 1.
     */
    fun setPB(pb: Float) {
        var pb = pb
        if (pb < 0) {
            pb = 0f
        } else if (pb > 1) {
            pb = 1f
        }
        pbValue = pb
        tmpValue = 0f
        invalidate()
    }

    /**
     * This runs after the property initializers, so bgPaint already exists; pbPaint has no
     * initializer and is created here.
     */
    init {
        initAttrs(context, attrs)
        bgPaint.isAntiAlias = antiAlias
        bgPaint.color = bgColor
        pbPaint = Paint()
        pbPaint.isAntiAlias = antiAlias
        pbPaint.color = pbColor
    }
}
