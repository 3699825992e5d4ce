/*
 * Reusable single-key edits of the breastfeeding session state in SharedPreferences. Each shared
 * instance receives a SharedPreferences.Editor, makes the one change chosen by its kind and
 * returns the editor, so several can be chained on one edit. None of them applies or commits it;
 * that is left to the caller.
 */
package com.zaldetec.babyapp.ui.activites.breastfeeding;

import android.content.SharedPreferences;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BreastfeedPreferenceEditor extends Lambda implements Function1 {
    /**
     * Kinds map as START_RUNNING 0, CLEAR_SESSION_WITH 1, CLEAR_STARTED_AT 2, STOP_RUNNING 3 and
     * CLEAR_BABY_ID 4. The constants are listed alphabetically, not by kind, so the number in each
     * constructor call is what ties it to a branch in invoke.
     */
    public static final BreastfeedPreferenceEditor CLEAR_BABY_ID = new BreastfeedPreferenceEditor(4);
    public static final BreastfeedPreferenceEditor CLEAR_SESSION_WITH = new BreastfeedPreferenceEditor(1);
    public static final BreastfeedPreferenceEditor CLEAR_STARTED_AT = new BreastfeedPreferenceEditor(2);
    public static final BreastfeedPreferenceEditor START_RUNNING = new BreastfeedPreferenceEditor(0);
    public static final BreastfeedPreferenceEditor STOP_RUNNING = new BreastfeedPreferenceEditor(3);
    // Selects which preference edit this instance performs.
    public final int kind;

    public BreastfeedPreferenceEditor(int i) {
        super(1);
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        if (this.kind != 0) {
            if (this.kind != 1) {
                if (this.kind != 2) {
                    if (this.kind != 3) {
                        if (this.kind != 4) {
                            throw null;
                        }
                        SharedPreferences.Editor editor = (SharedPreferences.Editor) obj;
                        Intrinsics.checkParameterIsNotNull(editor, "$receiver");
                        // The baby id is overwritten with an empty string rather than removed, so
                        // the key stays present after clearing.
                        SharedPreferences.Editor putString = editor.putString("breast_feed_baby_id", "");
                        Intrinsics.checkExpressionValueIsNotNull(putString, "putString(AppConstant.Bu\u2026.BREAST_FEED_BABY_ID, \"\")");
                        return putString;
                    }
                    SharedPreferences.Editor editor2 = (SharedPreferences.Editor) obj;
                    Intrinsics.checkParameterIsNotNull(editor2, "$receiver");
                    // Kinds 0 and 3 write the same is_breast_feed_running key, true and false
                    // respectively.
                    SharedPreferences.Editor putBoolean = editor2.putBoolean("is_breast_feed_running", false);
                    Intrinsics.checkExpressionValueIsNotNull(putBoolean, "putBoolean(AppConstant.I\u2026REASTFEED_RUNNING, false)");
                    return putBoolean;
                }
                SharedPreferences.Editor editor3 = (SharedPreferences.Editor) obj;
                Intrinsics.checkParameterIsNotNull(editor3, "$receiver");
                // Unlike the other clears, started_at is removed outright, so later reads get
                // their own default instead of a stored empty value.
                SharedPreferences.Editor remove = editor3.remove("started_at");
                Intrinsics.checkExpressionValueIsNotNull(remove, "remove(AppConstant.Bundle.SESSION_STARTED_AT)");
                return remove;
            }
            SharedPreferences.Editor editor4 = (SharedPreferences.Editor) obj;
            Intrinsics.checkParameterIsNotNull(editor4, "$receiver");
            // Kept as an empty string, matching the baby id clear in kind 4.
            SharedPreferences.Editor putString2 = editor4.putString("session_started_with", "");
            Intrinsics.checkExpressionValueIsNotNull(putString2, "putString(AppConstant.Bu\u2026SESSION_STARTED_WITH, \"\")");
            return putString2;
        }
        SharedPreferences.Editor editor5 = (SharedPreferences.Editor) obj;
        Intrinsics.checkParameterIsNotNull(editor5, "$receiver");
        SharedPreferences.Editor putBoolean2 = editor5.putBoolean("is_breast_feed_running", true);
        Intrinsics.checkExpressionValueIsNotNull(putBoolean2, "putBoolean(AppConstant.I\u2026BREASTFEED_RUNNING, true)");
        return putBoolean2;
    }
}
