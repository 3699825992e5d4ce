/*
 * No-argument callback that does nothing, for places that require an action.
 */
package com.zaldetec.babyapp.ui.activites.profile

internal object EmptyLambda: () -> Unit{
    override fun invoke() {
        //Pure method
    }
}
