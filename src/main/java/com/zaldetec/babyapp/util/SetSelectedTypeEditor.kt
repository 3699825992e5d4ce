/*
 * Stateless edit step, shared as a single object, that sets selected_type to 1 on every call and
 * returns the editor for chaining.
 */
package com.zaldetec.babyapp.util

import android.content.SharedPreferences

object SetSelectedTypeEditor : (SharedPreferences.Editor) -> SharedPreferences.Editor {
    override fun invoke(e: SharedPreferences.Editor): SharedPreferences.Editor {
        return e.putInt("selected_type", 1)
    }

    /** Callers pass the editor as SetSelectedTypeEditor.instance. */
    val instance: SetSelectedTypeEditor
        get() = this
}
