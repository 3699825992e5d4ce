package com.zaldetec.babyapp.ui.activites.settings

import android.content.SharedPreferences

/**
 * Editor step that blanks "open_id" with an empty string rather than removing the key.
 */
internal object ClearOpenIdAction : ((SharedPreferences.Editor) -> SharedPreferences.Editor) {
    override fun invoke(editor: SharedPreferences.Editor): SharedPreferences.Editor {
        return editor.putString("open_id", "")
    }

    /** The object itself, as the settings screen names it. */
    val INSTANCE: ClearOpenIdAction
        get() = this
}
