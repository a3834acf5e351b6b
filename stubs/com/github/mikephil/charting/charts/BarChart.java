// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by Maven Central):
// a bar chart. Nothing in the app gives it bars, so it draws its no-data text.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;

public class BarChart extends BarLineChartBase {
    public BarChart(Context context) { super(context); }

    public BarChart(Context context, AttributeSet attrs) { super(context, attrs); }

    public BarChart(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    /**
     * Always false, and there is no setData, unlike MPAndroidChart's BarChart, which draws the
     * bars of its BarData.
     */
    @Override
    protected boolean hasData() { return false; }

    @Override
    protected void drawData(Canvas canvas, RectF area, float xMin, float xMax, float min, float max) {}

    @Override
    protected float dataMin(boolean x) { return 0f; }

    @Override
    protected float dataMax(boolean x) { return 0f; }
}
