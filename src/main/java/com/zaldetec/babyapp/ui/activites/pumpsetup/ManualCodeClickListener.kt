/*
 * Each click on the attached view opens the manual code entry screen through the verify activity's
 * startActivityFromLeft.
 */
package com.zaldetec.babyapp.ui.activites.pumpsetup

import android.view.View

internal class ManualCodeClickListener(val activity: VerifyPumpActivity) : View.OnClickListener {

    override fun onClick(view: View?) {
        activity.startActivityFromLeft(ManualQRCodeActivity::class.java)
    }
}
