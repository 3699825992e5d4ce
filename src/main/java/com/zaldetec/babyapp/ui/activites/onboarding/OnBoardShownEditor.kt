/*
 * Marks onboarding as shown by putting true under on_board_shown. Applying or committing the edit
 * is left to the caller.
 */
package com.zaldetec.babyapp.ui.activites.onboarding

import android.content.SharedPreferences

object OnBoardShownEditor : (SharedPreferences.Editor) -> SharedPreferences.Editor {
    override fun invoke(editor: SharedPreferences.Editor): SharedPreferences.Editor {
        return editor.putBoolean("on_board_shown", true)
    }

}
