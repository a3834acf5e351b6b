/*
 * A bar chart view that passes each touch event to an optional listener before the chart itself
 * handles it.
 */
package com.telnevio.smartv3.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.github.mikephil.charting.charts.BarChart

class CustomBarChartView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BarChart(context, attrs, defStyleAttr) {
    private var mListener: OnChartTouchListener? = null

    interface OnChartTouchListener {
        fun onMapTouch(motionEvent: MotionEvent)
    }

    fun setOnChartTouchListener(listener: OnChartTouchListener?) {
        mListener = listener
    }


    /**
     * The listener only observes events; it sees each one before the chart, and the chart's own
     * result is returned unchanged.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        mListener?.onMapTouch(event)

        return super.dispatchTouchEvent(event)
    }

}
