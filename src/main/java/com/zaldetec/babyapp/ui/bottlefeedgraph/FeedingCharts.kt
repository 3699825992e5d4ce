/*
 * Shared drawing of the grouped left/right feeding bars: a fragment builds the CombinedData,
 * showGroupedFeeding places the bars and draws them, and showFeedingLegend colours the matching
 * legend.
 */
package com.zaldetec.babyapp.ui.bottlefeedgraph

import android.view.View
import cn.zaldetec.babyapp.R
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.data.CombinedData

/**
 * The feeding charts (breastfeeding, pumping) have seven groups of a left and a right bar: the
 * history view model puts both bars of slot i at x = i + 1 and the total at x = i + 1.5, so each
 * group spans [i + 1, i + 2] and its label sits in its middle.
 */
internal const val FEEDING_X_MAX = 8f

/** Bar width 0.4 (set by the observers) times two plus this space fills one x unit per group. */
private const val FEEDING_GROUP_SPACE = 0.2f

/** Places the bars of data side by side per slot, centres the x labels on the groups and draws data. */
internal fun showGroupedFeeding(chart: CombinedChart, data: CombinedData) {
    // groupBars moves group i to start at x = 1 + i, with its two bars side by side; it needs at
    // least two bar sets.
    data.barData?.groupBars(1f, FEEDING_GROUP_SPACE, 0f)
    chart.xAxis.setCenterAxisLabels(true)
    chart.xAxis.axisMinimum = 1f
    chart.xAxis.axisMaximum = FEEDING_X_MAX
    // Forcing 8 labels puts one at each whole x from 1 to 8; centred, they fall between those
    // values, in the middles of the groups.
    chart.xAxis.setLabelCount(FEEDING_X_MAX.toInt(), true)
    chart.data = data
    chart.invalidate()
}

/** Colours the legend squares of the feeding layout: left, right and total. */
internal fun showFeedingLegend(view: View, left: Int, right: Int, total: Int) {
    view.findViewById<View>(R.id.legendLeft).setBackgroundColor(left)
    view.findViewById<View>(R.id.legendRight).setBackgroundColor(right)
    view.findViewById<View>(R.id.legendTotal).setBackgroundColor(total)
}
