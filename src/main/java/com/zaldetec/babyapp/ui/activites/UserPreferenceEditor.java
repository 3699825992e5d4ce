/*
 * Writes one captured string into a caller-supplied SharedPreferences.Editor. Kind 0 stores it as
 * user_id and kind 1 as username, and both return the editor for further chained edits.
 */
package com.zaldetec.babyapp.ui.activites;

import android.content.SharedPreferences;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UserPreferenceEditor extends Lambda implements Function1 {
    // Selects which preference edit this instance performs.
    public final int kind;
    /**
     * The user id or name to store, cast to String when invoke runs.
     */
    public final Object captured;

    public UserPreferenceEditor(int i, Object obj) {
        super(1);
        this.kind = i;
        this.captured = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        if (this.kind != 0) {
            if (this.kind != 1) {
                // Kinds other than 0 and 1 throw a NullPointerException and write nothing.
                throw null;
            }
            SharedPreferences.Editor editor = (SharedPreferences.Editor) obj;
            Intrinsics.checkParameterIsNotNull(editor, "$receiver");
            SharedPreferences.Editor putString = editor.putString("username", (String) this.captured);
            Intrinsics.checkExpressionValueIsNotNull(putString, "putString(AppConstant.SignIn.USERNAME, firstName)");
            return putString;
        }
        SharedPreferences.Editor editor2 = (SharedPreferences.Editor) obj;
        Intrinsics.checkParameterIsNotNull(editor2, "$receiver");
        // Only adds the value to the pending edit; it reaches storage once the caller applies or
        // commits.
        SharedPreferences.Editor putString2 = editor2.putString("user_id", (String) this.captured);
        Intrinsics.checkExpressionValueIsNotNull(putString2, "putString(AppConstant.USER_ID, userId)");
        return putString2;
    }
}
