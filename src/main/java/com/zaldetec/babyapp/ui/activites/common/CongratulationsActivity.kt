/*
 * Congratulates the user on a saved entry and routes them onward. The "activity" label fills the
 * message. Both buttons hand their work to CongratulationsClickListener, and the kind number
 * decides what it does. openActivity and trackActivityType take the activity as an argument, so
 * code outside the activity can start the next screen and log the choice.
 */
package com.zaldetec.babyapp.ui.activites.common

import android.os.Bundle
import android.widget.TextView
import cn.zaldetec.babyapp.R
import com.google.android.material.button.MaterialButton
import com.zaldetec.babyapp.ui.activites.BaseActivity
import com.zaldetec.babyapp.ui.activites.HomeActivity
import com.zaldetec.babyapp.util.AnalyticsHelper

/**
 * Shown once an entry is saved (a feed, pumping, water, growth...). The extras say what was saved:
 * "activity" (its label), and what the next reminder needs: "pump_timestamp", "baby_id",
 * "is_child", "from_user".
 *
 * "Set a reminder" opens AddReminder with those extras (CongratulationsClickListener, kind 1);
 * "Done" and Back go home with a cleared stack, since the log screen behind is finished with.
 */
class CongratulationsActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_congratulations)

        val activityLabel = intent?.getStringExtra("activity")
        val message = findViewById<TextView>(R.id.tvCongratsMessage)
        // When the label is missing or empty, the message is blank. The formatted string is never
        // shown with an empty placeholder.
        message.text = if (activityLabel.isNullOrEmpty()) "" else getString(R.string.congratulations_saved, activityLabel)

        // Both buttons use one listener class, and the kind number alone selects what a press
        // does.
        findViewById<MaterialButton>(R.id.mbCongratsReminder).setOnClickListener(CongratulationsClickListener(1, this))
        findViewById<MaterialButton>(R.id.mbCongratsDone).setOnClickListener(CongratulationsClickListener(0, this))
    }

    override fun onBackPressed() {
        // super.onBackPressed is never called, so Back never simply reveals the screen below.
        launchActivityWithClearStack(HomeActivity::class.java)
    }

    /** Opens [activity] with [data] as its extras. */
    fun openActivity(activity: Class<*>, data: Bundle?) {
        // Goes through BaseActivity's startActivityFromLeft, the same call the diaper observer
        // uses to open this screen.
        startActivityFromLeft(activity, data)
    }

    companion object {
        /**
         * Logs that the user goes on to set the next reminder, under the event of the kind of entry
         * just saved ("activity"). Kinds without such an event (growth) log nothing.
         */
        @JvmStatic
        fun trackActivityType(activity: CongratulationsActivity) {
            // The extra is matched against localized strings, so it must hold exactly the text the
            // saving screen took from the same resource. Any other text, or a null extra, falls to
            // else and returns before anything is logged.
            val logger = when (activity.intent?.getStringExtra("activity")) {
                activity.getString(R.string.bottlefeeding_label) -> SessionAnalyticsLogger.BOTTLE_FEED_LOGGER
                activity.getString(R.string.breastfeeding_label) -> SessionAnalyticsLogger.BREAST_FEED_LOGGER
                activity.getString(R.string.reminder_smart_pump) -> SessionAnalyticsLogger.SMART_PUMP_LOGGER
                activity.getString(R.string.reminder_non_smart_pump) -> SessionAnalyticsLogger.NON_SMART_PUMP_LOGGER
                // Both diaper labels map to one logger. The diaper screen sends reminder_diaper,
                // which lands here.
                activity.getString(R.string.reminder_diaper),
                activity.getString(R.string.diaper_label) -> SessionAnalyticsLogger.DIAPER_LOGGER
                activity.getString(R.string.reminder_water) -> SessionAnalyticsLogger.WATER_INTAKE_LOGGER
                else -> null
            } ?: return
            // The block's receiver, on which logEvent is called elsewhere, is passed on to the
            // chosen logger.
            AnalyticsHelper.withFirebaseAnalytics { logger.invoke(this) }
        }
    }
}
