/*
 * Draws a horizontal BMI scale: a thin bar split into four coloured quarters, three boundary
 * values above it, a category label under each quarter, and a two-circle marker at the current
 * BMI. onMeasure derives the quarter boundaries from the width and calls calProportion. setBmi
 * stores the value, fills the boundary labels and also recalculates, so the marker position is
 * right whichever of the two runs first. onDraw only reads these fields, and the text row is drawn
 * only after setBmi has filled weightList. Colours come from XML attributes, and applySkin
 * reapplies the skin colour to both text paints.
 */
package com.telnevio.smartv3.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import com.blankj.utilcode.util.SizeUtils
import com.telnevio.smartv3.R
import com.telnevio.smartv3.util.applySkinColor
import com.telnevio.smartv3.view.text.FontCache
import com.telnevio.smartv3.view.text.MyTypeface
import skin.support.widget.SkinCompatView

class BmiProgressBar
@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SkinCompatView(context, attrs, defStyleAttr) {

    /**
     * 画笔抗锯齿
     */
    private var antiAlias = true

    private var circleColor = 0
    private var ringColor = 0
    private var oneColor = 0
    private var twoColor = 0
    private var threeColor = 0
    private var fourColor = 0
    private var topTvColor = 0

    /**
     * 画柱状图的画笔
     */
    private val bgPaint = Paint()

    /**
     * 画顶部文字的画笔
     */
    private val tvTopPaint = Paint()
    // textSize is also used as the baseline y of the top value text in onDraw.
    private val textSize = sp2px(10)
    private var tvTopHeight = dp2px(6)

    /**
     * 画底部文字的画笔
     */
    private val tvBottomPaint = Paint()
    private val nowValuePaint = Paint()
    // This is the marker diameter, 6dp. The circles are drawn with half of it as the radius (3dp),
    // and the inner circle is 2px smaller, which leaves a 2px ring.
    private var nowValueRadius = dp2px(4) + dp2px(2)

    /**
     * 体重的list
     */
    private val weightList = arrayListOf<String>()

    /**
     * 底部文字的字号
     */
    private val bottomTextSize = sp2px(11)

    /**
     * 底部文字起始的高度
     */
    private val bottomTextHeightStart = tvTopHeight + dp2px(12) + dp2px(2) + dp2px(12)

    private lateinit var fontMetrics: Paint.FontMetrics
    private var distance = 0f

    /**
     * 控件的宽度
     */
    private var viewWidth = 0

    /**
     * 柱状图的高度
     */
    private var bgOutHeight = tvTopHeight + dp2px(12)
    private var bgHeightStart = dp2px(2)
    // The bar runs from bgOutHeight (6dp + 12dp = 18dp) to bgHeightEnd (18dp + 2dp = 20dp), so
    // bgHeightStart is its thickness rather than its top edge.
    private var bgHeightEnd = bgOutHeight + bgHeightStart

    /**
     * 每段柱状图的间距
     */
    private var oneIntervalX = 0f
    private var twoIntervalX = 0f
    private var threeIntervalX = 0f

    private var bmi = 0f
    private var proportion = 0f


    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.BmiProgressBar)
        antiAlias = a.getBoolean(R.styleable.BmiProgressBar_bmi_antiAlias, true)
        // This is read as a resource id rather than a colour and is passed to applySkinColor in
        // applySkin.
        topTvColor = a.getResourceId(R.styleable.BmiProgressBar_bmi_topTvColor, 0)
        circleColor = a.getColor(
            R.styleable.BmiProgressBar_bmi_circleColor,
            Color.WHITE
        )
        ringColor = a.getColor(
            R.styleable.BmiProgressBar_bmi_ringColor,
            Color.WHITE
        )
        oneColor = a.getColor(
            R.styleable.BmiProgressBar_bmi_oneColor,
            Color.WHITE
        )
        twoColor = a.getColor(
            R.styleable.BmiProgressBar_bmi_twoColor,
            Color.WHITE
        )
        threeColor = a.getColor(
            R.styleable.BmiProgressBar_bmi_threeColor,
            Color.WHITE
        )
        fourColor = a.getColor(
            R.styleable.BmiProgressBar_bmi_fourColor,
            Color.WHITE
        )
        a.recycle()

        bgPaint.isAntiAlias = antiAlias

        tvTopPaint.isAntiAlias = antiAlias
        tvTopPaint.typeface = FontCache.getTypeface(MyTypeface.DIN_COND_BOLD, context)
        tvTopPaint.color = topTvColor
        tvTopPaint.textSize = textSize

        tvBottomPaint.isAntiAlias = antiAlias
        tvBottomPaint.typeface = FontCache.getTypeface(MyTypeface.PF_MEDIUM, context)
        tvBottomPaint.color = topTvColor
        tvBottomPaint.textSize = bottomTextSize
        tvBottomPaint.textAlign = Paint.Align.CENTER
        fontMetrics = tvBottomPaint.getFontMetrics() // 获取畫筆的字體參數
        // This is the offset from a box's vertical centre to the text baseline that centres the
        // text. For example, top = -30 and bottom = 8 give 19 - 8 = 11, so baseline = centerY +
        // 11.
        distance = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom

        nowValuePaint.isAntiAlias = antiAlias

        // Runs after the paints are set up, so the skin colour is applied last and the view is
        // redrawn.
        applySkin()
    }


    override fun applySkin() {
        super.applySkin()
        applySkinColor(context, tvTopPaint, topTvColor)
        applySkinColor(context, tvBottomPaint, topTvColor)
        invalidate()
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.save()

        // weightList is empty until setBmi runs and then always holds three entries, so indices 0
        // to 2 are valid here.
        if (weightList.size > 1) {
            // Each boundary value is drawn 20px left of its quarter boundary.
            canvas.drawText(weightList[0], oneIntervalX - 20f, textSize, tvTopPaint)
            canvas.drawText(weightList[1], twoIntervalX - 20f, textSize, tvTopPaint)
            canvas.drawText(weightList[2], threeIntervalX - 20f, textSize, tvTopPaint)

            var rectF1 = RectF(
                0f,
                bottomTextHeightStart,
                oneIntervalX,
                bottomTextHeightStart + bottomTextSize
            )
            // Each label is centred horizontally in its quarter and vertically in a box that
            // starts at bottomTextHeightStart (32dp) and is bottomTextSize tall.
            var baseline1 = rectF1.centerY() + distance
            canvas.drawText(
                context.resources.getString(R.string.thin),
                rectF1.centerX(),
                baseline1,
                tvBottomPaint
            )

            var rectF2 = RectF(
                oneIntervalX,
                bottomTextHeightStart,
                twoIntervalX,
                bottomTextHeightStart + bottomTextSize
            )
            var baseline2 = rectF2.centerY() + distance
            canvas.drawText(
                context.resources.getString(R.string.normal),
                rectF2.centerX(),
                baseline2,
                tvBottomPaint
            )

            var rectF3 = RectF(
                twoIntervalX,
                bottomTextHeightStart,
                threeIntervalX,
                bottomTextHeightStart + bottomTextSize
            )
            var baseline3 = rectF3.centerY() + distance
            canvas.drawText(
                context.resources.getString(R.string.too_heavy),
                rectF3.centerX(),
                baseline3,
                tvBottomPaint
            )

            var rectF4 = RectF(
                threeIntervalX,
                bottomTextHeightStart,
                viewWidth.toFloat(),
                bottomTextHeightStart + bottomTextSize
            )
            var baseline4 = rectF4.centerY() + distance
            canvas.drawText(
                context.resources.getString(R.string.class_1_obesity),
                rectF4.centerX(),
                baseline4,
                tvBottomPaint
            )
        }

        /**
         * 绘制第一段背景
         */
        bgPaint.color = oneColor
        // Each band is one quarter of viewWidth, and the last band ends at viewWidth.
        canvas.drawRect(0f, bgOutHeight, oneIntervalX, bgHeightEnd, bgPaint)

        /**
         * 绘制第二段背景
         */
        bgPaint.color = twoColor
        canvas.drawRect(oneIntervalX, bgOutHeight, twoIntervalX, bgHeightEnd, bgPaint)

        /**
         * 绘制第三段背景
         */
        bgPaint.color = threeColor
        canvas.drawRect(twoIntervalX, bgOutHeight, threeIntervalX, bgHeightEnd, bgPaint)

        /**
         * 绘制第四段背景
         */
        bgPaint.color = fourColor
        canvas.drawRect(threeIntervalX, bgOutHeight, viewWidth.toFloat(), bgHeightEnd, bgPaint)

        /**
         * 绘制外面的圈
         */
        nowValuePaint.color = ringColor
        // The marker centre is at x = viewWidth * proportion, at the vertical middle of the bar.
        // The ring colour is drawn first and the inner circle is painted over it.
        canvas.drawCircle(
            viewWidth * proportion, bgOutHeight + (bgHeightEnd - bgOutHeight) / 2,
            nowValueRadius / 2, nowValuePaint
        )
        /**
         * 绘制里面的圈
         */
        nowValuePaint.color = circleColor
        canvas.drawCircle(
            viewWidth * proportion, bgOutHeight + (bgHeightEnd - bgOutHeight) / 2,
            nowValueRadius / 2 - 2, nowValuePaint
        )

    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Boundaries fall at 25%, 50% and 75% of the width. For example, a width of 400 gives 100,
        // 200 and 300.
        viewWidth = MeasureSpec.getSize(widthMeasureSpec)
        /**
         * 每段背景的宽度
         */
        oneIntervalX = viewWidth * 0.25f
        twoIntervalX = oneIntervalX * 2
        threeIntervalX = oneIntervalX * 3

        // proportion depends on viewWidth, so it is recomputed whenever the width changes.
        calProportion()
    }

    // Maps the BMI linearly within its range onto one quarter and stores the result as a fraction
    // of the width. For example, with BMI 22 and width 400: (100 + (22 - 18.4) / 6.5 * 100) / 400
    // ≈ 0.389, so x ≈ 155.
    private fun calProportion() {
        // A BMI at or below 16.4 pins the marker so that its circle touches the left edge (x =
        // radius). The first quarter covers 16.4 to 18.4.
        if (bmi <= 16.4f) {
            /**
             * 第五段
             */
            proportion = nowValueRadius / 2 / viewWidth
        } else if (bmi <= 18.4f) {
            /**
             * 第一段
             */
            proportion = (bmi - 16.4f) / (18.4f - 16.4f) * oneIntervalX / viewWidth
        } else if (bmi <= 24.9f) {
            /**
             * 第二段
             */
            proportion = (oneIntervalX + (bmi - 18.4f) / (24.9f - 18.4f) * oneIntervalX) / viewWidth
        } else if (bmi <= 29.9f) {
            /**
             * 第三段
             */
            proportion =
                (twoIntervalX + (bmi - 24.9f) / (29.9f - 24.9f) * oneIntervalX) / viewWidth
        } else if (bmi <= 34.9f) {
            /**
             * 第四段
             */
            proportion =
                (threeIntervalX + (bmi - 29.9f) / (34.9f - 29.9f) * oneIntervalX) / viewWidth
        } else {
            // A BMI above 34.9 pins the marker one radius in from the right edge.
            proportion =
                (viewWidth - nowValueRadius / 2) / viewWidth
        }
    }

    // The boundary labels are fixed and match the thresholds in calProportion. The list is cleared
    // first, so repeated calls keep exactly three entries.
    fun setBmi(bmi: Float) {
        this.bmi = bmi
        weightList.clear()
        weightList.add("18.4")
        weightList.add("24.9")
        weightList.add("29.9")
        calProportion()
        invalidate()
    }

    /**
     * dp转px
     */
    private fun dp2px(dp: Int): Float {
        // SizeUtils returns whole pixels, so any fractional pixel is lost before the conversion to
        // Float.
        return SizeUtils.dp2px(dp.toFloat()).toFloat()
    }

    private fun sp2px(dp: Int): Float {
        return SizeUtils.sp2px(dp.toFloat()).toFloat()
    }


}
