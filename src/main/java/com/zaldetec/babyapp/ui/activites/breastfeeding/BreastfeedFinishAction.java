/*
 * Finishes a breastfeeding review through the activity held by a captured SyncResultObserver. Both
 * kinds start HomeActivity via startActivityFromLeft and finish the review screen, and kind 0
 * first calls BreastfeedReviewActivity.onServiceSync.
 */
package com.zaldetec.babyapp.ui.activites.breastfeeding;

import com.zaldetec.babyapp.ui.activites.BaseActivity;
import com.zaldetec.babyapp.ui.activites.HomeActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BreastfeedFinishAction extends Lambda implements Function0 {
    // Selects which action this instance performs.
    public final int kind;
    /**
     * Must be a SyncResultObserver; its activity is read on each use.
     */
    public final Object captured;

    public BreastfeedFinishAction(int i, Object obj) {
        super(0);
        this.kind = i;
        this.captured = obj;
    }

    @Override
    public final Object invoke() {
        if (this.kind != 0) {
            if (this.kind != 1) {
                throw null;
            }
            ((SyncResultObserver) this.captured).activity.startActivityFromLeft(HomeActivity.class, null);
            ((SyncResultObserver) this.captured).activity.finish();
            return Unit.INSTANCE;
        }
        // Called before navigation and finish; kind 1 skips this call and only navigates.
        BreastfeedReviewActivity.onServiceSync(((SyncResultObserver) this.captured).activity);
        ((SyncResultObserver) this.captured).activity.startActivityFromLeft(HomeActivity.class, null);
        ((SyncResultObserver) this.captured).activity.finish();
        return Unit.INSTANCE;
    }
}
