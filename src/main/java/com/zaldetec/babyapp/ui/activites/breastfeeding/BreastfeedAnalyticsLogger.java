/*
 * Logs a breastfeeding session-end event on a FirebaseAnalytics instance passed in. MOM_END (kind
 * 0) sends sessions_end_momnewbreastfeeding, and BABY_END (kind 1) sends
 * sessions_endbabynewbreastfeeding.
 */
package com.zaldetec.babyapp.ui.activites.breastfeeding;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BreastfeedAnalyticsLogger extends Lambda implements Function1 {
    /**
     * The constants are declared out of kind order; the if chain in invoke, not the declaration
     * order, decides which event each one logs.
     */
    public static final BreastfeedAnalyticsLogger BABY_END = new BreastfeedAnalyticsLogger(1);
    public static final BreastfeedAnalyticsLogger MOM_END = new BreastfeedAnalyticsLogger(0);
    // Selects which event this instance logs.
    public final int kind;

    public BreastfeedAnalyticsLogger(int i) {
        super(1);
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        if (this.kind != 0) {
            if (this.kind != 1) {
                throw null;
            }
            FirebaseAnalytics firebaseAnalytics = (FirebaseAnalytics) obj;
            Intrinsics.checkParameterIsNotNull(firebaseAnalytics, "$receiver");
            // Passing null as the parameter bundle sends the event name with no extra parameters.
            firebaseAnalytics.logEvent("sessions_endbabynewbreastfeeding", null);
            return Unit.INSTANCE;
        }
        FirebaseAnalytics firebaseAnalytics2 = (FirebaseAnalytics) obj;
        Intrinsics.checkParameterIsNotNull(firebaseAnalytics2, "$receiver");
        firebaseAnalytics2.logEvent("sessions_end_momnewbreastfeeding", null);
        return Unit.INSTANCE;
    }
}
