// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by Maven Central):
// what every part of a chart has: whether it shows and its text colour.
package com.github.mikephil.charting.components;

import android.graphics.Color;

public abstract class ComponentBase {
    private boolean enabled = true;
    /**
     * MPAndroidChart's default text colour is black.
     */
    private int textColor = Color.DKGRAY;

    public boolean isEnabled() { return enabled; }

    public void setEnabled(boolean enabled) { this.enabled = enabled; }

    public int getTextColor() { return textColor; }

    public void setTextColor(int color) { textColor = color; }
}
