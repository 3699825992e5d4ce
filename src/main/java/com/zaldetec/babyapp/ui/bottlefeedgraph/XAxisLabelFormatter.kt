package com.zaldetec.babyapp.ui.bottlefeedgraph

import com.github.mikephil.charting.components.AxisBase as a
import com.github.mikephil.charting.formatter.ValueFormatter as d_2

class XAxisLabelFormatter(private var xAxisData: Array<String>) : d_2() {
    override fun getAxisLabel(value: Float, axis: a): String {
        // Axis positions start at 1, labels at index 0
        return xAxisData.getOrNull(value.toInt() - 1) ?: ""
    }
}
