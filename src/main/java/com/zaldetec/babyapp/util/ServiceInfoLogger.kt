/*
 * Function object that logs its message at info level, tagged with the service's canonical class
 * name.
 */
package com.zaldetec.babyapp.util

import android.app.Service
import android.util.Log

class ServiceInfoLogger(
    private val service: Service,
    private val message: String
) : () -> Unit {
    override fun invoke() {
        Log.i(service.javaClass.canonicalName, message)
    }
}
