/*
 * Supplies two reusable analytics actions, each logging one end-of-session event with no
 * parameters on the FirebaseAnalytics instance it receives. NON_SMART_PUMP_END logs the non-smart
 * pump event and SMART_PUMP_END logs the smart pump event. They are passed to
 * AnalyticsHelper.withFirebaseAnalytics when a pump session is saved, and both return Unit.
 */
package com.zaldetec.babyapp.ui.activites.smartpump;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SessionEndAnalyticsLambda extends Lambda implements Function1 {
   public static final SessionEndAnalyticsLambda NON_SMART_PUMP_END = new SessionEndAnalyticsLambda(0);
   public static final SessionEndAnalyticsLambda SMART_PUMP_END = new SessionEndAnalyticsLambda(1);
   /**
    * 0 selects the non-smart event, 1 the smart event; other values throw when invoked.
    */
   public final int index;

   public SessionEndAnalyticsLambda(int index) {
      super(1);
      this.index = index;
   }

   @Override
   public final Object invoke(Object receiver) {
      int which = this.index;
      if (which != 0) {
         if (which != 1) {
            throw null;
         } else {
            FirebaseAnalytics analytics = (FirebaseAnalytics)receiver;
            Intrinsics.checkParameterIsNotNull(analytics, "$receiver");
            analytics.logEvent("sessions_end_mom_new_smartpump", null);
            return Unit.INSTANCE;
         }
      } else {
         FirebaseAnalytics analytics = (FirebaseAnalytics)receiver;
         Intrinsics.checkParameterIsNotNull(analytics, "$receiver");
         analytics.logEvent("sessions_end_momnewnonsmartpump", null);
         return Unit.INSTANCE;
      }
   }
}
