/*
 * When a coroutine running with this handler throws, it logs the error. It then has the overview
 * view model post a summary of whatever its counters hold, for users or for the baby depending on
 * the mode. Finally it resets the counters.
 */
package com.zaldetec.babyapp.overview

import android.util.Log
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class OverviewExceptionHandler(key: CoroutineContext.Key<*>, private val overview: OverviewViewModel) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Log.e("Exc", exception.localizedMessage ?: " \n${exception.printStackTrace()}")
        if (overview.isForUsers()) {
            overview.computeUsers()
        } else {
            overview.computeBaby()
        }
        overview.resetCounters()
    }
}
