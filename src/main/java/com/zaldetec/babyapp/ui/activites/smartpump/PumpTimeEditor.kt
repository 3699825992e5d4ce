package com.zaldetec.babyapp.ui.activites.smartpump

import android.content.SharedPreferences
import java.util.Date

// Stores the current time as the start of the pumping session.
object PumpTimeEditor : (SharedPreferences.Editor) -> SharedPreferences.Editor {
    /**
     * Date().time is epoch milliseconds, matching the Long read back as "pump_time".
     */
    override fun invoke(editor: SharedPreferences.Editor): SharedPreferences.Editor {
        return editor.putLong("pump_time", Date().time)
    }

}
