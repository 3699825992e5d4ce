/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served here: only what the
 * app calls, written from its callers. An axis: its range (set by the app or taken from the data),
 * where its labels fall, their formatter, and the look of its line and grid lines.
 */
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.DashPathEffect;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.Utils;

public abstract class AxisBase extends ComponentBase {
    private static final int MAX_LABELS = 100;

    private int gridColor = Color.GRAY;
    private float gridLineWidth = 1f;
    private int axisLineColor = Color.GRAY;
    private float axisLineWidth = 1f;
    private float labelOffset = 5f;
    private float granularity = 1f;
    private boolean granularityEnabled;
    private boolean drawLabels = true;
    private boolean drawGridLines = true;
    private boolean drawAxisLine = true;
    private DashPathEffect gridDashPathEffect;
    private int labelCount = 6;
    private boolean forceLabels;
    private ValueFormatter valueFormatter;

    private boolean customAxisMin;
    private boolean customAxisMax;
    private float axisMinimum;
    private float axisMaximum;
    private float[] entries = new float[0];
    private boolean centerAxisLabels;

    public int getGridColor() {
        return gridColor;
    }

    public void setGridColor(int color) {
        gridColor = color;
    }

    /** Grid line width in dp. */
    public float getGridLineWidth() {
        return gridLineWidth;
    }

    public void setGridLineWidth(float width) {
        gridLineWidth = width;
    }

    public int getAxisLineColor() {
        return axisLineColor;
    }

    public void setAxisLineColor(int color) {
        axisLineColor = color;
    }

    /** Axis line width in dp. */
    public float getAxisLineWidth() {
        return axisLineWidth;
    }

    public void setAxisLineWidth(float width) {
        axisLineWidth = width;
    }

    /** Gap between the axis line and its labels, in dp; 0 puts the labels against the line. */
    public void setLabelOffset(float offset) {
        labelOffset = offset;
    }

    public float getLabelOffset() {
        return labelOffset;
    }

    /** Smallest step between two labels, used when granularity is enabled. */
    public float getGranularity() {
        return granularity;
    }

    public void setGranularity(float granularity) {
        this.granularity = granularity;
    }

    public boolean isGranularityEnabled() {
        return granularityEnabled;
    }

    public void setGranularityEnabled(boolean enabled) {
        granularityEnabled = enabled;
    }

    public void setDrawLabels(boolean enabled) {
        drawLabels = enabled;
    }

    public boolean isDrawLabelsEnabled() {
        return drawLabels;
    }

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public void setDrawAxisLine(boolean enabled) {
        drawAxisLine = enabled;
    }

    public boolean isDrawAxisLineEnabled() {
        return drawAxisLine;
    }

    /** Draws the grid lines dashed with this effect. */
    public void setGridDashedLine(DashPathEffect effect) {
        gridDashPathEffect = effect;
    }

    public DashPathEffect getGridDashPathEffect() {
        return gridDashPathEffect;
    }

    /**
     * How many labels to aim for; with force, exactly that many, spread evenly from the minimum to
     * the maximum.
     */
    public void setLabelCount(int count, boolean force) {
        labelCount = Math.max(2, Math.min(count, 25));
        forceLabels = force;
    }

    public ValueFormatter getValueFormatter() {
        return valueFormatter == null ? ValueFormatter.DEFAULT : valueFormatter;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter;
    }

    public float getAxisMinimum() {
        return axisMinimum;
    }

    /** Fixes the lower end of the axis; otherwise it follows the data. */
    public void setAxisMinimum(float min) {
        customAxisMin = true;
        axisMinimum = min;
    }

    public float getAxisMaximum() {
        return axisMaximum;
    }

    /** Fixes the upper end of the axis; otherwise it follows the data. */
    public void setAxisMaximum(float max) {
        customAxisMax = true;
        axisMaximum = max;
    }

    /** The upper end follows the data again. */
    public void resetAxisMaximum() {
        customAxisMax = false;
    }

    /**
     * setCenterAxisLabels: draws each label halfway to the next label value instead of on its own
     * value (grid lines stay on the values), e.g. a label in the middle of a group of bars.
     */
    public void setCenterAxisLabels(boolean enabled) {
        centerAxisLabels = enabled;
    }

    public boolean isCenterAxisLabelsEnabled() {
        return centerAxisLabels;
    }

    /** Where the label of the label value value is drawn: the value, or halfway to the next one. */
    public float labelPosition(float value) {
        if (!centerAxisLabels || entries.length < 2) {
            return value;
        }
        return value + (entries[1] - entries[0]) / 2f;
    }

    /** The values the labels (and grid lines) are drawn at, from the last calculate. */
    public float[] getEntries() {
        return entries.clone();
    }

    /**
     * Sets the range from the data where the app has not fixed it, then works out the label
     * values: evenly spread when forced, else at a rounded step of about range / label count
     * (never below the granularity when that is enabled), on whole multiples of that step.
     */
    public void calculate(float dataMin, float dataMax) {
        float min = customAxisMin ? axisMinimum : dataMin;
        float max = customAxisMax ? axisMaximum : dataMax;
        // A maximum below the minimum is repaired into a range 1 wide; MPAndroidChart makes no
        // such repair.
        if (max < min) {
            if (customAxisMax && !customAxisMin) {
                min = max - 1f;
            } else {
                max = min + 1f;
            }
        }
        // When both ends meet, this stub moves only one end by 1: the maximum up if it is not
        // fixed, else the minimum down if that is not fixed. MPAndroidChart widens both ends by 1,
        // and its y axis also adds top and bottom space (10 percent by default).
        if (max == min) {
            if (!customAxisMax) {
                max += 1f;
            } else if (!customAxisMin) {
                min -= 1f;
            }
        }
        axisMinimum = min;
        axisMaximum = max;
        entries = computeEntries(min, max);
    }

    private float[] computeEntries(float min, float max) {
        double range = max - min;
        if (range <= 0 || Double.isInfinite(range) || Double.isNaN(range)) {
            return new float[] {min};
        }
        if (forceLabels) {
            float[] values = new float[labelCount];
            double step = range / (labelCount - 1);
            for (int i = 0; i < labelCount; i++) {
                values[i] = (float) (min + i * step);
            }
            return values;
        }
        // Unlike MPAndroidChart, the rounded step is not raised to the next power of ten when its
        // leading digit is above 5, so a step of 7 stays 7 here, where the library makes it 10.
        double interval = Utils.roundToNextSignificant(range / labelCount);
        if (granularityEnabled && interval < granularity) {
            interval = granularity;
        }
        if (interval <= 0) {
            return new float[] {min, max};
        }
        double first = Math.ceil(min / interval) * interval;
        double last = Utils.nextUp(Math.floor(max / interval) * interval);
        int count = 0;
        // The label count is capped at 100, a limit MPAndroidChart does not have.
        for (double value = first; value <= last && count < MAX_LABELS; value += interval) {
            count++;
        }
        float[] values = new float[count];
        double value = first;
        for (int i = 0; i < count; i++) {
            values[i] = value == 0.0 ? 0f : (float) value;
            value += interval;
        }
        return values;
    }
}
