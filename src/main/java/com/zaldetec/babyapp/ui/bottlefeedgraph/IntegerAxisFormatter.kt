package com.zaldetec.babyapp.ui.bottlefeedgraph

import com.github.mikephil.charting.formatter.ValueFormatter as d_2

class IntegerAxisFormatter: d_2() {
    override fun getFormattedValue(value: Float): String {
        // Zero values are left unlabeled
        return if (value == 0f) "" else value.toString()
    }
}
