/*
 * Sends toolbar navigation clicks to the feedback activity's back handling.
 */
package com.zaldetec.babyapp.ui.activites.feedback

import android.view.View

class FeedbackBackListener(val activity: FeedbackActivity) : View.OnClickListener{

    override fun onClick(v: View?) {
        activity.onBackPressed()
    }

}
