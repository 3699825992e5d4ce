/*
 * Wraps a no-argument action that, for id 0 or id 1, opens SettingsActivity with the left-side
 * transition from the activity held by a BabyFetchObserver owner and then finishes that activity.
 */
package com.zaldetec.babyapp.ui.activites.profile;

import com.zaldetec.babyapp.ui.activites.BaseActivity;
import com.zaldetec.babyapp.ui.activites.settings.SettingsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SettingsNavigationLambda extends Lambda implements Function0 {
    // Selects which of the merged lambdas this instance runs
    public final int id;
    public final Object owner;

    @Override
    public final Object invoke() {
        int i = this.id;
        if (i == 0) {
            // finish is called after the start call, so the current activity leaves the back stack
            // and Back from settings will not return to it.
            BaseActivity.startActivityFromLeft$default(((BabyFetchObserver) this.owner).activity, SettingsActivity.class, null, 2, null);
            ((BabyFetchObserver) this.owner).activity.finish();
            return Unit.INSTANCE;
        } else if (i == 1) {
            BaseActivity.startActivityFromLeft$default(((BabyFetchObserver) this.owner).activity, SettingsActivity.class, null, 2, null);
            ((BabyFetchObserver) this.owner).activity.finish();
            return Unit.INSTANCE;
        } else {
            // Any id other than 0 or 1 raises a NullPointerException through throw null.
            throw null;
        }
    }

    public SettingsNavigationLambda(int i, Object obj) {
        super(0);
        this.id = i;
        this.owner = obj;
    }
}
