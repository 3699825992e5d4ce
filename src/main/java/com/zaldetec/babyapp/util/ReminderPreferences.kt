/*
 * Gives callers one object for reminder edits. Java code can also reach it through the instance
 * field, and its edit step passes the editor lambda straight on to AppPreferences.
 */
package com.zaldetec.babyapp.util

import android.content.SharedPreferences

/**
 * The reminder entries of the app's preferences (the default file, as AppPreferences): the time of
 * the next reminder, kept under "next_reminder" (0 when none is known; the edit steps that reset
 * it are ResetReminderEditorAction and the profile screen's clearNextReminder).
 */
object ReminderPreferences {

    /** Callers reach the object as ReminderPreferences.instance as well. */
    @JvmField
    val instance: ReminderPreferences = this

    /** Runs [func] on an editor of the preferences and applies it, as AppPreferences.edit does. */
    fun edit(func: SharedPreferences.Editor.() -> SharedPreferences.Editor) {
        // Nothing is kept or written here, so a reminder edit lands in the same preferences
        // AppPreferences writes.
        AppPreferences.edit(func)
    }
}
