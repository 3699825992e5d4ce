/*
 * A shared no-argument callback whose invoke does nothing.
 */
package com.zaldetec.babyapp.ui.activites.pumpsetup

internal object UnitAction : () -> Unit {
    override fun invoke() {

    }
}
