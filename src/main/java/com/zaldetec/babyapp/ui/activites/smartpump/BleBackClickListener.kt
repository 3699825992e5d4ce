/*
 * The arrow goes through onBackPressed, so whatever back handling the connection screen has also
 * runs for the arrow.
 */
package com.zaldetec.babyapp.ui.activites.smartpump

import android.view.View

/** The connection screen's toolbar back arrow: the same as the system back button. */
class BleBackClickListener(private val activity: BleConnectionActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.onBackPressed()
    }
}
