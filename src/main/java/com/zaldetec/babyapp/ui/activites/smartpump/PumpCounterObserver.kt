/*
 * Turns each new seconds value from an observed source into updates on the smart pump screen. In
 * pumping mode, a value under 20 shows one snackbar offering a new session, and a value above 20
 * unpauses the counter. Otherwise the value becomes the activity's counter and the session start
 * time is saved if none is stored yet. The display is then refreshed, counting is switched on, and
 * the rotating animations start once. State is shared with the activity through its counter and
 * the isPumping, isStartAlertShown and isAnimationStarted flags.
 */
package com.zaldetec.babyapp.ui.activites.smartpump

import android.graphics.Color
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import cn.zaldetec.babyapp.R
import com.google.android.material.snackbar.Snackbar
import com.zaldetec.babyapp.util.AppPreferences
import com.zaldetec.babyapp.util.formatMinutesSeconds
import com.zaldetec.babyapp.util.setGone
import com.zaldetec.babyapp.util.setVisible

class PumpCounterObserver<T>(val activity: SmartPumpActivity) : Observer<T> {

    override fun onChanged(t: T) {
        // The cast throws ClassCastException for any non-Int value, so this observer only suits
        // integer sources.
        val seconds = t as Int
        if (activity.isPumping) {
            // A value of exactly 20 matches neither this test nor the one below, so it changes
            // nothing while pumping.
            if (!activity.isStartAlertShown && seconds < 20) {
                Snackbar.make(
                    activity.findViewById<Toolbar>(R.id.toolbar),
                    activity.getString(R.string.alert_start_new_session),
                    8000
                ).apply {
                    setAction(activity.getString(R.string.start), SmartPumpClickListener(this@PumpCounterObserver))
                    setActionTextColor(ContextCompat.getColor(activity, R.color.subTitle))
                    view.findViewById<TextView>(R.id.snackbar_text).setTextColor(Color.WHITE)
                    show()
                }
                // Setting the flag before returning stops the snackbar from showing again while
                // the flag stays true.
                activity.isStartAlertShown = true
                return
            }
            if (seconds > 20 && !activity.isStartAlertShown) {
                activity.setCounterPaused(false)
            }
        } else {
            activity.counter = seconds
            // A stored 0 means no start time is saved, so PumpTimeEditor records the current time
            // on the first such value.
            if (AppPreferences.instance.getLong("pump_time", 0L) == 0L) {
                AppPreferences.instance.edit(PumpTimeEditor)
            }
            when {
                activity.counter == 0 -> {
                    activity.resetTimer()
                    activity.findViewById<TextView>(R.id.tvBleCounter).text =
                        formatMinutesSeconds(activity.counter)
                }
                // 50 * 1000 is 50000, so a counter of 50001 takes this branch and 50000 does not.
                activity.counter > 50 * 1000 -> {
                    activity.findViewById<TextView>(R.id.tvChangePumpSettings).setGone()
                    activity.findViewById<Group>(R.id.gpSave).setVisible()
                    activity.findViewById<TextView>(R.id.tvBleCounter).text =
                        formatMinutesSeconds(activity.counter)
                    activity.resetTimer()
                }
            }
            // Writing the time again after the when refreshes the display for every value, even
            // when no branch matched.
            activity.findViewById<TextView>(R.id.tvBleCounter).text =
                formatMinutesSeconds(activity.counter)
            activity.setCounting(true)
            // The flag starts both animations only on the first value instead of restarting them
            // on every tick.
            if (!activity.isAnimationStarted) {
                activity.isAnimationStarted = true
                activity.findViewById<AppCompatImageView>(R.id.ivBleCounter)
                    .startAnimation(AnimationUtils.loadAnimation(activity, R.anim.rotate))
                activity.findViewById<AppCompatImageView>(R.id.ivBleCounterOverlay)
                    .startAnimation(
                        AnimationUtils.loadAnimation(
                            activity,
                            R.anim.rotate_reverse
                        )
                    )
            }
            activity.findViewById<TextView>(R.id.tvChangePumpSettings).setVisible()
            activity.findViewById<Group>(R.id.gpSave).setGone()
        }

    }
}
