/*
 * Shared do-nothing callback object for callers that need a no-op.
 */
package com.zaldetec.babyapp.ui.activites.profile

internal object EmptyUnitLambda: () -> Unit{
    override fun invoke() {
        //Pure method
    }
}
