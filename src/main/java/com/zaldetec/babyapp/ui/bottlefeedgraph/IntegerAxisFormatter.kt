package com.zaldetec.babyapp.ui.bottlefeedgraph

import app.graphql.H2.a.a.c.d_2

class IntegerAxisFormatter: d_2() {
    override fun a(value: Float): String {
        // Zero values are left unlabeled
        return if (value == 0f) "" else value.toString()
    }
}
