/*
 * Holds bottle-feed chart entries with their y-axis bounds and average.
 */
package com.zaldetec.babyapp.data

import com.github.mikephil.charting.data.Entry

data class BottleFeedHistoryData(val minYAxisValue : Float, val maxYAxisValue : Float, val barDataList : List<Entry>, val average : Float)
