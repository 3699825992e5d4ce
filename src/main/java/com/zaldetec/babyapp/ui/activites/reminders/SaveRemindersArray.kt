/*
 * Editor step that writes the given JSON array of alarm ids, as its string form, under
 * "json_array". ReminderUtils.cancelAlarm uses it after removing an id.
 */
package com.zaldetec.babyapp.ui.activites.reminders

import android.content.SharedPreferences

import org.json.JSONArray

internal class SaveRemindersArray(private val jsonArray: JSONArray) : (SharedPreferences.Editor) -> SharedPreferences.Editor {
    override fun invoke(editor: SharedPreferences.Editor): SharedPreferences.Editor = with(editor) {
        putString("json_array", jsonArray.toString())
    }
}
