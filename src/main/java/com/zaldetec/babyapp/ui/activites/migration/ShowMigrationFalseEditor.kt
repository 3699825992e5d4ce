/*
 * Editor step that sets show_migration to false and returns the editor, applied after declining
 * migration succeeds.
 */
package com.zaldetec.babyapp.ui.activites.migration

import android.content.SharedPreferences

internal class ShowMigrationFalseEditor private constructor() : (SharedPreferences.Editor) -> SharedPreferences.Editor {

    override fun invoke(editor: SharedPreferences.Editor): SharedPreferences.Editor {
        return editor.putBoolean("show_migration", false)
    }

    companion object {
        val instance = ShowMigrationFalseEditor()
    }
}
