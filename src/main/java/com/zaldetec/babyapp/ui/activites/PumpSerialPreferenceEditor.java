/*
 * Stores a captured pump serial string under pump_sl_no on a caller-supplied
 * SharedPreferences.Editor. Kind 1 also overwrites mac with an empty string, and kind 0 leaves mac
 * as it was.
 */
package com.zaldetec.babyapp.ui.activites;

import android.content.SharedPreferences;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PumpSerialPreferenceEditor extends Lambda implements Function1 {
    // Selects which preference edit this instance performs.
    public final int kind;
    /**
     * Must be a String; it is cast on every invoke, so any other type fails with a
     * ClassCastException.
     */
    public final Object captured;

    public PumpSerialPreferenceEditor(int i, Object obj) {
        super(1);
        this.kind = i;
        this.captured = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        if (this.kind != 0) {
            if (this.kind != 1) {
                throw null;
            }
            SharedPreferences.Editor editor = (SharedPreferences.Editor) obj;
            Intrinsics.checkParameterIsNotNull(editor, "$receiver");
            editor.putString("pump_sl_no", (String) this.captured);
            // Once a kind 1 edit is applied, pump_sl_no holds the new serial and mac holds an
            // empty string, so any earlier mac value is gone. The caller still has to apply the
            // editor.
            SharedPreferences.Editor putString = editor.putString("mac", "");
            Intrinsics.checkExpressionValueIsNotNull(putString, "putString(\n             \u2026 \"\"\n                    )");
            return putString;
        }
        SharedPreferences.Editor editor2 = (SharedPreferences.Editor) obj;
        Intrinsics.checkParameterIsNotNull(editor2, "$receiver");
        SharedPreferences.Editor putString2 = editor2.putString("pump_sl_no", (String) this.captured);
        Intrinsics.checkExpressionValueIsNotNull(putString2, "putString(\n             \u2026erialNo\n                )");
        return putString2;
    }
}
