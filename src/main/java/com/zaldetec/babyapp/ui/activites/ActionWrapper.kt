/*
 * Wraps a no-argument lambda as a Function0; invoke simply runs it.
 */
package com.zaldetec.babyapp.ui.activites

class ActionWrapper(private val callback: () -> Unit) : Function0<Unit> {
    override fun invoke() {
        callback.invoke()
    }
}
