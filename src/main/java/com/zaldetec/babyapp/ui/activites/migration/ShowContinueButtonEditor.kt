/*
 * Editor step that sets show_continue_migration to true and returns the editor;
 * ProgressStateObserver applies it when showing the continue button.
 */
package com.zaldetec.babyapp.ui.activites.migration

import android.content.SharedPreferences

internal class ShowContinueButtonEditor private constructor() : (SharedPreferences.Editor) -> SharedPreferences.Editor {

    override fun invoke(editor: SharedPreferences.Editor): SharedPreferences.Editor {
        return editor.putBoolean("show_continue_migration", true)
    }

    companion object {
        val instance = ShowContinueButtonEditor()
    }
}
