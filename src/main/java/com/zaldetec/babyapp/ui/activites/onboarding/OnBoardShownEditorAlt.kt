/*
 * Puts the same on_board_shown flag as OnBoardShownEditor, with the same effect. Applying or
 * committing is left to the caller.
 */
package com.zaldetec.babyapp.ui.activites.onboarding

import android.content.SharedPreferences

object OnBoardShownEditorAlt : (SharedPreferences.Editor) -> SharedPreferences.Editor {
    override fun invoke(editor: SharedPreferences.Editor): SharedPreferences.Editor {
        return editor.putBoolean("on_board_shown", true)
    }

}
