/*
 * Wraps a Boolean-taking lambda as a Function1 and passes the argument through unchanged.
 */
package com.zaldetec.babyapp.ui.activites

class BooleanActionWrapper(private val callback: (Boolean) -> Unit) : Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        callback.invoke(p1)
    }
}
