/*
 * A preference edit used on restart. It sets the restart flag, clears the stored breast feed baby
 * id, and returns the editor that putString gives back.
 */
package com.zaldetec.babyapp.ui.activites.reminders

import android.content.SharedPreferences

internal object BootRestartEditor : (SharedPreferences.Editor) -> SharedPreferences.Editor {
    override fun invoke(editor: SharedPreferences.Editor): SharedPreferences.Editor {
        editor.putBoolean("is_device_restarted", true)
        return editor.putString("breast_feed_baby_id", "")
    }
}
