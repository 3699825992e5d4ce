/*
 * A callback given a FirebaseAnalytics instance; it only checks that the instance is non-null,
 * then returns Unit.INSTANCE without logging anything. Index 0 and index 1 run separate but
 * identical cases. SettingsCheckListener passes first when its selector 2 switch becomes checked
 * and second when it becomes unchecked.
 */
package com.zaldetec.babyapp.ui.activites.settings;

import com.google.firebase.analytics.FirebaseAnalytics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NoOpAnalyticsBlock extends Lambda implements Function1 {
    public static final NoOpAnalyticsBlock first = new NoOpAnalyticsBlock(0);

    public static final NoOpAnalyticsBlock second = new NoOpAnalyticsBlock(1);

    public final int index;

    @Override
    public final Object invoke(Object obj) {
        switch (index) {
            case 0:
                FirebaseAnalytics firebaseAnalytics = (FirebaseAnalytics) obj;
                // Throws if the analytics object is null; neither case logs an event.
                Intrinsics.checkParameterIsNotNull(firebaseAnalytics, "$receiver");
                return Unit.INSTANCE;
            case 1:
                FirebaseAnalytics firebaseAnalytics2 = (FirebaseAnalytics) obj;
                Intrinsics.checkParameterIsNotNull(firebaseAnalytics2, "$receiver");
                return Unit.INSTANCE;
            default:
                throw null;
        }
    }

    public NoOpAnalyticsBlock(int index) {
        super(1);
        this.index = index;
    }
}
