// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by Maven Central):
// the data sets of a line chart.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LineData {
    private final List<LineDataSet> dataSets;
    /** Value labels are not drawn by this stand-in; the setting is only kept. */
    private boolean drawValues = true;

    public LineData(LineDataSet... dataSets) {
        this.dataSets = new ArrayList<>(Arrays.asList(dataSets));
    }

    public int getDataSetCount() { return dataSets.size(); }

    public LineDataSet getDataSetByIndex(int index) { return dataSets.get(index); }

    /**
     * Empty, because extremes are read when drawing, whereas MPAndroidChart's LineData
     * recalculates them here.
     */
    public void notifyDataChanged() {}

    public void setDrawValues(boolean enabled) { drawValues = enabled; }
}
