// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by Maven Central):
// the points of one line and how it is drawn.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import java.util.ArrayList;
import java.util.List;

public class LineDataSet {
    private List<Entry> values;
    private final String label;
    private int color = Color.BLUE;
    private int circleColor = Color.BLUE;
    private float lineWidth = 1f;
    private float circleRadius = 4f;
    /**
     * Only stored, so dots are drawn solid, whereas MPAndroidChart draws a hole of the hole colour
     * in each dot when this is on.
     */
    private boolean drawCircleHole = true;
    /**
     * Only stored, because this stub draws no entry icons.
     */
    private boolean drawIcons = true;
    private boolean drawFilled = false;
    private Drawable fillDrawable;

    public LineDataSet(List<Entry> values, String label) {
        this.values = values == null ? new ArrayList<>() : values;
        this.label = label;
    }

    public List<Entry> getValues() { return values; }

    public void setValues(List<Entry> values) { this.values = values; }

    /** The real library works out the set's extremes again here; this one reads them when drawing. */
    public void notifyDataSetChanged() {}

    public int getColor() { return color; }

    public void setColor(int color) { this.color = color; }

    public int getCircleColor() { return circleColor; }

    public void setCircleColor(int color) { circleColor = color; }

    public float getLineWidth() { return lineWidth; }

    public void setLineWidth(float width) { lineWidth = width; }

    public float getCircleRadius() { return circleRadius; }

    public void setCircleRadius(float radius) { circleRadius = radius; }

    public void setDrawCircleHole(boolean enabled) { drawCircleHole = enabled; }

    public void setDrawIcons(boolean enabled) { drawIcons = enabled; }

    public boolean isDrawFilledEnabled() { return drawFilled; }

    public void setDrawFilled(boolean enabled) { drawFilled = enabled; }

    public Drawable getFillDrawable() { return fillDrawable; }

    public void setFillDrawable(Drawable drawable) { fillDrawable = drawable; }
}
