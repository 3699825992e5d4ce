/*
 * Bundles chart-ready feeding history: two bar-entry lists, one line-entry list, a preformatted
 * average string and a maximum value.
 */
package com.zaldetec.babyapp.data

import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry

class FeedingHistoryData(
    val average: String,
    val maximumValue: Float,
    val mLeftBarEntry: List<BarEntry>,
    val mRightBarEntry: List<BarEntry>,
    val mLineEntry: List<Entry>
)
