/*
 * Edits the unit preference on a SharedPreferences.Editor handed in by the caller. IMPERIAL (kind
 * 0) stores is_metric as false, and METRIC (kind 1) stores it as true. Each returns the same
 * editor so calls can chain, and nothing here applies or commits the edit.
 */
package com.zaldetec.babyapp.ui.activites;

import android.content.SharedPreferences;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MetricPreferenceEditor extends Lambda implements Function1 {
    /**
     * Shared instances with no state of their own; the kind alone decides the value written.
     */
    public static final MetricPreferenceEditor IMPERIAL = new MetricPreferenceEditor(0);
    public static final MetricPreferenceEditor METRIC = new MetricPreferenceEditor(1);
    // Selects which preference edit this instance performs.
    public final int kind;

    public MetricPreferenceEditor(int i) {
        super(1);
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        if (this.kind != 0) {
            if (this.kind != 1) {
                throw null;
            }
            SharedPreferences.Editor editor = (SharedPreferences.Editor) obj;
            // A null editor is rejected here with an exception before anything is written.
            Intrinsics.checkParameterIsNotNull(editor, "$receiver");
            SharedPreferences.Editor putBoolean = editor.putBoolean("is_metric", true);
            Intrinsics.checkExpressionValueIsNotNull(putBoolean, "putBoolean(AppConstant.IS_METRIC, true)");
            return putBoolean;
        }
        SharedPreferences.Editor editor2 = (SharedPreferences.Editor) obj;
        Intrinsics.checkParameterIsNotNull(editor2, "$receiver");
        SharedPreferences.Editor putBoolean2 = editor2.putBoolean("is_metric", false);
        Intrinsics.checkExpressionValueIsNotNull(putBoolean2, "putBoolean(AppConstant.IS_METRIC, false)");
        return putBoolean2;
    }
}
