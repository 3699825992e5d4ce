/*
 * An analytics callback whose two instances share one case: each rejects a null FirebaseAnalytics
 * and otherwise returns Unit.INSTANCE without logging. SettingsCheckListener uses first for a
 * checked breastfeeding toggle and second for an unchecked one.
 */
package com.zaldetec.babyapp.ui.activites.settings;

import com.google.firebase.analytics.FirebaseAnalytics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NoOpAnalyticsBlockB extends Lambda implements Function1 {
    public static final NoOpAnalyticsBlockB first = new NoOpAnalyticsBlockB(0);

    public static final NoOpAnalyticsBlockB second = new NoOpAnalyticsBlockB(1);

    public final int index;

    @Override
    public final Object invoke(Object obj) {
        switch (index) {
            case 0:
            case 1:
                FirebaseAnalytics firebaseAnalytics = (FirebaseAnalytics) obj;
                Intrinsics.checkParameterIsNotNull(firebaseAnalytics, "$receiver");
                return Unit.INSTANCE;
            default:
                // Indexes other than 0 and 1 throw a NullPointerException.
                throw null;
        }
    }

    public NoOpAnalyticsBlockB(int index) {
        super(1);
        this.index = index;
    }
}
