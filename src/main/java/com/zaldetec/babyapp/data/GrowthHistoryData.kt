/*
 * Holds a mutable list of chart entries together with a maximum value.
 */
package com.zaldetec.babyapp.data

import com.github.mikephil.charting.data.Entry

data class GrowthHistoryData(val entries: ArrayList<Entry>, val maxValue: Float)
