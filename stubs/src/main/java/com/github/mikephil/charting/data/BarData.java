/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served here: only what the
 * app calls, written from its callers. The bar sets of a bar chart, or the bar part of a combined
 * chart, with the bar width in x units.
 */
package com.github.mikephil.charting.data;

import java.util.List;

public class BarData extends ChartData<BarDataSet> {
    private float barWidth = 0.85f;

    public BarData() {
        super();
    }

    /** In x units (1 is the distance between neighbouring x values). */
    public void setBarWidth(float width) {
        barWidth = width;
    }

    public float getBarWidth() {
        return barWidth;
    }

    /**
     * Width of one group of bars: every set's bar plus the space beside it, and the space between
     * groups.
     */
    public float getGroupWidth(float groupSpace, float barSpace) {
        return getDataSets().size() * (barWidth + barSpace) + groupSpace;
    }

    /**
     * Puts the bars of all sets with the same index side by side, in set order, as one group:
     * group i spans [fromX + i * groupWidth, fromX + (i + 1) * groupWidth), half the group space on
     * each side and half the bar space beside each bar. The entries' x values are changed to their
     * bars' centres. The set with the most entries decides the number of groups.
     */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        List<? extends DataSet<? extends Entry>> sets = getDataSets();
        if (sets.size() <= 1) {
            // With fewer than two sets this returns quietly; MPAndroidChart throws a
            // RuntimeException instead.
            return;
        }
        int groups = 0;
        for (DataSet<? extends Entry> set : sets) {
            groups = Math.max(groups, set.getEntries().size());
        }
        float groupWidth = getGroupWidth(groupSpace, barSpace);
        for (int i = 0; i < groups; i++) {
            float x = fromX + i * groupWidth + groupSpace / 2f;
            for (DataSet<? extends Entry> set : sets) {
                x += barSpace / 2f + barWidth / 2f;
                if (i < set.getEntries().size()) {
                    set.getEntries().get(i).setX(x);
                }
                x += barWidth / 2f + barSpace / 2f;
            }
        }
    }
}
