/*
 * Editor step that records left as session_started_with, which TotalTimeObserver reads to label
 * the session.
 */
package com.zaldetec.babyapp.ui.activites.breastfeeding

import android.content.SharedPreferences

internal object PutLeftStartEditor : (SharedPreferences.Editor) -> SharedPreferences.Editor {
    override fun invoke(it: SharedPreferences.Editor): SharedPreferences.Editor = it.putString(
            "session_started_with", "left"
    )

}
