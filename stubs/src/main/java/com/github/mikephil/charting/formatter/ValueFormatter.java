/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served here: only what the
 * app calls, written from its callers. A value formatter turns a value into the text of an axis
 * label or of a value written next to an entry. The app's formatters override getAxisLabel or
 * getFormattedValue; getAxisLabel hands on to getFormattedValue by default, so whichever one a
 * subclass overrides is used.
 */
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

public abstract class ValueFormatter {

    /** Used where no formatter is set: whole numbers without decimals, others with one. */
    public static final ValueFormatter DEFAULT = new ValueFormatter() { };

    /** The text of an axis label at value; what the axes call. By default the plain value text. */
    public String getAxisLabel(float value, AxisBase axis) {
        return getFormattedValue(value);
    }

    /** The text of a value; what entry values are written with. */
    public String getFormattedValue(float value) {
        if (Float.isNaN(value) || Float.isInfinite(value)) {
            return String.valueOf(value);
        }
        // Whole numbers drop their decimals and other values get one, unlike MPAndroidChart's base
        // class, which returns String.valueOf(value), so 3 comes out as 3.0 there.
        if (value == Math.rint(value)) {
            return String.valueOf((long) value);
        }
        return String.format(java.util.Locale.getDefault(), "%.1f", value);
    }
}
