/*
 * Routes a tap on the back view through the activity's normal back handling.
 */
package com.zaldetec.babyapp.ui.activites.growth

import android.view.View

class BackClickListener(private val activity: GrowthActivity): View.OnClickListener {

    override fun onClick(view: View?) { activity.onBackPressed() }
}
