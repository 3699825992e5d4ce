/*
 * Editor step that overwrites "pump_sl_no" with an empty string and returns the same editor for
 * chaining.
 */
package com.zaldetec.babyapp.ui.activites.settings

import android.content.SharedPreferences

internal object ClearPumpSerialAction : ((SharedPreferences.Editor) -> SharedPreferences.Editor)  {
    override fun invoke(editor: SharedPreferences.Editor): SharedPreferences.Editor {
        return editor.putString("pump_sl_no", "")
    }
}
