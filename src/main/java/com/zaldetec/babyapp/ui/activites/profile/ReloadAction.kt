/*
 * Callback that retries by running the profile activity's save handler again.
 */
package com.zaldetec.babyapp.ui.activites.profile

class ReloadAction(private val activity: BabyProfileActivity) : () -> Unit {
    override fun invoke() {
        activity.onSaveClicked()
    }
}
