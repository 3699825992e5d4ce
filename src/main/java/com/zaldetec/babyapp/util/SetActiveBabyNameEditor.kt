/*
 * Preference edit step that stores the given name under active_baby_name and returns the editor,
 * so further steps can chain.
 */
package com.zaldetec.babyapp.util

import android.content.SharedPreferences

class SetActiveBabyNameEditor(private val babyName: String) : (SharedPreferences.Editor) -> SharedPreferences.Editor {

    override fun invoke(editor: SharedPreferences.Editor): SharedPreferences.Editor {
        return editor.putString("active_baby_name", babyName)
    }

}
