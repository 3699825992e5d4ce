package com.zaldetec.babyapp.ui.activites.common

import android.content.SharedPreferences

/**
 * This is an editor transform that sets the "show_migration" flag to true and returns the same
 * editor, so calls can be chained.
 */
internal object ShowMigrationFlagEditor : (SharedPreferences.Editor) -> SharedPreferences.Editor {
    override fun invoke(receiver: SharedPreferences.Editor) = receiver.putBoolean("show_migration", true)

    /** The editor itself, for callers that reach it as `ShowMigrationFlagEditor.instance`. */
    val instance: ShowMigrationFlagEditor
        get() = this
}
