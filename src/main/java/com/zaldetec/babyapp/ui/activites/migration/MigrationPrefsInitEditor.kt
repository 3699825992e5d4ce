/*
 * Editor step that sets show_migration to false and in_progress_migration to true in one chain,
 * returning the editor from the last put.
 */
package com.zaldetec.babyapp.ui.activites.migration

import android.content.SharedPreferences

internal class MigrationPrefsInitEditor private constructor() : (SharedPreferences.Editor) -> SharedPreferences.Editor {

    override fun invoke(editor: SharedPreferences.Editor): SharedPreferences.Editor {
        return editor
            .putBoolean("show_migration", false)
            .putBoolean("in_progress_migration", true)
    }

    companion object {
        val instance = MigrationPrefsInitEditor()
    }
}
