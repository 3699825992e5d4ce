/*
 * Handles taps on the dashboard mom/baby toggle. It logs an analytics event, opens the baby
 * selector anchored on the tvToolSelected view, and writes the chosen value back into the host's
 * selectedType.
 */
package com.zaldetec.babyapp.ui.dashboard

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import cn.zaldetec.babyapp.R
import com.zaldetec.babyapp.util.AnalyticsHelper
import com.zaldetec.babyapp.util.AppPreferences
import com.zaldetec.babyapp.util.BabySelectorPopup
import com.zaldetec.babyapp.util.showBabySelector

internal class MomBabyToggleClickListener(private val host: DashboardFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        AnalyticsHelper.withFirebaseAnalytics(MomBabyToggleLogLambda)
        // The current choice comes from the selected_type preference and falls back to 1 when
        // unset.
        BabySelectorPopup.instance.showBabySelector(
            host.requireView().findViewById<AppCompatTextView>(R.id.tvToolSelected),
            host.requireContext(),
            AppPreferences.instance.getInt("selected_type", 1),
            selectionHandler = {
                host.selectedType = it
            }
        )
    }

}
