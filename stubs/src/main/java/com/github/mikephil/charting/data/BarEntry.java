/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served here: only what the
 * app calls, written from its callers. A bar entry is either one value or a stack of values drawn
 * one on top of the other; a stacked bar's y is the sum of its values.
 */
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {
    private final float[] yVals;

    public BarEntry(float x, float y) {
        super(x, y);
        this.yVals = null;
    }

    public BarEntry(float x, float[] yVals) {
        super(x, sum(yVals));
        // Copies the array, unlike MPAndroidChart, whose BarEntry keeps the caller's array, so
        // later changes to it do not show here.
        this.yVals = yVals == null ? null : yVals.clone();
    }

    /** The stacked values bottom to top, or null for a plain bar. */
    public float[] getYVals() {
        return yVals == null ? null : yVals.clone();
    }

    private static float sum(float[] values) {
        float total = 0f;
        if (values != null) {
            for (float value : values) {
                total += value;
            }
        }
        return total;
    }
}
