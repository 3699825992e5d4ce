/*
 * Routes a view click to the profile activity's back-press handling.
 */
package com.zaldetec.babyapp.ui.activites.profile

import android.view.View

class BackClickListener(private val activity: BabyProfileActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.onBackPressed()
    }

}
