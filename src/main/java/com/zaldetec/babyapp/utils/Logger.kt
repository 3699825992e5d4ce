/*
 * Writes a message at debug level to Android's log under the given tag.
 */
package com.zaldetec.babyapp.utils

import android.util.Log

/**
 * Debug logging under a tag.
 */
object Logger {
    @JvmStatic
    fun log(tag: String, message: String) {
        Log.d(tag, message)
    }
}
