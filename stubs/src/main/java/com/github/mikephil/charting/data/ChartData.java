/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served here: only what the
 * app calls, written from its callers. Chart data is the list of data sets one chart shows: sets
 * are added (addDataSet) or all removed (clearValues), and the value settings can be given to all
 * sets at once.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class ChartData<T extends DataSet<? extends Entry>> {
    private final List<T> dataSets = new ArrayList<>();

    protected ChartData() {
    }

    protected ChartData(List<T> sets) {
        for (T set : sets) {
            addDataSet(set);
        }
    }

    public void addDataSet(T set) {
        if (set != null) {
            dataSets.add(set);
        }
    }

    /** Removes every data set. */
    public void clearValues() {
        dataSets.clear();
    }

    /** setValueFormatter on every set. */
    public void setValueFormatter(ValueFormatter formatter) {
        for (DataSet<? extends Entry> set : getDataSets()) {
            set.setValueFormatter(formatter);
        }
    }

    /** setValueTextColor on every set. */
    public void setValueTextColor(int color) {
        for (DataSet<? extends Entry> set : getDataSets()) {
            set.setValueTextColor(color);
        }
    }

    /** The sets in the order they were added. */
    public List<? extends DataSet<? extends Entry>> getDataSets() {
        // A read-only view, unlike MPAndroidChart, whose getDataSets hands back the list itself.
        return Collections.unmodifiableList(dataSets);
    }

    /** Number of entries over all sets. */
    public int getEntryCount() {
        int count = 0;
        for (DataSet<? extends Entry> set : getDataSets()) {
            count += set.getEntries().size();
        }
        return count;
    }
}
