/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served here: only what the
 * app calls, written from its callers. Chart data is the list of data sets one chart shows. The
 * app calls a (add a set), b (remove every set) and the value settings for all sets by the short
 * names of its shrunk build.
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
            a(set);
        }
    }

    /** addDataSet. */
    public void a(T set) {
        if (set != null) {
            dataSets.add(set);
        }
    }

    /** clearValues: removes every data set. */
    public void b() {
        dataSets.clear();
    }

    /** setValueFormatter on every set. */
    public void a(ValueFormatter formatter) {
        for (DataSet<? extends Entry> set : getDataSets()) {
            set.a(formatter);
        }
    }

    /** setValueTextColor on every set. */
    public void b(int color) {
        for (DataSet<? extends Entry> set : getDataSets()) {
            set.b(color);
        }
    }

    /** The sets in the order they were added. */
    public List<? extends DataSet<? extends Entry>> getDataSets() {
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
