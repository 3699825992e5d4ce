/*
 * Editor step that records right as session_started_with and returns the editor, the counterpart
 * of PutLeftStartEditor.
 */
package com.zaldetec.babyapp.ui.activites.breastfeeding

import android.content.SharedPreferences

internal object PutRightStartEditor : (SharedPreferences.Editor) -> SharedPreferences.Editor {
    override fun invoke(it: SharedPreferences.Editor): SharedPreferences.Editor = it.putString(
            "session_started_with", "right"
    )

}
