// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by Maven Central):
// turns an axis value into its label; by default the number itself.
package com.github.mikephil.charting.formatter;

public class ValueFormatter {
    /**
     * Whole values lose the ".0" here, whereas MPAndroidChart's ValueFormatter gives
     * String.valueOf(value), such as 3.0.
     */
    public String getFormattedValue(float value) {
        return value == Math.round(value) ? String.valueOf(Math.round(value)) : String.valueOf(value);
    }
}
