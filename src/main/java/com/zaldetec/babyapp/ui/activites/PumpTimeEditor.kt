/*
 * A SharedPreferences editor step that stores the current time in milliseconds under pump_time and
 * returns the editor for chaining.
 */
package com.zaldetec.babyapp.ui.activites

import android.content.SharedPreferences
import java.util.Date

object PumpTimeEditor: (SharedPreferences.Editor)->SharedPreferences.Editor {
    override fun invoke(editor: SharedPreferences.Editor): SharedPreferences.Editor {
        return editor.putLong("pump_time", Date().time)
    }
}
