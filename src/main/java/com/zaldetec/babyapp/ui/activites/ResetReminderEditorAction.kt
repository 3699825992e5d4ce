package com.zaldetec.babyapp.ui.activites

import android.content.SharedPreferences

/**
 * Resets the stored next reminder time to 0.
 */
object ResetReminderEditorAction : (SharedPreferences.Editor) -> SharedPreferences.Editor {
    /**
     * Returns the same editor so callers can chain further edits before committing; nothing is
     * written until they apply or commit.
     */
    override fun invoke(editor: SharedPreferences.Editor): SharedPreferences.Editor {
        return editor.putLong("next_reminder",0)
    }

}
