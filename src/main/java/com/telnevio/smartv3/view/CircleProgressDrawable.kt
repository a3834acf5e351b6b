/*
 * Draws a circular progress indicator into its bounds: a full background ring, a foreground arc
 * that starts at the top and sweeps clockwise in proportion to the progress, and a centred
 * percentage label. One shared Paint is reconfigured for each of the three passes, so draw() sets
 * style and colour before every pass. Only setProgress requests a redraw; the other setters take
 * effect on the next draw. Bounds must be non-empty before toBitmap is called, which the companion
 * factory ensures by setting bounds before progress.
 */
package com.telnevio.smartv3.view

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import com.blankj.utilcode.util.SizeUtils

class CircleProgressDrawable : Drawable() {
    /**
     * Reused for ring, arc and text; each pass overwrites style and colour, so the order of steps
     * in draw() matters.
     */
    private val mPaint = Paint()
    private val mRectF = RectF()

    // 进度值 , 从 0 到 1
    private var mProgress: Float = 0f

    // 背景颜色
    private var mBackgroundBarColor = Color.parseColor("#888888")

    // 前景色
    private var mForegroundBarColor = Color.parseColor("#FF834C")

    // 宽度
    private var mBarWidth: Int = SizeUtils.dp2px(8f)

    // 中间文本的字号
    private var mTextSize: Int = SizeUtils.dp2px(14f)

    // 中间文本的颜色
    private var mTextColor: Int = Color.parseColor("#888888")

    /**
     * Round caps give the arc rounded ends, and CENTER alignment lets drawText place the label
     * around centerX.
     */
    init {
        mPaint.isAntiAlias = true
        mPaint.isDither = true
        mPaint.textAlign = Paint.Align.CENTER
        mPaint.strokeCap = Paint.Cap.ROUND
    }

    /**
     * Geometry comes from the width only: the centre is (width/2, width/2), so a bounds taller
     * than it is wide draws the ring in the top square. With width 100 and bar width 24 px, the
     * radius is 50 - 12 = 38, so the stroke spans 26 to 50 from the centre and its outer edge
     * touches the bounds.
     */
    override fun draw(canvas: Canvas) {
        val width: Float = bounds.width().toFloat()
        val centerX: Float = width / 2
        // Applied on every draw because setTextSize only stores the value.
        mPaint.textSize = mTextSize.toFloat()

        // 绘制背景
        mPaint.style = Paint.Style.STROKE
        mPaint.strokeWidth = mBarWidth.toFloat()
        mPaint.color = mBackgroundBarColor
        canvas.drawCircle(centerX, centerX, centerX - mBarWidth / 2, mPaint)

        // 绘制进度
        canvas.save()
        // Rotating by -90 degrees moves arc angle 0 from three o'clock to twelve o'clock.
        canvas.rotate(-90f, centerX, centerX)
        mPaint.color = mForegroundBarColor
        // Insets the oval by half the bar width (integer division, so 7 px gives 3) so the arc
        // lies on the same circle as the background ring.
        mRectF[(mBarWidth / 2).toFloat(), (mBarWidth / 2).toFloat(), width - mBarWidth / 2] =
            width - mBarWidth / 2
        // Progress 0.25 gives a 90 degree sweep, a quarter turn clockwise from the top.
        canvas.drawArc(mRectF, 0f, mProgress * 360, false, mPaint)
        // Restoring here keeps the label from being drawn rotated.
        canvas.restore()

        // 绘制中间文本
        mPaint.style = Paint.Style.FILL
        mPaint.color = mTextColor
        // The percentage is truncated, not rounded: 0.456 becomes "45%". A baseline half the text
        // size below the centre roughly centres the label vertically.
        canvas.drawText(
            (mProgress * 100).toInt().toString() + "%",
            centerX,
            centerX + mPaint.textSize / 2, mPaint
        )
    }


    override fun setAlpha(alpha: Int) {
        mPaint.alpha = alpha;
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        mPaint.setColorFilter(colorFilter);
    }

    @Suppress("DEPRECATION")
    override fun getOpacity(): Int {
        // TRANSLUCENT because the corners and the ring's interior are left transparent.
        return PixelFormat.TRANSLUCENT;
    }

    /**
     * 设置进度值
     *
     * @param progress 0 到 1
     */
    fun setProgress(progress: Float) {
        // The value is stored without clamping. invalidateSelf asks the drawable's callback to
        // redraw it.
        mProgress = progress
        invalidateSelf()
    }

    /**
     * 设置背景的颜色
     *
     * @param color 背景的颜色
     */
    fun setBackgroundBarColor(@ColorInt color: Int) {
        // No invalidation; the new colour appears on the next draw.
        mBackgroundBarColor = color
    }

    /**
     * 设置前景的颜色
     *
     * @param color 前景的颜色
     */
    fun setForegroundBarColor(@ColorInt color: Int) {
        mForegroundBarColor = color
    }

    /**
     * 设置进度条条的宽度
     *
     * @param width 宽度的像素值
     */
    fun setBarWidth(width: Int) {
        mBarWidth = width
    }

    /**
     * 设置文本的字号
     *
     * @param size 字号
     */
    fun setTextSize(size: Int) {
        mTextSize = size
    }

    /**
     * 设置文本的颜色
     *
     * @param color 颜色
     */
    fun setTextColor(@ColorInt color: Int) {
        mTextColor = color
    }

    /**
     * The bitmap takes the current bounds' size, so bounds must be set first.
     */
    fun toBitmap(): Bitmap {
        val bitmap =
            Bitmap.createBitmap(bounds.width(), bounds.height(), Bitmap.Config.ARGB_8888)
        this.draw(Canvas(bitmap))
        return bitmap
    }

    companion object {
        /**
         * Bounds are set before progress, so the drawable is ready for toBitmap at once.
         */
        fun getProgressDrawable(progress: Float, width: Int, height: Int): CircleProgressDrawable {
            return CircleProgressDrawable().also {
                it.setBounds(0, 0, width, height)
                it.setProgress(progress)
            }
        }
    }
}
