/*
 * Click handler that passes the click to the activity's normal back handling.
 */
package com.zaldetec.babyapp.ui.activites.signup

import android.view.View

class SignUpBackClickListener(private val activity: SignUpSelectCountryActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.onBackPressed()
    }

}
