/*
 * Handles a sync result for the growth history screen. On a SyncSuccess whose wrapper holds
 * non-null data, it sends the growth history, chart type and fragment type to the view model. It
 * then records the chart type on the fragment, clears the current chart values, and lays out
 * either Fenton weeks or percentile curves.
 */
package com.zaldetec.babyapp.ui.bottlefeedgraph

import androidx.lifecycle.Observer
import com.apollographql.apollo.api.Response
import com.zaldetec.babyapp.repository.SyncError
import com.zaldetec.babyapp.repository.SyncResult
import com.zaldetec.babyapp.repository.SyncSuccess
import app.graphql.GetGrowthHistoryQuery
import app.baby.ChartType

class GrowthAlarmObserver<T>(
    private val fragment: GrowthHistoryFragment,
) : Observer<Any> {
    override fun onChanged(t: Any) {
        val result = t as SyncResult
        if (result is SyncSuccess<*>) {
            val apolloResponse =
                result.response as Response<GetGrowthHistoryQuery.DataWrapper>
            apolloResponse.data?. let { data ->
                data.data?.let { history ->
                    fragment.growthHistoryViewModel.updateGrowthChart(history.growthHistory2, history.chartType ?: ChartType.NORMAL_CHART, fragment.fragmentType)
                    fragment.chartType = history.chartType ?: ChartType.NORMAL_CHART
                    // Fenton charts are laid out by week difference, others use the regular growth chart
                    if (history.chartType == ChartType.FENTON_CHART) {
                        fragment.chartData?.clearValues()
                        // A missing chartDifference is passed as 0.
                        fragment.showFentonWeeks(history.chartDifference ?: 0)
                    } else {
                        fragment.chartData?.clearValues()
                        fragment.loadGrowthChartForPercentiles()
                    }
                }
            }
        } else if (result is SyncError) {

        }
    }
}
