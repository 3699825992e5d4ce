/*
 * Handles clicks on the history overview screen, choosing the action from an id fixed at
 * construction. Id 0 opens the date picker with the date text currently shown. Id 1 checks
 * connectivity and switches between the no-internet group and the graphs group, reloading the
 * overview only when a network is available.
 */
package com.zaldetec.babyapp.ui.activites.history;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import cn.zaldetec.babyapp.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * Click listeners for OverviewHistoryActivity
 */
public final class OverviewHistoryClickHandler implements View.OnClickListener {
    public final Object activity;
    public final int actionId;

    public OverviewHistoryClickHandler(int actionId, Object activity) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (actionId) {
            case 0: {
                OverviewHistoryActivity temp = (OverviewHistoryActivity)activity;
                TextView tvDate = (TextView)temp.findCachedView(R.id.tvDate);
                // Throws with a message naming tvDate if the cached lookup returned null, before
                // getText is reached.
                Intrinsics.checkNotNullExpressionValue(tvDate, "tvDate");
                // The picker gets the label's text exactly as displayed, in whatever format tvDate
                // currently holds.
                OverviewHistoryActivity.showDatePicker(temp, tvDate.getText().toString());
                return;
            }
            case 1: {
                if (((OverviewHistoryActivity)activity).isNetworkAvailable()) {
                    Group groupNoInternet = (Group)((OverviewHistoryActivity)activity).findCachedView(R.id.noInternetG);
                    Intrinsics.checkNotNullExpressionValue(groupNoInternet, "noInternetG");
                    Intrinsics.checkNotNullParameter(groupNoInternet, "$this$setGone");
                    // 8 is View.GONE, so the no-internet group takes no layout space; the graphs
                    // group is then set to 0, View.VISIBLE.
                    groupNoInternet.setVisibility(8);
                    Group groupGraphs = (Group)((OverviewHistoryActivity)activity).findCachedView(R.id.graphsG);
                    Intrinsics.checkNotNullExpressionValue(groupGraphs, "graphsG");
                    Intrinsics.checkNotNullParameter(groupGraphs, "$this$setVisible");
                    groupGraphs.setVisibility(0);
                    // The reload runs only after the graphs are made visible again; while offline
                    // no reload is attempted.
                    OverviewHistoryActivity.refreshOverview((OverviewHistoryActivity)activity);
                }

                else {
                    Group groupNoInternet = (Group)((OverviewHistoryActivity)activity).findCachedView(R.id.noInternetG);
                    Intrinsics.checkNotNullExpressionValue(groupNoInternet, "noInternetG");
                    Intrinsics.checkNotNullParameter(groupNoInternet, "$this$setVisible");
                    groupNoInternet.setVisibility(0);
                    Group groupGraphs = (Group)((OverviewHistoryActivity)activity).findCachedView(R.id.graphsG);
                    Intrinsics.checkNotNullExpressionValue(groupGraphs, "graphsG");
                    Intrinsics.checkNotNullParameter(groupGraphs, "$this$setInvisible");
                    // 4 is View.INVISIBLE: the graphs stay hidden but keep their layout space,
                    // unlike the GONE used for the no-internet group when online.
                    groupGraphs.setVisibility(4);
                }
                return;
            }

            default:
                throw ((RuntimeException) null);
        }
    }
}
