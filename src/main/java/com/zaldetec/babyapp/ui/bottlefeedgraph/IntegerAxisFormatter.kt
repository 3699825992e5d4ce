/*
 * Formats chart values as Float strings, so 3f shows as "3.0".
 */
package com.zaldetec.babyapp.ui.bottlefeedgraph

import com.github.mikephil.charting.formatter.ValueFormatter

class IntegerAxisFormatter: ValueFormatter() {
    override fun getFormattedValue(value: Float): String {
        // Zero values are left unlabeled
        return if (value == 0f) "" else value.toString()
    }
}
