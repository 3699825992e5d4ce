/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served here: only what the
 * app calls, written from its callers. The bar sets of a bar chart, or the bar part of a combined
 * chart, with the bar width in x units.
 */
package com.github.mikephil.charting.data;

public class BarData extends ChartData<BarDataSet> {
    private float barWidth = 0.85f;

    public BarData() {
        super();
    }

    /** setBarWidth, in x units (1 is the distance between neighbouring x values). */
    public void a(float width) {
        barWidth = width;
    }

    public float getBarWidth() {
        return barWidth;
    }
}
