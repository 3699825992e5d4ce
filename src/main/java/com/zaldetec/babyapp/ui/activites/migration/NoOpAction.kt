/*
 * Action with an empty body, used where a callback is required.
 */
package com.zaldetec.babyapp.ui.activites.migration

internal class NoOpAction : () -> Unit {

    override fun invoke() {

    }

    companion object {
        val instance = NoOpAction()
    }
}
