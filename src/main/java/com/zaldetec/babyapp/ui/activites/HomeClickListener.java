/*
 * Routes home-screen clicks to a captured HomeActivity by kind. Kind 0 logs an analytics action
 * and opens the bottom sheet, and kind 1 opens the same sheet without logging. Kind 2 opens the
 * sessions sheet, and kinds 3 and 4 forward the click to the addEntrySession and sessionTimerIcon
 * image views.
 */
package com.zaldetec.babyapp.ui.activites;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import cn.zaldetec.babyapp.R;

import com.zaldetec.babyapp.util.AnalyticsHelper;

public final class HomeClickListener implements View.OnClickListener {
    // Selects which click action this instance performs.
    public final int kind;
    public final Object captured;

    public HomeClickListener(int i, Object obj) {
        this.kind = i;
        this.captured = obj;
    }

    @Override
    public final void onClick(View view) {
        if (this.kind != 0) {
            if (this.kind != 1) {
                if (this.kind != 2) {
                    if (this.kind != 3) {
                        if (this.kind != 4) {
                            throw null;
                        }
                        ((AppCompatImageView) ((HomeActivity) this.captured).findCachedView(R.id.sessionTimerIcon)).performClick();
                        return;
                    }
                    ((AppCompatImageView) ((HomeActivity) this.captured).findCachedView(R.id.addEntrySession)).performClick();
                    return;
                }
                HomeActivity.showSessionsSheet((HomeActivity) this.captured);
                return;
            }
            HomeActivity.showBottomSheet((HomeActivity) this.captured);
            return;
        }
        AnalyticsHelper instance = AnalyticsHelper.INSTANCE;
        // Logging happens before the sheet opens, and this analytics call is the only difference
        // from kind 1.
        AnalyticsHelper.withFirebaseAnalytics(AddEntryEventLogger.LOG_ACTION);
        HomeActivity.showBottomSheet((HomeActivity) this.captured);
    }
}
