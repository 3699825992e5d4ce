/*
 * Preference-editor step that sets next_reminder to zero and returns the same editor so that
 * further edits can chain.
 */
package com.zaldetec.babyapp.ui.activites.profile

import android.content.SharedPreferences

internal object ClearNextReminderEditor: Function1<SharedPreferences.Editor, SharedPreferences.Editor> {
    override fun invoke(it: SharedPreferences.Editor): SharedPreferences.Editor {
        return it.putLong("next_reminder", 0L)
    }
}
