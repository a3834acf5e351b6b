/*
 * Shared MPAndroidChart setup so charts across the app look alike. Each call sets only the
 * properties it names and leaves the rest at the chart's defaults.
 */
package com.telnevio.smartv3.view.chart

import android.content.Context
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.telnevio.smartv3.R

/** The look the app's data charts share. */
object ChartSettingTools {
    /** A fixed line chart that says so when it has no data. */
    fun commonLineChartSetting(chart: LineChart) {
        // With scaling off, both axes keep the range they are given instead of zooming under the
        // user's gestures.
        chart.setScaleEnabled(false)
        chart.setNoDataText(chart.context.getString(R.string.no_data))
    }

    /** The left axis runs from [min] to [max] with grid lines; the right one is hidden. */
    fun yAxisCommonSetting(left: YAxis, right: YAxis, max: Float, min: Float) {
        // Fixed bounds stop the axis from fitting itself to the data, so charts with different
        // values share one scale.
        left.axisMaximum = max
        left.axisMinimum = min
        left.setDrawGridLines(true)
        // Only the left axis draws labels and grid lines.
        right.isEnabled = false
    }

    /** Labels under the chart, in the chart text colour, with or without vertical grid lines. */
    fun xAxisCommonSetting(xAxis: XAxis, drawGridLines: Boolean, context: Context) {
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.setDrawGridLines(drawGridLines)
        // The colour is read from the context passed in, not from the axis.
        xAxis.textColor = ContextCompat.getColor(context, R.color.chart_text_color)
    }
}
