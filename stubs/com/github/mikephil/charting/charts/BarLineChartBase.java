// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by Maven Central):
// the chart view with its description, legend and axes. It draws plainly: the frame of the
// plotting area, its range labels and, in subclasses, the data; with no data it shows the no-data
// text.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;

public abstract class BarLineChartBase extends View {
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    /**
     * Never drawn here, whereas MPAndroidChart also draws an enabled right axis.
     */
    private final YAxis axisRight = new YAxis();
    private boolean touchEnabled = true;
    private boolean scaleEnabled = true;
    private String noDataText = "No chart data available.";
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarLineChartBase(Context context) { this(context, null); }

    public BarLineChartBase(Context context, AttributeSet attrs) { this(context, attrs, 0); }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        paint.setTextSize(24f);
    }

    public Description getDescription() { return description; }

    public Legend getLegend() { return legend; }

    public XAxis getXAxis() { return xAxis; }

    public YAxis getAxisLeft() { return axisLeft; }

    public YAxis getAxisRight() { return axisRight; }

    public void setTouchEnabled(boolean enabled) { touchEnabled = enabled; }

    public void setScaleEnabled(boolean enabled) { scaleEnabled = enabled; }

    public void setNoDataText(String text) { noDataText = text; }

    /** The real chart animates the drawing in over the given time; this one draws at once. */
    public void animateX(int durationMillis) { invalidate(); }

    public void notifyDataSetChanged() { invalidate(); }

    @Override
    public boolean onTouchEvent(MotionEvent event) { return touchEnabled; }

    /** Whether there is anything to draw. */
    protected abstract boolean hasData();

    /** Draws the data inside [area], the values from [min] to [max] of the left axis upwards. */
    protected abstract void drawData(Canvas canvas, RectF area, float xMin, float xMax, float min, float max);

    protected abstract float dataMin(boolean x);

    protected abstract float dataMax(boolean x);

    private static float or(float value, float fallback) { return Float.isNaN(value) ? fallback : value; }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setStyle(Paint.Style.FILL);
        if (!hasData()) {
            paint.setColor(Color.GRAY);
            canvas.drawText(noDataText, getPaddingLeft(), getHeight() / 2f, paint);
            return;
        }
        RectF area = new RectF(getPaddingLeft() + 60f, getPaddingTop() + 10f, getWidth() - getPaddingRight() - 10f, getHeight() - getPaddingBottom() - 40f);
        float xMin = or(xAxis.getAxisMinimum(), dataMin(true)), xMax = or(xAxis.getAxisMaximum(), dataMax(true));
        // An unset range is the bare data extremes here, whereas MPAndroidChart pads the y range
        // by the axis space, 10% by default.
        float min = or(axisLeft.getAxisMinimum(), dataMin(false)), max = or(axisLeft.getAxisMaximum(), dataMax(false));
        // Only the two end labels are drawn, whereas MPAndroidChart labels the axis at steps of at
        // least its granularity.
        if (axisLeft.isEnabled()) {
            paint.setColor(axisLeft.getTextColor());
            canvas.drawText(axisLeft.getValueFormatter().getFormattedValue(max), getPaddingLeft(), area.top + 20f, paint);
            canvas.drawText(axisLeft.getValueFormatter().getFormattedValue(min), getPaddingLeft(), area.bottom, paint);
            if (axisLeft.isDrawGridLinesEnabled()) {
                canvas.drawLine(area.left, area.top, area.right, area.top, paint);
                canvas.drawLine(area.left, area.bottom, area.right, area.bottom, paint);
            }
        }
        if (xAxis.isEnabled()) {
            paint.setColor(xAxis.getTextColor());
            float y = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM ? getHeight() - getPaddingBottom() - 10f : area.top;
            canvas.drawText(xAxis.getValueFormatter().getFormattedValue(xMin), area.left, y, paint);
            String last = xAxis.getValueFormatter().getFormattedValue(xMax);
            canvas.drawText(last, area.right - paint.measureText(last), y, paint);
        }
        if (xMax > xMin && max > min) drawData(canvas, area, xMin, xMax, min, max);
    }
}
