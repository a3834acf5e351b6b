// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by Maven Central):
// a chart drawing each data set as a line through its points, with dots and, when set, the fill
// drawable under it.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

public class LineChart extends BarLineChartBase {
    private LineData data;

    public LineChart(Context context) { super(context); }

    public LineChart(Context context, AttributeSet attrs) { super(context, attrs); }

    public LineChart(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    public LineData getData() { return data; }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    @Override
    protected boolean hasData() {
        if (data == null) return false;
        for (int i = 0; i < data.getDataSetCount(); i++) if (!data.getDataSetByIndex(i).getValues().isEmpty()) return true;
        return false;
    }

    private float extreme(boolean x, boolean max) {
        float r = max ? -Float.MAX_VALUE : Float.MAX_VALUE;
        for (int i = 0; i < data.getDataSetCount(); i++) {
            for (Entry e : data.getDataSetByIndex(i).getValues()) {
                float v = x ? e.getX() : e.getY();
                r = max ? Math.max(r, v) : Math.min(r, v);
            }
        }
        return r;
    }

    @Override
    protected float dataMin(boolean x) { return extreme(x, false); }

    @Override
    protected float dataMax(boolean x) { return extreme(x, true); }

    @Override
    protected void drawData(Canvas canvas, RectF area, float xMin, float xMax, float min, float max) {
        for (int i = 0; i < data.getDataSetCount(); i++) {
            LineDataSet set = data.getDataSetByIndex(i);
            if (set.getValues().isEmpty()) continue;
            Path line = new Path();
            float firstX = 0, lastX = 0;
            for (int j = 0; j < set.getValues().size(); j++) {
                Entry e = set.getValues().get(j);
                float px = area.left + (e.getX() - xMin) / (xMax - xMin) * area.width();
                float py = area.bottom - (e.getY() - min) / (max - min) * area.height();
                if (j == 0) { line.moveTo(px, py); firstX = px; } else line.lineTo(px, py);
                lastX = px;
                // Each dot is drawn before its line, so the line covers it, whereas MPAndroidChart
                // draws the circles over the lines.
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getCircleColor());
                canvas.drawCircle(px, py, set.getCircleRadius(), paint);
            }
            Drawable fill = set.getFillDrawable();
            if (set.isDrawFilledEnabled() && fill != null) {
                Path under = new Path(line);
                under.lineTo(lastX, area.bottom);
                under.lineTo(firstX, area.bottom);
                under.close();
                canvas.save();
                canvas.clipPath(under);
                fill.setBounds((int) area.left, (int) area.top, (int) area.right, (int) area.bottom);
                fill.draw(canvas);
                canvas.restore();
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(set.getLineWidth());
            paint.setColor(set.getColor());
            canvas.drawPath(line, paint);
        }
    }
}
