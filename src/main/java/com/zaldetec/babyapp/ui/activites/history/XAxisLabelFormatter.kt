package com.zaldetec.babyapp.ui.activites.history

import com.github.mikephil.charting.components.AxisBase as a
import com.github.mikephil.charting.formatter.ValueFormatter as d_2

class XAxisLabelFormatter(private var labels: Array<String>) : d_2() {
    override fun getAxisLabel(value: Float, axis: a?): String {
        // Values are 1-based, so value 1 shows labels[0]; out-of-range values give an empty label.
        return labels.getOrNull(value.toInt() - 1).orEmpty()
    }
}
