/*
 * Draws a square, skinnable progress ring: a full shadowed background track, a gradient arc from
 * 12 o'clock sized by step progress, and a thumb bitmap centered on the arc's end. onMeasure
 * stores the square side in minSize. onSizeChanged derives the center and arc bounds from it and
 * rebuilds the gradient through applySkin, and onDraw reads these values. setStep animates a 0..1
 * fraction, and each frame updates currentValue and redraws, so the arc and thumb move together.
 */
package com.telnevio.smartv3.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.SweepGradient
import android.util.AttributeSet
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SizeUtils
import com.telnevio.smartv3.R
import com.telnevio.smartv3.util.getSkinColorInt
import skin.support.widget.SkinCompatView
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

//计步进度条的自定义控件

class ThumbStepProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SkinCompatView(
    context, attrs, defStyleAttr
) {


    //用来获取尺寸的初始宽高
    private var minSize = 0

    //控件初始位置
    private var viewWidth = 0
    private var center = 0f
    private var radius = 0f

    //一圈所占的百分比，初始为0
    private var percent = 0f

    //当前值，初始为90
    private var currentValue: Float

    private var currentAngle = 0f

    //属性文件
    private var antiAlias = true //是否抗锯齿，默认为true
    /**
     * These hold resource ids that are resolved to gradient colors in applySkin.
     */
    private var stepProgressStartColor = 0
    private var stepProgressEndColor = 0
    private var stepProgressMiddleColor = 0
    private var stepProgressStartColorFinal : Int = 0
    private var stepProgressEndColorFinal : Int = 0
    private var stepProgressMiddleColorFinal : Int = 0
    /**
     * Holds a resolved color from getColor, not a resource id, and is applied to the track paint
     * once in init.
     */
    private var stepProgressBgColor = 0
    /**
     * Stroke width of the track and the arc; the thumb is scaled to four times it, 32dp square.
     */
    private var dottedRingWidth = dp2px(8) // 背景区域圆环的宽度，默认为8dp

    private val stepProgressPaint = Paint()

    private val stepProgressBgPaint = Paint()

    private val currentRect = RectF()

    /**
     * Inset of the arc bounds from each edge, so the arc radius is half the width minus 16dp.
     */
    private var stepDottedIntervalWidth = dp2px(16)

    private var animator = ValueAnimator()
    private val animTime: Long = 1000 //动画作用的时长
    private val maxValue: Float = 100.0f

    /**
     * Decoded and scaled once at construction; later size changes do not resize it.
     */
    private var thumb: Bitmap = BitmapFactory.decodeResource(context.resources, R.drawable.ow_step_view_thumb).run {
        Bitmap.createScaledBitmap(this, (dottedRingWidth * 4).toInt(), (dottedRingWidth * 4).toInt(), true)
    }


    /**
     * A goal of 0 is treated as 10000 and the fraction is clamped to 1. Example: 3000 of 12000
     * steps gives 25, which is sent as 0.25 and draws a 90° arc with the thumb at 3 o'clock.
     */
    fun setStep(step: Int, goal: Int) {
        val stepGoal = if (goal == 0) 10000 else goal
        val value = (step.toFloat() / stepGoal) * 100
        startAnimator(percent, (if (value > maxValue) maxValue else value) / maxValue, animTime)
    }

    init {
        currentValue = 90.0f
        LogUtils.d("stepPB init")
        initAttrs(context, attrs)
        stepProgressPaint.isAntiAlias = antiAlias
        stepProgressPaint.style = Paint.Style.STROKE // 画笔的风格
        stepProgressPaint.strokeCap = Paint.Cap.ROUND
        stepProgressPaint.strokeWidth = dottedRingWidth

        stepProgressBgPaint.isAntiAlias = antiAlias
        stepProgressBgPaint.style = Paint.Style.STROKE // 画笔的风格
        stepProgressBgPaint.strokeCap = Paint.Cap.ROUND
        stepProgressBgPaint.strokeWidth = dottedRingWidth
        stepProgressBgPaint.color = stepProgressBgColor
        // Blur radius 20px, shifted 3px down, with a fixed shadow color; only the background track
        // paint carries it.
        stepProgressBgPaint.setShadowLayer(20.0f, 0.0f, 3.0f, Color.parseColor("#80D4C8EE"));


        applySkin()
    }

    private fun initAttrs(context: Context, attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ThumbStepProgressBar)
        antiAlias = typedArray.getBoolean(R.styleable.ThumbStepProgressBar_antiAlias, true)
        stepProgressStartColor = typedArray.getResourceId(R.styleable.ThumbStepProgressBar_thumbStepProgressStartColor, 0)
        stepProgressEndColor = typedArray.getResourceId(R.styleable.ThumbStepProgressBar_thumbStepProgressEndColor, 0)
        stepProgressMiddleColor = typedArray.getResourceId(R.styleable.ThumbStepProgressBar_thumbStepProgressMiddleColor, 0)
        stepProgressBgColor = typedArray.getColor(R.styleable.ThumbStepProgressBar_thumbStepBgColor, 0)
        typedArray.recycle() // 注意回收
    }

    /**
     * Runs from init while viewWidth is 0 and again from onSizeChanged, so the gradient center x
     * is correct only after layout. The start color sits at angle 0, the middle color at 0.3 of
     * the turn, and the end color holds from 0.5 to a full turn.
     */
    override fun applySkin() {
        super.applySkin()

        stepProgressStartColorFinal = getSkinColorInt(context, stepProgressStartColor)
        stepProgressEndColorFinal = getSkinColorInt(context, stepProgressEndColor)
        stepProgressMiddleColorFinal = getSkinColorInt(context, stepProgressMiddleColor)
        stepProgressPaint.setShader(SweepGradient(
            viewWidth.toFloat() / 2,
            1.0f,
            intArrayOf(
                stepProgressStartColorFinal,
                stepProgressMiddleColorFinal,
                stepProgressEndColorFinal,
                stepProgressEndColorFinal
            ),
            floatArrayOf(0.0f, 0.3f, 0.5f, 1.0f)
        ))
        invalidate()
    }


    /**
     * The center comes from minSize but the arc bounds come from the laid-out width; the two match
     * when the view gets its measured square.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewWidth = w
        center = minSize / 2.0f
        radius = center - dottedRingWidth / 2
        currentRect.set(stepDottedIntervalWidth,
            stepDottedIntervalWidth,
            width - stepDottedIntervalWidth,
            width - stepDottedIntervalWidth)
        applySkin()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.save()
        // Full 360° track drawn under the progress arc.
        canvas.drawArc(currentRect, 270f, 360f, false, stepProgressBgPaint)
        currentAngle = currentValue / maxValue * 360
        canvas.drawArc(currentRect, 270f, currentAngle, false, stepProgressPaint)

        // 滑块中心位于进度弧的末端
        val halfThumb = thumb.width / 2
        val currentR = (currentRect.width() / 2).toDouble()
        // Canvas angles run clockwise from 3 o'clock, so adding 270 turns the sweep into the end
        // point's angle. For currentAngle 90 the angle is 360°, so cos is 1 and sin is 0, which
        // puts the point currentR to the right of center.
        val x = center + currentR * cos((currentAngle + 270) * Math.PI / 180)
        // drawBitmap positions by the top-left corner, so half the thumb is taken off y here and
        // off x in the call below.
        val y = center + currentR * sin((currentAngle + 270) * Math.PI / 180) - halfThumb
        canvas.drawBitmap(thumb, (x - halfThumb).toFloat(), y.toFloat(), stepProgressPaint)

    }


    //measure方法中的参数，是父布局传递给子布局宽高的约束
    // MeasureSpec.EXACTLY 表示精确模式（布局中填写的是固定值）
    // MeasureSpec.AT_MOST 表示最大模式（布局中写了 match_parent && 布局的父布局无法确定自己的大小，也包括布局中写了 warp_content 的时候）
    // MeasureSpec.UNSPECIFIED 表示父布局对当前布局不做任何约束，完全由当前布局自己决定尺寸
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        //取宽高中的较小值作为正方形边长
        minSize = min(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec))
        // The spec modes are ignored; both sides take the smaller spec size.
        setMeasuredDimension(minSize, minSize)
    }

    /**
     * Cancels the running animation before starting a new one, so only one animator updates
     * percent.
     */
    private fun startAnimator(start: Float, end: Float, len: Long) {
        animator.cancel()
        animator = ValueAnimator.ofFloat(start, end)
        animator.duration = len
        animator.addUpdateListener { animation -> statusChange(animation) }
        animator.start()
    }

    /**
     * Keeps the fraction in percent for the next setStep, and rescales it into currentValue before
     * redrawing.
     */
    private fun statusChange(animation: ValueAnimator) {
        percent = animation.animatedValue as Float
        currentValue = percent * maxValue
        invalidate()
    }


    private fun dp2px(dpVal: Int): Float {
        return SizeUtils.dp2px(dpVal.toFloat()).toFloat()
    }

}
