/*
 * Routes clicks on the growth screen to the activity's pickers, choosing the action from an
 * integer fixed at construction. Ids 0 to 3 call a static picker helper on GrowthActivity for
 * height, weight, head and date. Id 4 forwards the click to the tvGrowthTime view, so that view's
 * own listener does the work.
 */
package com.zaldetec.babyapp.ui.activites.growth;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import cn.zaldetec.babyapp.R;

/**
 * Click listeners for GrowthActivity
 */
public final class GrowthClickHandler implements View.OnClickListener {
    /**
     * Stored as Object and cast to GrowthActivity only when clicked, so a wrong type fails at
     * click time with a ClassCastException.
     */
    public final Object activity;
    public final int actionId;

    public GrowthClickHandler(int actionId, Object activity) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (actionId) {
            case 0: {
                GrowthActivity.showHeightPicker((GrowthActivity) activity);
                return;
            }
            case 1: {
                GrowthActivity.showWeightPicker((GrowthActivity) activity);
                return;
            }
            case 2: {
                GrowthActivity.showHeadPicker((GrowthActivity) activity);
                return;
            }
            case 3: {
                GrowthActivity.showDatePicker((GrowthActivity) activity);
                return;
            }
            // Uses performClick on the cached time view instead of opening a picker here, so this
            // button and the time label share one behaviour.
            case 4: {
                ((AppCompatTextView) ((GrowthActivity) activity).
                        findCachedView(R.id.tvGrowthTime))
                        .performClick();
                return;
            }
            default:
                throw ((RuntimeException) null);
        }
    }
}
