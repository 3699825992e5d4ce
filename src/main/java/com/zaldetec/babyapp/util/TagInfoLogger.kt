/*
 * Logs the given message at info level under the given tag when invoked.
 */
package com.zaldetec.babyapp.util

import android.util.Log

class TagInfoLogger(
    private val tag: String,
    private val message: String
) : () -> Unit {
    override fun invoke() {
        Log.i(tag, message)
    }
}
