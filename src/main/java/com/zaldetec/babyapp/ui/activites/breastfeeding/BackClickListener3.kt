/*
 * Click listener that hands any click to the activity's back-press handling.
 */
package com.zaldetec.babyapp.ui.activites.breastfeeding

import android.view.View

internal class BackClickListener3(private val activity: BreastfeedActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.onBackPressed()
    }

}
