/*
 * On any click, calls completeUpdate on the AppUpdateManager returned by the given HomeActivity.
 */
package com.zaldetec.babyapp.ui.activites

import android.view.View

class CompleteUpdateClickListener(private val homeActivity: HomeActivity): View.OnClickListener {
    override fun onClick(view: View) {
        homeActivity.getAppUpdateManager().completeUpdate()
    }
}
