/*
 * Reads and writes a private preferences file named com.zaldetec.wechat, kept apart from the
 * default preferences that AppPreferences uses. Edits and clearing are applied asynchronously.
 */
package com.zaldetec.babyapp.util

import android.content.Context
import android.content.SharedPreferences
import com.zaldetec.babyapp.ZaldetecApp

object WeChatPreferences {

    private val preference: SharedPreferences = ZaldetecApp.applicationContext().getSharedPreferences("com.zaldetec.wechat", Context.MODE_PRIVATE)

    /**
     * A null from the store, which can happen when defaultValue is null, comes back as an empty
     * string.
     */
    fun getString(key: String, defaultValue: String?): String {
        return preference.getString(key, defaultValue) ?: ""
    }

    fun edit(func: SharedPreferences.Editor.() -> SharedPreferences.Editor) {
        preference.edit().func().apply()
    }

    fun clear(){
        preference.edit().clear().apply()
    }

    /** Callers reach the object as WeChatPreferences.instance as well. */
    val instance: WeChatPreferences
        get() = this
}
