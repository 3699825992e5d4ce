/*
 * Reacts to a new baby id by storing it on the breastfeeding activity and showing the matching
 * name. If the screen was opened from a notification for a different baby, it also warns that only
 * one breastfeeding session can run at a time. Any exception is printed and swallowed.
 */
package com.zaldetec.babyapp.ui.activites.breastfeeding

import android.widget.TextView
import androidx.lifecycle.Observer
import cn.zaldetec.babyapp.R
import com.zaldetec.babyapp.util.getBabyName
import com.zaldetec.babyapp.util.getBabyNumber

internal class BabyIdObserver(private val activity: BreastfeedActivity) : Observer<String> {
    override fun onChanged(t: String) {
        try {
            if (t.isNotEmpty()) {
                activity.selectedBabyId = t
                // getBabyNumber is treated as one-based, so number 1 maps to index 0 of babyNames.
                activity.selectedBabyIndex = getBabyNumber(t) - 1
                val tvSelectBaby = activity.findViewById<TextView>(R.id.tvSelectBaby)
                tvSelectBaby.text = activity.babyNames[activity.selectedBabyIndex]

                // Clearing fromNotification and babyId makes the warning appear once, not on every
                // later id change.
                if (activity.fromNotification && activity.selectedBabyId != activity.babyId) {
                    activity.fromNotification = false
                    activity.babyId = ""
                    activity.showAlertDialog(
                            activity.getString(
                                    R.string.error_single_breastfeeding_at_a_time,
                                    getBabyName(activity.selectedBabyId)
                            ), null, null, null, null, NoOpAction.instance)
                }
            }
        } catch (appException: Exception){
            appException.printStackTrace()
        }
    }

}
