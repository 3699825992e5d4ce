/*
 * A Function0 that, when invoked, calls openAppOnPlayStore on the given HomeActivity.
 */
package com.zaldetec.babyapp.ui.activites

import com.zaldetec.babyapp.util.openAppOnPlayStore

class ShowDialogAction(private val activity: HomeActivity) :  Function0<Unit> {
    override fun invoke() {
        activity.openAppOnPlayStore()
    }
}
