/*
 * Click handler that passes the click to the review screen's back handling.
 */
package com.zaldetec.babyapp.ui.activites.smartpump

import android.view.View

class ReviewPumpBackClickListener(private val activity: ReviewPumpActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.onBackPressed()
    }

}
