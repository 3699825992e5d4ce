/*
 * Editor step that stores the start time given at construction under started_at and returns the
 * editor for chaining.
 */
package com.zaldetec.babyapp.ui.activites.breastfeeding

import android.content.SharedPreferences

internal class PutSessionStartTimeEditor(private val startTime : Long) : (SharedPreferences.Editor) -> SharedPreferences.Editor {
    override fun invoke(editor: SharedPreferences.Editor): SharedPreferences.Editor = editor.putLong("started_at", startTime)
}
