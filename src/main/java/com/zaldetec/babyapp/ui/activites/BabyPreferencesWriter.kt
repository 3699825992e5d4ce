/*
 * Writes the first one or two babies of a profile list into a SharedPreferences editor and returns
 * that editor so the caller can chain or apply the writes.
 */
package com.zaldetec.babyapp.ui.activites

import android.content.SharedPreferences
import app.graphql.UserProfileQuery

internal class BabyPreferencesWriter(private val babies: List<UserProfileQuery.Baby>) :
    (SharedPreferences.Editor) -> SharedPreferences.Editor {

    override fun invoke(editor: SharedPreferences.Editor): SharedPreferences.Editor {
        // More than two babies still store a total of 2 and keep only index 1. With one baby the
        // second-baby keys are blanked.
        if (babies.size > 1) {
            editor.putInt("total_babies", 2)
            editor.putString("second_baby_id", babies[1].id())
            editor.putString("second_baby_name", babies[1].name())
        } else {
            editor.putInt("total_babies", 1)
            editor.putString("second_baby_id", "")
            editor.putString("second_baby_name", "")
        }
        // Needs a non-empty list.
        editor.putString("first_baby_id", babies[0].id())
        return editor.putString("first_baby_name", babies[0].name())
    }
}
