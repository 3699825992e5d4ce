/*
 * Routes every click on its view to the policy screen's back handling.
 */
package com.zaldetec.babyapp.ui.activites.signup

import android.view.View

class PolicyBackClickListener(private val activity: SignUpPolicyActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.onBackPressed()
    }

}
