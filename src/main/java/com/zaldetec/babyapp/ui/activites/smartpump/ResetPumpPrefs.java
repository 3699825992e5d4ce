/*
 * Supplies two reusable editor actions that zero out stored pump state: DURATION_RESET writes 0 to
 * the pump_duration int and TIMER_RESET writes 0L to the pump_time long. Each takes a
 * SharedPreferences.Editor and returns what its put call returns, so the caller still has to apply
 * or commit.
 */
package com.zaldetec.babyapp.ui.activites.smartpump;

import android.content.SharedPreferences;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ResetPumpPrefs extends Lambda implements Function1 {
   public static final ResetPumpPrefs DURATION_RESET = new ResetPumpPrefs(0);
   public static final ResetPumpPrefs TIMER_RESET = new ResetPumpPrefs(1);
   /**
    * 0 selects the duration reset, 1 the timer reset; other values throw when invoked.
    */
   public final int index;

   public ResetPumpPrefs(int index) {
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
            SharedPreferences.Editor editor = (SharedPreferences.Editor)receiver;
            Intrinsics.checkParameterIsNotNull(editor, "$receiver");
            SharedPreferences.Editor result = editor.putLong("pump_time", 0L);
            Intrinsics.checkExpressionValueIsNotNull(result, "putLong(AppConstant.Pref.TIMER, 0L)");
            return result;
         }
      } else {
         SharedPreferences.Editor editor = (SharedPreferences.Editor)receiver;
         Intrinsics.checkParameterIsNotNull(editor, "$receiver");
         SharedPreferences.Editor result = editor.putInt("pump_duration", 0);
         Intrinsics.checkExpressionValueIsNotNull(result, "putInt(AppConstant.Pref.DURATION, 0)");
         return result;
      }
   }
}
