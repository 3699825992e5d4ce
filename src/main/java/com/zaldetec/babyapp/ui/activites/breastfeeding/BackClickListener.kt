/*
 * Makes a click on any view it is attached to run the review activity's own back handling.
 */
package com.zaldetec.babyapp.ui.activites.breastfeeding

import android.view.View

class BackClickListener(private val activity: BreastfeedReviewActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        activity.onBackPressed()
    }
}
