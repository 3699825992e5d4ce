/*
 * Editor step that puts the activity's started-at millis under non_smp_started_at and returns the
 * editor for chaining. The caller must still apply or commit.
 */
package com.zaldetec.babyapp.ui.activites.non_smartpump

import android.content.SharedPreferences

class StartTimeEditor(private val activity: NonSmartpumpSessionActivity) :
    (SharedPreferences.Editor) -> SharedPreferences.Editor {
    override fun invoke(editor: SharedPreferences.Editor): SharedPreferences.Editor {
        return editor.putLong(
            "non_smp_started_at", NonSmartpumpSessionActivity.getStartedAtMillis(activity)
        )
    }

}
