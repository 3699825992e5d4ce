/*
 * Editor step that resets the stored alarm-id list to an empty JSON array;
 * ReminderUtils.cancelAndClearReminders uses it.
 */
package com.zaldetec.babyapp.ui.activites.reminders

import android.content.SharedPreferences

internal object ClearRemindersEditor : (SharedPreferences.Editor) -> SharedPreferences.Editor {
    override fun invoke(editor: SharedPreferences.Editor): SharedPreferences.Editor = with(editor) {
        putString("json_array", "[]")
    }
}
