/*
 * Writes the privacy consent into a SharedPreferences edit. Its only instance is the accepted one.
 * invoke returns the editor without applying it, so the caller must still apply or commit.
 */
package com.zaldetec.babyapp.ui.activites.china

import android.content.SharedPreferences

/**
 * Edit step that stores the privacy consent under "privacy_policy", the flag the splash screen
 * checks before anything else.
 */
class PrivacyPolicyEditor private constructor(private val accepted: Boolean) :
    (SharedPreferences.Editor) -> SharedPreferences.Editor {

    override fun invoke(editor: SharedPreferences.Editor): SharedPreferences.Editor =
        editor.putBoolean("privacy_policy", accepted)

    companion object {
        @JvmField
        val POLICY_ACCEPTED = PrivacyPolicyEditor(true)
    }
}
