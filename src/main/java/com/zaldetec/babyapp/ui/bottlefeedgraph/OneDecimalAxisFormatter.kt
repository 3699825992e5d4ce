/*
 * Formats chart values to one decimal, rounding half up. For example, 2.25f shows as "2.3" and 4f
 * as "4.0".
 */
package com.zaldetec.babyapp.ui.bottlefeedgraph

import com.github.mikephil.charting.formatter.ValueFormatter
import java.math.BigDecimal
import java.math.RoundingMode

class OneDecimalAxisFormatter :ValueFormatter() {
    override fun getFormattedValue(value: Float): String {
        // Zero values are left unlabeled
        return if (value == 0f) "" else BigDecimal(value.toDouble()).setScale(1, RoundingMode.HALF_UP).toString()
    }
}
