/*
 * Preference edit step that stores the given id under active_baby_id and returns the editor, so
 * further steps can chain.
 */
package com.zaldetec.babyapp.util

import android.content.SharedPreferences

class SetActiveBabyIdEditor(private val babyId: String) : (SharedPreferences.Editor) -> SharedPreferences.Editor {

    override fun invoke(editor: SharedPreferences.Editor): SharedPreferences.Editor {
        return editor.putString("active_baby_id", babyId)
    }

}
