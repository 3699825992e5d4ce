/*
 * Function object that logs its message at error level, tagged with the service's canonical class
 * name.
 */
package com.zaldetec.babyapp.util

import android.app.Service
import android.util.Log

class ServiceErrorLogger(
    private val service: Service,
    private val message: String
) : () -> Unit {
    override fun invoke() {
        Log.e(service.javaClass.canonicalName, message)
    }
}
