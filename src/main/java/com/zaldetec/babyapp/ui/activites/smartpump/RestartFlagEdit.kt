/*
 * Writes false to the restart flag on the given editor and returns that same editor for chaining;
 * apply or commit is left to the caller.
 */
package com.zaldetec.babyapp.ui.activites.smartpump

import android.content.SharedPreferences

/**
 * Consumes the "is_device_restarted" flag (set when the phone restarted) once the connection
 * screen has used it for its shorter wait.
 */
class RestartFlagEdit : (SharedPreferences.Editor) -> SharedPreferences.Editor {
    override fun invoke(editor: SharedPreferences.Editor): SharedPreferences.Editor =
        editor.putBoolean("is_device_restarted", false)
}
