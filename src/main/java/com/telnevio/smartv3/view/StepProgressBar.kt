/*
 * Draws a square, skinnable step-count dial: a dashed outer ring, a gradient progress arc starting
 * at 12 o'clock, a ring with quarter labels and four corner dots, and a central disc holding an
 * icon, the step count and a unit label. onMeasure stores the square side in minSize.
 * onSizeChanged turns minSize into the center, radii and arc bounds that onDraw reads. applySkin
 * passes the stored color resource ids through the skin helpers and rebuilds the sweep gradient.
 * setStep turns steps and goal into a 0..1 fraction and animates percent toward it, and each frame
 * sets currentValue and invalidates so onDraw redraws the arc.
 */
package com.telnevio.smartv3.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.SweepGradient
import android.util.AttributeSet
import com.blankj.utilcode.util.SizeUtils
import com.telnevio.smartv3.R
import com.telnevio.smartv3.util.applySkinColor
import com.telnevio.smartv3.util.getSkinColorInt
import com.telnevio.smartv3.view.text.FontCache
import com.telnevio.smartv3.view.text.MyTypeface
import skin.support.widget.SkinCompatView
import kotlin.math.min

//计步进度条的自定义控件

class StepProgressBar @JvmOverloads constructor(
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
    /**
     * onSizeChanged sets both from minSize; radius sits half a ring width inside the edge, so the
     * dotted stroke stays inside the view.
     */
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
     * These color fields hold resource ids from getResourceId, 0 when the attribute is absent.
     * Only applySkinColor or getSkinColorInt turn them into colors, so a skin change can resolve
     * them again.
     */
    private var stepProgressStartColor = 0
    private var stepProgressEndColor = 0
    private var stepProgressMiddleColor = 0
    private var stepProgressStartColorFinal : Int = 0
    private var stepProgressEndColorFinal : Int = 0
    private var stepProgressMiddleColorFinal : Int = 0
    private var dottedRingColor = 0 // 背景区域圆环颜色，默认透明
    private var percentageRingColor = 0 // 背景区域圆环颜色，默认透明
    private var percentageTextColor = 0 // 百分比文字颜色
    private var percentageColor = 0 // 百分比圆点颜色
    private var stepUnitText: String = "Steps" // 步数单位文字
    private var stepTextColor = 0 // 步数文字颜色
    private var stepContentBgColor = 0 // 步数内容区域背景颜色
    /**
     * Stroke width shared by the dotted ring and the progress arc. The spacings below are derived
     * from it, so changing it moves the arc, the label ring and the text together.
     */
    private var dottedRingWidth = dp2px(10) // 背景区域圆环的宽度，默认为10dp
    private var dottedColorWidth = dp2px(1)

    private var dottedWidth = dp2px(4) // 背景区虚线间隔的宽度，默认为4dp

    /**
     * One dash period (1dp on plus 4dp off) plus 1px.
     */
    private var dottedPhase = dottedColorWidth + dottedWidth + 1

    private val dottedPaint = Paint()

    /**
     * The outer ring is painted as 1dp dashes separated by 4dp gaps.
     */
    private val dashPathEffect = DashPathEffect(floatArrayOf(dottedColorWidth, dottedWidth), dottedPhase)

    private val stepProgressPaint = Paint()

    private val currentRect = RectF()

    /**
     * Inset of the arc bounds from each edge: 2 × 10dp + 4dp = 24dp, which keeps the arc inside
     * the dotted ring.
     */
    private var stepDottedIntervalWidth = dottedRingWidth * 2 + dp2px(4)

    private val percentageBgPaint = Paint()

    private var stepUnitWidth = 0f

    /**
     * Gap from the dotted ring's radius to the label ring: 24 + 10 + 12 = 46dp.
     */
    private val percentageIntervalWidth = stepDottedIntervalWidth + dottedRingWidth + dp2px(12)

    /**
     * Stroke of the label ring and of the content disc: 20 + 8 = 28dp.
     */
    private val percentageWidth = dottedRingWidth * 2 + dp2px(8)

    private val percentageTextPaint = Paint()

    /**
     * Baseline of the 0% label from the top, and the inset for the other quarter labels: 46 + 14 −
     * 2 = 58dp.
     */
    private var percentageTextMargin = percentageIntervalWidth + percentageWidth / 2 - dp2px(2)

    /**
     * Inset of the four corner dots on both axes: 58 + 14 = 72dp.
     */
    private var percentageImageInterval = percentageTextMargin + dp2px(14)


    private val percentagePaint = Paint()

    private val stepContentBgPaint = Paint()

    private var stepIv: Bitmap = BitmapFactory.decodeResource(context.resources, R.drawable.icon_step_progress_content)

    private var stepValuePaint = Paint()

    private var stepUnitPaint = Paint()


    private var animator = ValueAnimator()
    private val animTime: Long = 1000 //动画作用的时长
    /**
     * onDraw divides by this, so 100 is a full circle; setStep clamps to it.
     */
    private val maxValue: Float = 100.0f //最大值


    private var stepStr: String = "0"

    /**
     * Shows the raw step number at once and animates the arc to step/goal. A goal of 0 is treated
     * as 10000, so the division never uses 0. Example: 5000 of 8000 steps gives 62.5, which is
     * passed on as 0.625 and draws a 225° arc. 12000 of 8000 clamps to 1.0, a full circle. Each
     * animation starts from the current percent, so a call made mid-animation continues from where
     * the arc is.
     */
    fun setStep(step: Int, goal: Int) {
        stepStr = step.toString()
        val stepGoal = if (goal == 0) 10000 else goal
        val value = (step.toFloat() / stepGoal) * 100
        startAnimator(percent, (if (value > maxValue) maxValue else value) / maxValue, animTime)
    }

    /**
     * Runs after the property initializers above, so the dp sizes already exist. Paints first
     * receive the raw ids, and the closing applySkin passes each id through the skin helpers.
     */
    init {
        currentValue = 90.0f
        initAttrs(context, attrs)
        dottedPaint.isAntiAlias = antiAlias
        dottedPaint.color = dottedRingColor
        dottedPaint.style = Paint.Style.STROKE
        dottedPaint.strokeWidth = dottedRingWidth
        dottedPaint.pathEffect = dashPathEffect

        stepProgressPaint.isAntiAlias = antiAlias
        stepProgressPaint.style = Paint.Style.STROKE // 画笔的风格
        stepProgressPaint.strokeCap = Paint.Cap.ROUND
        stepProgressPaint.strokeWidth = dottedRingWidth

        percentageBgPaint.isAntiAlias = antiAlias
        percentageBgPaint.style = Paint.Style.STROKE
        percentageBgPaint.color = percentageRingColor
        percentageBgPaint.strokeWidth = percentageWidth

        percentageTextPaint.isAntiAlias = antiAlias
        percentageTextPaint.color = percentageTextColor
        percentageTextPaint.textSize = sp2px(12)
        percentageTextPaint.typeface = FontCache.getTypeface(MyTypeface.DIN_COND_BOLD, context)

        percentagePaint.isAntiAlias = antiAlias
        percentagePaint.style = Paint.Style.FILL
        percentagePaint.color = percentageColor

        stepContentBgPaint.isAntiAlias = antiAlias
        stepContentBgPaint.style = Paint.Style.FILL_AND_STROKE
        stepContentBgPaint.color = stepContentBgColor
        stepContentBgPaint.strokeWidth = percentageWidth

        stepValuePaint.isAntiAlias = antiAlias
        stepValuePaint.color = stepTextColor
        stepValuePaint.textSize = sp2px(32)
        stepValuePaint.textAlign = Paint.Align.CENTER
        stepValuePaint.typeface = FontCache.getTypeface(MyTypeface.DIN_COND_BOLD, context)

        stepUnitPaint.isAntiAlias = antiAlias
        stepUnitPaint.color = percentageTextColor
        stepUnitPaint.textSize = sp2px(14)
        stepUnitPaint.typeface = FontCache.getTypeface(MyTypeface.PF_REGULAR, context)
        // Half the unit label's width; onDraw subtracts it to center the label on the vertical
        // center line.
        stepUnitWidth = stepUnitPaint.measureText(stepUnitText) / 2
        applySkin()
    }

    /**
     * Every color comes back as a resource id that defaults to 0, and stepUnitText keeps "Steps"
     * when the attribute is missing.
     */
    private fun initAttrs(context: Context, attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.StepProgressBar)
        antiAlias = typedArray.getBoolean(R.styleable.StepProgressBar_antiAlias, true)
        stepProgressStartColor = typedArray.getResourceId(R.styleable.StepProgressBar_stepProgressStartColor, 0)
        stepProgressEndColor = typedArray.getResourceId(R.styleable.StepProgressBar_stepProgressEndColor, 0)
        stepProgressMiddleColor = typedArray.getResourceId(R.styleable.StepProgressBar_stepProgressMiddleColor, 0)
        dottedRingColor = typedArray.getResourceId(R.styleable.StepProgressBar_dottedRingColor, 0)
        percentageRingColor = typedArray.getResourceId(R.styleable.StepProgressBar_percentageRingColor, 0)
        stepContentBgColor = typedArray.getResourceId(R.styleable.StepProgressBar_stepContent_bgColor, 0)
        percentageTextColor = typedArray.getResourceId(R.styleable.StepProgressBar_percentageTextColor, 0)
        percentageColor = typedArray.getResourceId(R.styleable.StepProgressBar_percentageColor, 0)
        stepUnitText = typedArray.getText(R.styleable.StepProgressBar_stepUnitText)?.toString() ?: stepUnitText
        stepTextColor = typedArray.getResourceId(R.styleable.StepProgressBar_stepTextColor, 0)
        typedArray.recycle() // 注意回收
    }

    /**
     * Called from init, from onSizeChanged and on skin changes. The gradient's center x uses
     * viewWidth, which is still 0 during init, so the shader is rebuilt once the size is known.
     * The start color sits at angle 0, the middle color at 0.3 of the turn, and the end color
     * holds from 0.5 to the full turn.
     */
    override fun applySkin() {
        super.applySkin()
        applySkinColor(context, dottedPaint, dottedRingColor)
        applySkinColor(context, percentageBgPaint, percentageRingColor)
        applySkinColor(context, stepContentBgPaint, stepContentBgColor)
        applySkinColor(context, percentageTextPaint, percentageTextColor)
        applySkinColor(context, stepUnitPaint, percentageTextColor)
        applySkinColor(context, percentagePaint, percentageColor)
        applySkinColor(context, stepValuePaint, stepTextColor)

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
     * The center comes from minSize but the arc bounds come from the laid-out width; the two agree
     * when the view receives its measured square. Example: for a 300px view where 24dp is 72px,
     * the arc spans 72..228 on both axes.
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

    /**
     * Layers are drawn back to front, so the content disc covers the inner part of the label ring.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.save()
        canvas.drawCircle(center, center, radius, dottedPaint)
        currentAngle = currentValue / maxValue * 360
        // A start of 270° is 12 o'clock, and a positive sweep runs clockwise, which matches the
        // labels: 0% top, 25% right, 50% bottom, 75% left.
        canvas.drawArc(currentRect, 270f, currentAngle, false, stepProgressPaint)
        canvas.drawCircle(center, center, radius - percentageIntervalWidth, percentageBgPaint)
        canvas.drawText("0%", center - dp2px(6), percentageTextMargin, percentageTextPaint)
        canvas.drawText("25%",
            minSize - percentageTextMargin - dp2px(4),
            center,
            percentageTextPaint)

        canvas.drawText("50%",
            center - dp2px(8),
            minSize - percentageTextMargin + dp2px(8),
            percentageTextPaint)
        canvas.drawText("75%", percentageTextMargin - dp2px(18), center, percentageTextPaint)


        // Four 10px dots at the corners of a square inset 72dp from each edge: top-right,
        // bottom-right, bottom-left, top-left.
        canvas.drawCircle(minSize - percentageImageInterval,
            percentageImageInterval,
            10f,
            percentagePaint)
        canvas.drawCircle(minSize - percentageImageInterval,
            minSize - percentageImageInterval,
            10f,
            percentagePaint)
        canvas.drawCircle(percentageImageInterval,
            minSize - percentageImageInterval,
            10f,
            percentagePaint)
        canvas.drawCircle(percentageImageInterval,
            percentageImageInterval,
            10f,
            percentagePaint)
        // stepContentBgPaint also strokes 28dp, so the disc reaches radius − 46 − 14 + 1dp. That
        // is 1dp past the label ring's inner edge.
        canvas.drawCircle(center,
            center,
            radius - percentageIntervalWidth - percentageWidth + dp2px(1),
            stepContentBgPaint)

        // The icon's top-left corner is 12dp left of center and a quarter of the side plus 10dp
        // down.
        canvas.drawBitmap(stepIv, center - dp2px(12), center / 2 + dp2px(10), stepContentBgPaint)


        // stepValuePaint is center-aligned, so x is the center itself; the baseline is 8dp below
        // it.
        canvas.drawText(stepStr, center, dp2px(8) + center, stepValuePaint)
        // The unit's baseline sits 46 + 28 + 6 = 80dp above the bottom edge.
        canvas.drawText(stepUnitText,
            center - stepUnitWidth,
            minSize - percentageIntervalWidth - percentageWidth - dp2px(6),
            stepUnitPaint)

    }


    //measure方法中的参数，是父布局传递给子布局宽高的约束
    // MeasureSpec.EXACTLY 表示精确模式（布局中填写的是固定值）
    // MeasureSpec.AT_MOST 表示最大模式（布局中写了 match_parent && 布局的父布局无法确定自己的大小，也包括布局中写了 warp_content 的时候）
    // MeasureSpec.UNSPECIFIED 表示父布局对当前布局不做任何约束，完全由当前布局自己决定尺寸
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        //取宽高中的较小值作为正方形边长
        minSize = min(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec))
        // The spec modes are ignored: both sides take the smaller spec size, even under
        // UNSPECIFIED, where that size may be 0.
        setMeasuredDimension(minSize, minSize)
    }


    /**
     * Cancels the running animation first, so only one animator writes percent at a time.
     */
    private fun startAnimator(start: Float, end: Float, len: Long) {
        animator.cancel()
        animator = ValueAnimator.ofFloat(start, end)
        animator.duration = len
        animator.addUpdateListener { animation -> statusChange(animation) }
        animator.start()
    }

    /**
     * Storing the fraction in percent lets the next setStep start from it; currentValue rescales
     * it for onDraw.
     */
    private fun statusChange(animation: ValueAnimator) {
        percent = animation.animatedValue as Float
        currentValue = percent * maxValue
        invalidate()
    }


    /**
     * SizeUtils returns whole pixels, which are then widened to Float.
     */
    private fun dp2px(dpVal: Int): Float {
        return SizeUtils.dp2px(dpVal.toFloat()).toFloat()
    }

    private fun sp2px(spVal: Int): Float {
        return SizeUtils.sp2px(spVal.toFloat()).toFloat()
    }
}
