/*
 * Sends up-arrow presses through onBackPressed rather than finish, so both ways out behave alike.
 */
package com.zaldetec.babyapp.ui.activites.diapers

import android.view.View

/**
 * The toolbar's up arrow: goes through the screen's own back handling, which asks before
 * discarding an entry.
 */
class BackClickListener(private val activity: DiapersActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.onBackPressed()
    }
}
