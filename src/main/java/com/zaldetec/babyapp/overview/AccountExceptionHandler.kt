/*
 * Logs the localized message of any exception that escapes a coroutine using this handler, and
 * does not rethrow it.
 */
package com.zaldetec.babyapp.overview

import com.zaldetec.babyapp.util.logErrorTag
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Give it CoroutineExceptionHandler.Key so that launch finds it as the context's exception
 * handler.
 */
class AccountExceptionHandler(key: CoroutineContext.Key<*>) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        logErrorTag("Coroutine exception", exception.localizedMessage)
    }
}
