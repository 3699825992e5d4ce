/*
 * Turns an axis value into a label by 1-based index.
 */
package com.zaldetec.babyapp.ui.activites.history

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.ValueFormatter

class XAxisLabelFormatter(private var labels: Array<String>) : ValueFormatter() {
    override fun getAxisLabel(value: Float, axis: AxisBase?): String {
        // Truncation toward zero sends 1.0 to 2.9 to labels[0]. A value below 1 or past the end
        // gives an empty string.
        return labels.getOrNull(value.toInt() - 1).orEmpty()
    }
}
