/*
 * Editor step that writes false under "is_metric" and returns the same editor for chaining.
 */
package com.zaldetec.babyapp.ui.activites.settings

import android.content.SharedPreferences

internal object SetMetricFalseAction: ((SharedPreferences.Editor) -> SharedPreferences.Editor) {
    override fun invoke(editor: SharedPreferences.Editor): SharedPreferences.Editor {
        return editor.putBoolean("is_metric", false)
    }
}
