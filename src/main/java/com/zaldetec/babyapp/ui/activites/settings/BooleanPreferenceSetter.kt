/*
 * Writes one fixed boolean under one fixed key into a SharedPreferences editor and returns the
 * same editor so calls can chain. Saving is left to the caller's apply or commit.
 */
package com.zaldetec.babyapp.ui.activites.settings

import android.content.SharedPreferences

internal class BooleanPreferenceSetter(
    private val preferenceKey: String,
    private val checked: Boolean
) : Function1<SharedPreferences.Editor, SharedPreferences.Editor> {

    override operator fun invoke(pE: SharedPreferences.Editor): SharedPreferences.Editor = pE.putBoolean(preferenceKey, checked)
}
