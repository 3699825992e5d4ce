/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served here: only what the
 * app calls, written from its callers. Combined data holds a bar part and a line part drawn in one
 * chart, bars first.
 */
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public class CombinedData extends ChartData<DataSet<? extends Entry>> {
    private LineData lineData;
    private BarData barData;

    public CombinedData() {
        super();
    }

    public void setData(LineData data) {
        lineData = data;
    }

    public void setData(BarData data) {
        barData = data;
    }

    /** The line part, or null when none is set. */
    public LineData getLineData() {
        return lineData;
    }

    public BarData getBarData() {
        return barData;
    }

    /** Empties both parts and drops them, so only data set afterwards is shown. */
    @Override
    public void clearValues() {
        super.clearValues();
        if (lineData != null) {
            lineData.clearValues();
        }
        if (barData != null) {
            barData.clearValues();
        }
        lineData = null;
        barData = null;
    }

    /** Sets added directly, then the bar part's sets, then the line part's. */
    @Override
    public List<? extends DataSet<? extends Entry>> getDataSets() {
        List<DataSet<? extends Entry>> sets = new ArrayList<>(super.getDataSets());
        if (barData != null) {
            sets.addAll(barData.getDataSets());
        }
        if (lineData != null) {
            sets.addAll(lineData.getDataSets());
        }
        return sets;
    }
}
