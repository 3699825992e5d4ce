/*
 * Clears one stored id during a SharedPreferences edit. invoke takes an editor, writes an empty
 * string under a key chosen by index, and returns the editor that putString gives back, so the
 * caller can chain more edits. Nothing is saved until the caller applies or commits that editor.
 */
package com.zaldetec.babyapp.ui.activites.settings;

import android.content.SharedPreferences;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * SharedPreferences 编辑器
 */
public final class IdClearingEditor extends Lambda implements Function1 {
    /**
     * Index 0 clears user_id; index 1, below, clears first_baby_id.
     */
    public static final IdClearingEditor first = new IdClearingEditor(0);
    public static final IdClearingEditor second = new IdClearingEditor(1);

    public final int index;

    @Override
    public final Object invoke(Object obj) {
        switch (index) {
            case 0:
            {
                SharedPreferences.Editor editor = (SharedPreferences.Editor) obj;
                // A null editor fails here with an exception before any key is written.
                Intrinsics.checkParameterIsNotNull(editor, "$receiver");
                SharedPreferences.Editor putString = editor.putString("user_id", "");
                Intrinsics.checkExpressionValueIsNotNull(putString, "putString(AppConstant.USER_ID, AppConstant.EMPTY)");
                return putString;
            }
            case 1:
            {
                SharedPreferences.Editor editor2 = (SharedPreferences.Editor) obj;
                Intrinsics.checkParameterIsNotNull(editor2, "$receiver");
                SharedPreferences.Editor putString2 = editor2.putString("first_baby_id", "");
                Intrinsics.checkExpressionValueIsNotNull(putString2, "putString(AppConstant.Ba…BY_ID, AppConstant.EMPTY)");
                return putString2;
            }
            default:
                // Any index other than 0 or 1 throws a NullPointerException.
                throw null;
        }
    }

    public IdClearingEditor(int index) {
        super(1);
        this.index = index;
    }
}
