package com.zaldetec.babyapp.util

import android.content.SharedPreferences
import android.preference.PreferenceManager
import com.zaldetec.babyapp.ZaldetecApp

object AppPreferences {

    /**
     * The default shared preferences are read once, when this object is first used.
     */
    private val preference: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(ZaldetecApp.applicationContext())

    /**
     * A missing key with a null default returns "" instead of null, so callers never get null.
     */
    fun getString(key: String, defaultValue: String?): String {
        return preference.getString(key, defaultValue) ?: ""
    }

    fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return preference.getBoolean(key, defaultValue)
    }

    fun getLong(key: String, defaultValue: Long): Long {
        return preference.getLong(key, defaultValue)
    }

    fun getInt(key : String, defaultValue: Int): Int{
        return preference.getInt(key,defaultValue)
    }

    /**
     * The edit is committed with apply, which is asynchronous; a read right after sees the
     * in-memory value.
     */
    fun edit(func: SharedPreferences.Editor.() -> SharedPreferences.Editor) {
        preference.edit().func().apply()
    }

    fun clear(){
        preference.edit().clear().apply()
    }

    /** Callers reach the object as AppPreferences.instance as well. */
    @JvmField
    val instance: AppPreferences = this

    /**
     * An edit step written in Java (a raw Function1 given the editor, as the *PreferenceEditor
     * classes are): the step runs on a new editor, which is then applied like [edit]'s.
     */
    @JvmName("editWith")
    fun edit(editStep: Function1<in SharedPreferences.Editor, *>) {
        val editor = preference.edit()
        editStep.invoke(editor)
        editor.apply()
    }
}
