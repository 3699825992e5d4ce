/*
 * Logs the given message at error level under the given tag when invoked.
 */
package com.zaldetec.babyapp.util

import android.util.Log

class TagErrorLogger(
    private val tag: String,
    private val message: String
) : () -> Unit {
    override fun invoke() {
        Log.e(tag, message)
    }
}
