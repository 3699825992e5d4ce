/*
 * Maps x-axis positions to labels from xAxisData. Position 1 shows xAxisData[0], and positions
 * outside the array, such as 0, show nothing.
 */
package com.zaldetec.babyapp.ui.bottlefeedgraph

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.ValueFormatter

class XAxisLabelFormatter(private var xAxisData: Array<String>) : ValueFormatter() {
    override fun getAxisLabel(value: Float, axis: AxisBase): String {
        // Axis positions start at 1, labels at index 0
        return xAxisData.getOrNull(value.toInt() - 1) ?: ""
    }
}
