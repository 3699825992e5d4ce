/*
 * Supplies six shared function objects. Each logs one fixed analytics event, with no parameters,
 * to the FirebaseAnalytics instance it is invoked with. The index given at construction selects
 * the event inside invoke. Every handled index returns Unit, so callers use these purely for their
 * side effect of logging.
 */
package com.zaldetec.babyapp.ui.activites.common;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SessionAnalyticsLogger extends Lambda implements Function1 {
    public static final SessionAnalyticsLogger BOTTLE_FEED_LOGGER = new SessionAnalyticsLogger(0);
    public static final SessionAnalyticsLogger BREAST_FEED_LOGGER = new SessionAnalyticsLogger(1);
    public static final SessionAnalyticsLogger SMART_PUMP_LOGGER = new SessionAnalyticsLogger(2);
    public static final SessionAnalyticsLogger NON_SMART_PUMP_LOGGER = new SessionAnalyticsLogger(3);
    public static final SessionAnalyticsLogger DIAPER_LOGGER = new SessionAnalyticsLogger(4);
    public static final SessionAnalyticsLogger WATER_INTAKE_LOGGER = new SessionAnalyticsLogger(5);
    // selects which analytics event is logged
    public final int index;

    /**
     * super(1) declares an arity of one, matching the single receiver argument Function1 takes.
     */
    public SessionAnalyticsLogger(int i) {
        super(1);
        this.index = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.index) {
            case 0:
                FirebaseAnalytics firebaseAnalytics = (FirebaseAnalytics) obj;
                // A null receiver makes this call throw before any event is logged, with $receiver
                // named in the message.
                Intrinsics.checkNotNullParameter(firebaseAnalytics, "$receiver");
                // Passing null as the bundle logs the event without parameters.
                firebaseAnalytics.logEvent("session_next_reminder_bottlefeed", null);
                return Unit.INSTANCE;
            case 1:
                FirebaseAnalytics firebaseAnalytics2 = (FirebaseAnalytics) obj;
                Intrinsics.checkNotNullParameter(firebaseAnalytics2, "$receiver");
                firebaseAnalytics2.logEvent("session_next_reminder_breastfeed", null);
                return Unit.INSTANCE;
            case 2:
                FirebaseAnalytics firebaseAnalytics3 = (FirebaseAnalytics) obj;
                Intrinsics.checkNotNullParameter(firebaseAnalytics3, "$receiver");
                firebaseAnalytics3.logEvent("session_next_reminder_smartpump", null);
                return Unit.INSTANCE;
            case 3:
                FirebaseAnalytics firebaseAnalytics4 = (FirebaseAnalytics) obj;
                Intrinsics.checkNotNullParameter(firebaseAnalytics4, "$receiver");
                // Event names are sent exactly as written, separators included, so editing any
                // string logs under a new event name rather than the existing one.
                firebaseAnalytics4.logEvent("session_nextremindernonsmartpump", null);
                return Unit.INSTANCE;
            case 4:
                FirebaseAnalytics firebaseAnalytics5 = (FirebaseAnalytics) obj;
                Intrinsics.checkNotNullParameter(firebaseAnalytics5, "$receiver");
                firebaseAnalytics5.logEvent("session_next_reminder_diaper", null);
                return Unit.INSTANCE;
            case 5:
                FirebaseAnalytics firebaseAnalytics6 = (FirebaseAnalytics) obj;
                Intrinsics.checkNotNullParameter(firebaseAnalytics6, "$receiver");
                firebaseAnalytics6.logEvent("session_next_reminderwaterintake", null);
                return Unit.INSTANCE;
            default:
                // The constructor is public and takes any int, but only indices 0 through 5 are
                // handled. Any other index fails only when invoked, not when built, with a
                // NullPointerException from throw null.
                throw null;
        }
    }
}
