/*
 * Routes a click on any view it is set on to the activity's back-press handling.
 */
package com.zaldetec.babyapp.ui.activites.non_smartpump

import android.view.View

class BackClickListener(private val activity: NonSmartpumpSessionActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.onBackPressed()
    }

}
