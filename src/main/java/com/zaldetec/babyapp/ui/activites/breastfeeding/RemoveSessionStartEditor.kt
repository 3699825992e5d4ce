/*
 * Editor step that deletes started_at, undoing PutSessionStartTimeEditor, and returns the editor.
 */
package com.zaldetec.babyapp.ui.activites.breastfeeding

import android.content.SharedPreferences

internal object RemoveSessionStartEditor : (SharedPreferences.Editor) -> SharedPreferences.Editor {
    override fun invoke(it: SharedPreferences.Editor): SharedPreferences.Editor = it.remove("started_at")

}
