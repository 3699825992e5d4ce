/*
 * Builds a RecyclerView timeline from a mixed list of logged events and reminders, choosing one of
 * four row layouts for each item. getItemViewType maps an event's activity type to a view type.
 * onCreateViewHolder inflates the matching layout and records the parent's context, and
 * onBindViewHolder passes the item to that holder's bind method. Event rows format volumes or
 * durations through UnitSettings.measurement. Reminders, and events of any other type, render
 * through NotificationViewHolder, which picks the icon, the color and a left or right placement
 * from the activity type. Taps report the item at the holder's current adapter position to the
 * caller's OnTimelineClickListener.
 */
package com.zaldetec.babyapp.timeline

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import cn.zaldetec.babyapp.R
import app.graphql.UserEventsQuery as GetUserEventsQuery
import com.zaldetec.babyapp.timeline.UserRecurringReminders as GetUserRecurringRemindersQuery
import app.graphql.GetUserRemindersQuery
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.zaldetec.babyapp.RestApi.weChatAuthService.hide
import com.zaldetec.babyapp.RestApi.weChatAuthService.show
import com.zaldetec.babyapp.ui.activites.reminders.ReminderUtils
import com.zaldetec.babyapp.ui.custom.VerticalTextView
import com.zaldetec.babyapp.util.formatMinutesSeconds
import com.zaldetec.babyapp.util.parseDateAndTimeToMillis
import com.zaldetec.babyapp.util.parseDateTimeToMillis
import com.zaldetec.babyapp.util.setTimeLabel
import com.zaldetec.babyapp.units.UnitSettings
import app.baby.BreastSide
import com.zaldetec.babyapp.timeline.TimelineFeedingTypes as FeedingType
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Calendar
import java.util.Date

/**
 * The list is held by reference and read again at every bind and click, so the caller must notify
 * the adapter after changing it. Elements must be events, reminders or recurring reminders,
 * because any other type reaches the recurring-reminder cast in onBindViewHolder and throws
 * ClassCastException.
 */
class TimelineAdapter(
    private val mTimelineList: ArrayList<Any>,
    private val mTimelineClickListener: OnTimelineClickListener,
    private val mContext: Context,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Set from the parent in onCreateViewHolder, so it is present before any holder binds.
     * PumpViewHolder dereferences it with !!, while NotificationViewHolder skips its label and
     * colors when it is null.
     */
    private var parentContext: Context? = null

    /**
     * Receives the raw list element, either an event or a reminder, when a row's edit icon or
     * notification button is tapped.
     */
    interface OnTimelineClickListener {
        fun onTimelineClick(item: Any)
    }

    /**
     * Passing parent gives the row layout params from the RecyclerView without attaching it,
     * because RecyclerView attaches rows itself.
     */
    fun inflate(parent: ViewGroup, resource: Int, attachToRoot: Boolean = false): View {
        return LayoutInflater.from(parent.context).inflate(resource, parent, attachToRoot)
    }

    override fun getItemCount(): Int = mTimelineList.size

    // View types: 0 water, 1 pump, 2 breastfeed, 3 reminder notification
    override fun getItemViewType(position: Int): Int {
        // Only events are mapped by activity type, and every non-event item gets 3. For example, a
        // BREASTFEED event yields 2, while a BOTTLEFEED event yields 3.
        val item = mTimelineList[position]
        if (item is GetUserEventsQuery.GetUserEvent) {
            return when (item.activityType()) {
                FeedingType.SMARTPUMP -> 1
                FeedingType.NONSMARTPUMP -> 1
                FeedingType.BREASTFEED -> 2
                FeedingType.WATERINTAKE -> 0
                else -> 3
            }
        }
        return 3
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Dispatch relies on the holder that getItemViewType caused to be created, so the two
        // mappings must be kept in step.
        val obj = mTimelineList[position]
        if (obj is GetUserEventsQuery.GetUserEvent) {
            when (holder) {
                is WaterViewHolder -> {
                    holder.bind(obj)
                }

                is BreastfeedViewHolder -> {
                    holder.bind(obj)
                }

                is PumpViewHolder -> {
                    holder.bind(obj)
                }

                is NotificationViewHolder -> {
                    // Events without a dedicated layout are shown as notifications with a null
                    // repeat flag, so their repeat icon stays hidden.
                    holder.bind(parseDateTimeToMillis(obj.eventTime()), obj.activityType(), null)
                }
            }
        } else {
            when (obj) {
                is GetUserRemindersQuery.GetUserReminder -> {
                    val time =
                        parseDateAndTimeToMillis(obj.startDate(), obj.eventTime())
                    // The cast holds because getItemViewType returns 3, the notification layout,
                    // for every item that is not an event.
                    holder as NotificationViewHolder
                    holder.bind(time, obj.activityType(), obj.recurring())
                }

                else -> {
                    // Any element that is neither an event nor a plain reminder is treated as a
                    // recurring reminder.
                    val recObj = obj as GetUserRecurringRemindersQuery.GetUserRecurringReminder

                    // There are three cases. A recurring item with rrule "RECURRING" uses its
                    // start date plus its reminder time, moved forward a day if that moment has
                    // passed. Any other recurring item uses its end date plus its reminder time. A
                    // non-recurring item uses its start date plus its reminder time.
                    val time = if (recObj.recurring() == true) {
                        val dateTimeText =
                            parseDateAndTimeToMillis(recObj.startDate(), recObj.reminderTime())
                        if (recObj.rrule() == "RECURRING") {
                            val cal = Calendar.getInstance()
                            cal.timeInMillis = dateTimeText
                            val currDate = Date()
                            // Example: a start of yesterday at 08:00, seen at 10:00 today, is
                            // shown as today at 08:00. Only one day is added, so a start two or
                            // more days back still lands in the past.
                            if (currDate.after(Date(dateTimeText))) {
                                cal.add(Calendar.DAY_OF_MONTH, 1)
                            }
                            cal.timeInMillis
                        } else {
                            val dateTime =
                                parseDateAndTimeToMillis(recObj.endDate(), recObj.reminderTime())
                            val cal = Calendar.getInstance()
                            cal.timeInMillis = dateTime
                            cal.timeInMillis
                        }
                    } else {
                        parseDateAndTimeToMillis(recObj.startDate(), recObj.reminderTime())
                    }
                    // With a null activity type, bind takes its fallback branch, which gives the
                    // water icon and color in the left-side layout. The null repeat flag hides the
                    // repeat icon.
                    val activityType = null
                    val rRule = null

                    holder as NotificationViewHolder
                    holder.bind(time, activityType, rRule)
                }
            }
        }

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        parentContext = parent.context
        // Any view type other than 0, 2 and 3 gets the pump layout, and in practice that is 1.
        return when (viewType) {
            0 -> {
                val view = inflate(parent, R.layout.timeline_water)
                WaterViewHolder(view)
            }

            2 -> {
                val view = inflate(parent, R.layout.timeline_breastfeed)
                BreastfeedViewHolder(view)
            }

            3 -> {
                val view = inflate(parent, R.layout.timeline_left_notification)
                NotificationViewHolder(view)
            }

            else -> {
                val view = inflate(parent, R.layout.timeline_pump)
                PumpViewHolder(view)
            }
        }
    }

    /**
     * Shows an event's time and its total water volume in the current unit system.
     */
    inner class WaterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val tvWaterTime = itemView.findViewById<TextView>(R.id.tvWaterTime)
        private val tvTimelineWater = itemView.findViewById<TextView>(R.id.tvTimelineWater)
        private val ivWaterEdit = itemView.findViewById<AppCompatImageView>(R.id.ivWaterEdit)
        private val fabWater = itemView.findViewById<FloatingActionButton>(R.id.fabWater)

        /**
         * Both controls end in a report: the round button clicks the edit icon, and the edit
         * icon's listener reports the item.
         */
        init {
            fabWater.setOnClickListener(WaterClickListener(0))
            ivWaterEdit.setOnClickListener(WaterClickListener(1))
        }

        // 0: the button forwards to the edit icon; otherwise the item is reported
        inner class WaterClickListener(private val position: Int) : View.OnClickListener {
            override fun onClick(view: View) {
                if (position == 0) {
                    ivWaterEdit.performClick()
                } else
                    mTimelineClickListener.onTimelineClick(mTimelineList[adapterPosition])
            }
        }

        @SuppressLint("SetTextI18n")
        fun bind(data: GetUserEventsQuery.GetUserEvent) {
            val time = parseDateTimeToMillis(data.eventTime())
            setTimeLabel(tvWaterTime, time)
            val obj = data.asWaterIntakeEvent()
            // For an event that is not a water-intake event, the volume text is left untouched, so
            // a recycled row keeps the text from its previous item.
            if (obj != null) {
                val measurement = UnitSettings.measurement
                // Each container count, treated as 0 when absent, is multiplied by that
                // container's size in the active measurement. Example: 2 glasses and 1 bottle give
                // 2 × cupSize + pintSize.
                val totalIntake = ((obj.glassCount()?.toInt()
                    ?: 0) * measurement.cupSize) + ((obj.sodaWaterCount()?.toInt()
                    ?: 0) * measurement.twelveOunceSize) + ((obj.bottleCount()?.toInt()
                    ?: 0) * measurement.pintSize) + ((obj.bottle1ltCount()?.toInt()
                    ?: 0) * measurement.quartSize)
                val unitText = measurement.getVolumeUnit(mContext)
                tvTimelineWater.text = "$totalIntake $unitText"
            }
        }
    }

    /**
     * Shows a pump event's time, its title, both side volumes and their total.
     */
    inner class PumpViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val tvPumpTime = itemView.findViewById<TextView>(R.id.tvPumpTime)
        private val tvTimelinePumpTitle = itemView.findViewById<TextView>(R.id.tvTimelinePumpTitle)
        private val tvPumpLeft = itemView.findViewById<TextView>(R.id.tvPumpLeft)
        private val tvPumpRight = itemView.findViewById<TextView>(R.id.tvPumpRight)
        private val tvPumpTotal = itemView.findViewById<TextView>(R.id.tvPumpTotal)
        private val ivPumpEdit = itemView.findViewById<AppCompatImageView>(R.id.ivPumpEdit)
        private val fabPump = itemView.findViewById<FloatingActionButton>(R.id.fabPump)
        init {
            fabPump.setOnClickListener(PumpClickListener(0))
            ivPumpEdit.setOnClickListener(PumpClickListener(1))
        }

        // 0: the button forwards to the edit icon; otherwise the item is reported
        inner class PumpClickListener(private val position: Int) : View.OnClickListener {
            override fun onClick(view: View) {
                if (position == 0) {
                    ivPumpEdit.performClick()
                } else
                    mTimelineClickListener.onTimelineClick(mTimelineList[adapterPosition])
            }
        }

        fun bind(data: GetUserEventsQuery.GetUserEvent) {
            val time = parseDateTimeToMillis(data.eventTime())
            setTimeLabel(tvPumpTime, time)
            val measurement = UnitSettings.measurement
            // SMARTPUMP events read the smart-pump fields. Every other pump type, in practice
            // NONSMARTPUMP since only pump types get view type 1, reads the non-smart fields. A
            // missing event or quantity counts as 0.0.
            val sVal = if (data.activityType() == FeedingType.SMARTPUMP) {
                val obj = data.asSmartpumpEvent()
                val l = obj?.leftQuantity() ?: 0.0
                val r = obj?.rightQuantity() ?: 0.0
                tvPumpLeft.text =
                    measurement.formatVolume(measurement.roundVolume(l), mContext)
                tvPumpRight.text =
                    measurement.formatVolume(measurement.roundVolume(r), mContext)
                // Each side is rounded first, then summed, then set to one decimal with HALF_UP,
                // so the total agrees with the shown sides. Example: 0.1 + 0.2, whose double sum
                // is 0.30000000000000004, becomes 0.3.
                tvPumpTotal.text = measurement.formatVolume(BigDecimal(measurement.roundVolume(l) + measurement.roundVolume(r)).setScale(1, RoundingMode.HALF_UP).toDouble(), mContext)
                // The branch's last expression becomes the title, and it reads the context stored
                // by onCreateViewHolder.
                parentContext!!.getString(R.string.sheet_smartpump)
            } else {
                val obj = data.asNonSmartpumpEvent()
                val l = obj?.leftQuantity() ?: 0.0
                val r = obj?.rightQuantity() ?: 0.0
                tvPumpLeft.text =
                    if (l == 0.0) measurement.formatVolume(measurement.roundVolume(l), mContext)
                    else measurement.formatVolume(measurement.roundVolume(l), mContext)
                tvPumpRight.text =
                    measurement.formatVolume(measurement.roundVolume(r), mContext).let{if (r==0.0)it.replace(".0", "") else it}
                tvPumpTotal.text = measurement.formatVolume(BigDecimal(measurement.roundVolume(l) + measurement.roundVolume(r)).setScale(1, RoundingMode.HALF_UP).toDouble(), mContext)
                parentContext!!.getString(R.string.sheet_non_smartpump)
            }
            tvTimelinePumpTitle.text = sVal
        }
    }

    /**
     * Shows a breastfeeding event's time, its per-side and total durations, and which side it
     * started on.
     */
    inner class BreastfeedViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val tvBreastfeedTime = itemView.findViewById<TextView>(R.id.tvBreastfeedTime)
        private val tvBreastfeedLeft = itemView.findViewById<TextView>(R.id.tvBreastfeedLeft)
        private val tvBreastfeedRight = itemView.findViewById<TextView>(R.id.tvBreastfeedRight)
        private val tvBreastfeedTotal = itemView.findViewById<TextView>(R.id.tvBreastfeedTotal)
        private val tvLeftStart = itemView.findViewById<VerticalTextView>(R.id.tvLeftStart)
        private val tvRightStart = itemView.findViewById<VerticalTextView>(R.id.tvRightStart)
        private val breastFeedEdit = itemView.findViewById<AppCompatImageView>(R.id.breast_feed_edit)
        private val fabBreastfeed = itemView.findViewById<FloatingActionButton>(R.id.fabBreastfeed)
        init {
            fabBreastfeed.setOnClickListener(BreastfeedClickListener(0))
            breastFeedEdit.setOnClickListener(BreastfeedClickListener(1))
        }

        // 0: the button forwards to the edit icon; otherwise the item is reported
        inner class BreastfeedClickListener(private val position: Int) : View.OnClickListener {
            override fun onClick(view: View) {
                if (position == 0) {
                    breastFeedEdit.performClick()
                } else
                    mTimelineClickListener.onTimelineClick(mTimelineList[adapterPosition])
            }
        }

        fun bind(data: GetUserEventsQuery.GetUserEvent) {
            val time = parseDateTimeToMillis(data.eventTime())
            setTimeLabel(tvBreastfeedTime, time)
            val obj = data.asBreastFeedEvent()
            // Absent durations count as 0.0. toInt truncates rather than rounds before
            // formatMinutesSeconds.
            val l = obj?.leftDuration() ?: 0.0
            val r = obj?.rightDuration() ?: 0.0
            tvBreastfeedLeft.text =
                l.toInt()
                    .formatMinutesSeconds()
            tvBreastfeedRight.text =
                r.toInt()
                    .formatMinutesSeconds()
            // The sum is taken before truncation, so the total can exceed the sum of the shown
            // sides by one. Example: 1.6 and 1.6 show as 1 and 1, but 3.2 gives a total of 3.
            tvBreastfeedTotal.text = ((l + r).toInt()).formatMinutesSeconds()
            // Only LEFT shows the left marker. Any other start side, or a missing breastfeed
            // event, shows the right marker.
            if (obj?.startSide() == BreastSide.LEFT) {
                tvLeftStart.show()
                tvRightStart.hide()
            } else {
                tvRightStart.show()
                tvLeftStart.hide()
            }
        }
    }

    /**
     * Renders a reminder or an unlisted event as a notification row, either on the left or the
     * right of the timeline.
     */
    inner class NotificationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val tvLeftNotTime = itemView.findViewById<TextView>(R.id.tvLeftNotTime)
        private val tvNotification = itemView.findViewById<TextView>(R.id.tvNotification)
        private val fabNotification = itemView.findViewById<FloatingActionButton>(R.id.fabNotification)
        private val ivNotMiss = itemView.findViewById<AppCompatImageView>(R.id.ivNotMiss)
        private val tvRightNotTime = itemView.findViewById<TextView>(R.id.tvRightNotTime)
        private val tvRightNotification = itemView.findViewById<TextView>(R.id.tvRightNotification)
        private val ivRightNotMiss = itemView.findViewById<AppCompatImageView>(R.id.ivRightNotMiss)
        init {
            // Only the round button reports a tap, and this row has no edit icon.
            fabNotification.setOnClickListener(NotificationClickListener())
        }

        inner class NotificationClickListener() : View.OnClickListener {
            override fun onClick(view: View) = mTimelineClickListener.onTimelineClick(mTimelineList[adapterPosition])
        }

        /**
         * Runs in two steps: first pick an icon and color for the activity type, then pick the
         * side. A non-null rRule only controls the repeat icon.
         */
        fun bind(time: Long, activityType: app.baby.FeedingType?, rRule: Boolean?) {
            val icon: Int
            val color: Int
            // OTHER pairs the diaper icon with the water color. Unlisted or null types fall back
            // to the water icon and color.
            when (activityType) {
                FeedingType.BREASTFEED -> {
                    icon = R.drawable.ic_timeline_breastfeed
                    color = R.color.breastfeed_header
                }
                FeedingType.WATERINTAKE -> {
                    icon = R.drawable.ic_timeline_water
                    color = R.color.water_header
                }
                FeedingType.NONSMARTPUMP, FeedingType.SMARTPUMP -> {
                    icon = R.drawable.ic_timeline_pump
                    color = R.color.pumping_header
                }
                FeedingType.OTHER -> {
                    icon = R.drawable.ic_timeline_diaper
                    color = R.color.water_header
                }
                FeedingType.BOTTLEFEED -> {
                    icon = R.drawable.ic_timeline_bottlefeed
                    color = R.color.bottlefeed_header
                }
                else -> {
                    icon = R.drawable.ic_timeline_water
                    color = R.color.water_header
                }
            }
            // Breastfeed and pump types go on the right, and everything else goes on the left.
            // Both sides' views are toggled on every bind because rows are recycled.
            when (activityType) {
                FeedingType.BREASTFEED, FeedingType.NONSMARTPUMP, FeedingType.SMARTPUMP -> {
                    tvLeftNotTime.hide()
                    ivNotMiss.hide()
                    tvNotification.hide()
                    tvRightNotTime.show()
                    ivRightNotMiss.show()
                    tvRightNotification.show()
                    setTimeLabel(tvRightNotTime, time)
                    // If parentContext is null, the label becomes null and the previous background
                    // and tint colors remain.
                    tvRightNotification.text =
                        parentContext?.let { ReminderUtils.convertActivityTypeToString(it, activityType) }
                    parentContext?.let {
                        tvRightNotification.setBackgroundColor(
                            ContextCompat.getColor(
                                it, color
                            )
                        )
                        fabNotification.backgroundTintList =
                            ColorStateList.valueOf(ContextCompat.getColor(it, color))
                    }
                    // The repeat icon appears only for true. false or null hides it again after
                    // the show call above.
                    if (rRule == true) ivRightNotMiss.show() else ivRightNotMiss.hide()
                    fabNotification.setImageResource(icon)
                }
                else -> {
                    tvLeftNotTime.show()
                    ivNotMiss.show()
                    tvNotification.show()
                    tvRightNotTime.hide()
                    ivRightNotMiss.hide()
                    tvRightNotification.hide()
                    setTimeLabel(tvLeftNotTime, time)
                    tvNotification.text =
                        parentContext?.let { ReminderUtils.convertActivityTypeToString(it, activityType) }
                    parentContext?.let {
                        tvNotification.setBackgroundColor(ContextCompat.getColor(it, color))
                        fabNotification.backgroundTintList =
                            ColorStateList.valueOf(ContextCompat.getColor(it, color))
                    }
                    // Same rule as the right side: only a true flag keeps the repeat icon visible.
                    if (rRule == true) ivNotMiss.show() else ivNotMiss.hide()
                    fabNotification.setImageResource(icon)
                }
            }
        }
    }
}
