/*
 * Function object that logs its message at debug level, tagged with the service's canonical class
 * name.
 */
package com.zaldetec.babyapp.util

import android.app.Service
import android.util.Log

class ServiceDebugLogger(
    private val service: Service,
    private val message: String
) : () -> Unit {
    override fun invoke() {
        Log.d(service.javaClass.canonicalName, message)
    }
}
