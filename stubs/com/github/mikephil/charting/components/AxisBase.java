// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by Maven Central):
// an axis: its range (NaN: taken from the data), step, label formatter and grid lines.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase extends ComponentBase {
    /**
     * NaN until set, whereas MPAndroidChart's getAxisMinimum and getAxisMaximum give the range
     * worked out from the data.
     */
    private float axisMinimum = Float.NaN;
    private float axisMaximum = Float.NaN;
    private float granularity = 1f;
    private boolean drawGridLines = true;
    private ValueFormatter valueFormatter = new ValueFormatter();

    public float getAxisMinimum() { return axisMinimum; }

    public void setAxisMinimum(float min) { axisMinimum = min; }

    public float getAxisMaximum() { return axisMaximum; }

    public void setAxisMaximum(float max) { axisMaximum = max; }

    public float getGranularity() { return granularity; }

    public void setGranularity(float granularity) { this.granularity = granularity; }

    public boolean isDrawGridLinesEnabled() { return drawGridLines; }

    public void setDrawGridLines(boolean enabled) { drawGridLines = enabled; }

    public ValueFormatter getValueFormatter() { return valueFormatter; }

    public void setValueFormatter(ValueFormatter formatter) { valueFormatter = formatter; }
}
