/*
 * Editor step that puts the given serial under pump_sl_no and returns the same editor.
 * ProfileResponseObserver passes it to AppPreferences.instance.edit.
 */
package com.zaldetec.babyapp.ui.dashboard

import android.content.SharedPreferences

internal class PumpSerialEditorLambda(private val serialNo: String) : (SharedPreferences.Editor) -> SharedPreferences.Editor {
    override fun invoke(editor: SharedPreferences.Editor): SharedPreferences.Editor {
        return editor.putString("pump_sl_no", serialNo)
    }
}
