/*
 * Logs one fixed Firebase Analytics event, with no parameters, on the FirebaseAnalytics passed as
 * the argument. The two shared instances differ only in the event name.
 */
package com.zaldetec.babyapp.ui.activites.reminders;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AnalyticsEventLambda extends Lambda implements Function1 {
    /**
     * Shared, stateless instances: BABY_INSTANCE (id 0) logs the baby reminder event and
     * MOM_INSTANCE (id 1) logs the mom one, so callers can reuse them.
     */
    public static final AnalyticsEventLambda BABY_INSTANCE = new AnalyticsEventLambda(0);
    public static final AnalyticsEventLambda MOM_INSTANCE = new AnalyticsEventLambda(1);
    // Selects which event this instance logs
    public final int id;

    @Override
    public final Object invoke(Object obj) {
        FirebaseAnalytics firebaseAnalytics = (FirebaseAnalytics) obj;
        int i = this.id;
        if (i == 0) {
            // A null receiver fails here, before logEvent is reached.
            Intrinsics.checkParameterIsNotNull(firebaseAnalytics, "$receiver");
            firebaseAnalytics.logEvent("sessions_end_baby_new_reminder", null);
            return Unit.INSTANCE;
        } else if (i == 1) {
            Intrinsics.checkParameterIsNotNull(firebaseAnalytics, "$receiver");
            firebaseAnalytics.logEvent("sessions_end_mom_new_reminder", null);
            return Unit.INSTANCE;
        } else {
            // Any id other than 0 or 1 raises a NullPointerException.
            throw null;
        }
    }

    public AnalyticsEventLambda(int i) {
        // Arity 1, matching Function1.
        super(1);
        this.id = i;
    }
}
