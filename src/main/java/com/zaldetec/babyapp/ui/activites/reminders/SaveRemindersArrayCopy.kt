/*
 * Editor step that stores the given alarm-id JSON array, as its string form, under "json_array".
 * ReminderUtils.scheduleAlarm uses it after appending a new id.
 */
package com.zaldetec.babyapp.ui.activites.reminders

import android.content.SharedPreferences

import org.json.JSONArray

internal class SaveRemindersArrayCopy(private val jsonArray: JSONArray) : (SharedPreferences.Editor) -> SharedPreferences.Editor {
    override fun invoke(editor: SharedPreferences.Editor): SharedPreferences.Editor = with(editor) {
        putString("json_array", jsonArray.toString())
    }
}
