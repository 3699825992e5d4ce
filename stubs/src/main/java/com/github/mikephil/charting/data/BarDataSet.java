/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served here: only what the
 * app calls, written from its callers. A bar set draws one bar per entry; a stacked entry takes the
 * set's colours in turn for its slots.
 */
package com.github.mikephil.charting.data;

import java.util.List;

public class BarDataSet extends DataSet<BarEntry> {

    public BarDataSet(List<BarEntry> entries, String label) {
        super(entries, label);
    }

    /** Bars stand on 0, so the lowest point is never above it. */
    @Override
    public float getYMin() {
        // Starting from 0 always puts 0 in the range; MPAndroidChart's set takes only its entries'
        // values.
        float min = 0f;
        for (BarEntry entry : getEntries()) {
            min = Math.min(min, entry.getY());
        }
        return min;
    }

    @Override
    public float getYMax() {
        float max = 0f;
        for (BarEntry entry : getEntries()) {
            max = Math.max(max, entry.getY());
        }
        return max;
    }
}
