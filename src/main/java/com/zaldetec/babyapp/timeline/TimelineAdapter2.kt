/*
 * Shows a timeline list that mixes baby events and reminders from GraphQL query results, each as
 * its own kind of row. getItemViewType picks a row kind from the item's class and activity type.
 * onCreateViewHolder inflates the matching layout and stores the parent's context in viewContext.
 * onBindViewHolder turns each item's date strings into epoch milliseconds and passes the data to
 * the holder's bind. In the event rows, both the edit icon and the floating button end at
 * OnEventClickListener with the item at the holder's current position; all holders share the
 * adapter's list, listener and mContext, and the diaper and notification rows also read
 * viewContext.
 */
package com.zaldetec.babyapp.timeline

import android.content.Context
import android.content.res.ColorStateList
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import cn.zaldetec.babyapp.R
import app.graphql.GetBabyEventsQuery
import app.graphql.GetBabyRemindersQuery2 as GetBabyRecurringRemindersQuery
import app.graphql.GetBabyRemindersQuery
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.zaldetec.babyapp.RestApi.weChatAuthService
import com.zaldetec.babyapp.ui.activites.reminders.ReminderUtils
import com.zaldetec.babyapp.ui.custom.VerticalTextView
import com.zaldetec.babyapp.util.formatMinutesSeconds
import com.zaldetec.babyapp.util.parseDateAndTimeToMillis
import com.zaldetec.babyapp.util.parseDateTimeToMillis
import com.zaldetec.babyapp.util.setTimeLabel
import com.zaldetec.babyapp.units.UnitSettings
import com.zaldetec.babyapp.timeline.TimelineActivityTypes as ActivityType
import app.baby.BreastSide
import com.zaldetec.babyapp.timeline.TimelineDiaperTypes as DiaperChangeType
import app.baby.DiaperColor as PoopColor
import com.zaldetec.babyapp.timeline.TimelineStoolForms as StoolForm
import java.util.Calendar
import java.util.Date

/**
 * The list holds items of three classes: GetBabyEventsQuery.GetBabyEvent,
 * GetBabyRemindersQuery.GetBabyReminder and the recurring reminder type. It is read by position
 * and never changed here, so a caller that changes it must notify the adapter for the rows to
 * match.
 */
class TimelineAdapter2(
    private val mTimelineBabyEvent: ArrayList<Any>,
    private val mTimelineBabyClick: OnEventClickListener,
    private val mContext: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Receives the raw list item of the clicked row, which may be an event or either reminder
     * class, so the receiver has to check its class.
     */
    interface OnEventClickListener {
        fun onEventClick(event: Any)
    }

    // View types; any other type is a notification item
    private val typeBottleFeed = 2
    /**
     * These values and the fallback 4 used in getItemViewType must stay distinct, because
     * onCreateViewHolder turns every value it does not list into a notification row.
     */
    private val typeBreastFeed = 1
    private val typeDiaper = 3
    private val typeGrowth = 5

    override fun getItemCount(): Int = mTimelineBabyEvent.size

    /**
     * The type chosen here must match the holder built in onCreateViewHolder, because
     * onBindViewHolder casts any non-event item to NotificationViewHolder. A baby event of an
     * unlisted activity type gets type 4, so it is given a NotificationViewHolder and is bound
     * there with its event time and activity type.
     */
    override fun getItemViewType(position: Int): Int =
        when {
            mTimelineBabyEvent[position] is GetBabyEventsQuery.GetBabyEvent -> {
                when ((mTimelineBabyEvent[position] as GetBabyEventsQuery.GetBabyEvent).activityType()) {
                    // A null activity type matches no branch either, so it also falls to else and
                    // becomes a notification row.
                    ActivityType.BOTTLEFEED -> typeBottleFeed
                    ActivityType.BREASTFEED -> typeBreastFeed
                    ActivityType.DIAPER -> typeDiaper
                    ActivityType.GROWTH -> typeGrowth
                    else -> 4
                }
            }

            else -> 4
        }

    /**
     * Reminder items always arrive with a NotificationViewHolder, because getItemViewType returns
     * 4 for any non-event item; that is what makes the casts below hold.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = mTimelineBabyEvent[position]

        // The data is chosen by item class and the layout by holder class. An event of an unlisted
        // activity type therefore reaches the NotificationViewHolder branch with recurring set to
        // false, which hides the recurring icon.
        if (item is GetBabyEventsQuery.GetBabyEvent) {
            when (holder) {
                is BreastfeedViewHolder -> holder.bind(item)
                is GrowthViewHolder -> holder.bind(item)
                is DiaperViewHolder -> holder.bind(item)
                is BottlefeedViewHolder -> holder.bind(item)
                is NotificationViewHolder -> holder.bind(
                    parseDateTimeToMillis(item.eventTime()),
                    item.activityType(), false
                )
            }
        } else {

            // Notification item
            if(item is GetBabyRemindersQuery.GetBabyReminder) {
                // Get Event time
                val startDate = item.startDate()
                // A one-off reminder's time is its start date joined with its time of day, and its
                // recurring flag is passed on as is.
                val eventTime: Long = parseDateAndTimeToMillis(startDate, item.eventTime())

                (holder as NotificationViewHolder).bind(
                    eventTime,
                    item.activityType(), item.recurring()
                )
            }else {

                // Any item that is neither an event nor a GetBabyReminder is cast to the recurring
                // reminder type, so the list must hold no other class or this cast throws. This
                // local shadows the outer item.
                val item = item as GetBabyRecurringRemindersQuery.Reminder
               // Three cases decide the time shown. A recurring reminder whose endDate is
               // "RECURRING" rolls forward to its next daily occurrence. A recurring reminder with
               // any other end date shows that end date at the reminder's time of day. A reminder
               // whose flag is false or null shows its start date and time.
               val eventTime =  if(item.recurring() == true){
                   // Recurring
                   val startDate = item.startDate()
                   val eventTimeMs = parseDateAndTimeToMillis(startDate, item.eventTime())

                   if(item.endDate() == "RECURRING"){
                       // Move to the next day if the time has already passed
                       val cal = Calendar.getInstance().apply { this.timeInMillis = eventTimeMs }
                       val currentDate = Date()
                       // Days are added until the time is no longer past, so a daily reminder
                       // shows its next occurrence however old its start is.
                       while(currentDate.after(cal.time)){
                           // For a start three days ago at 08:00 checked at 10:00 today, four days
                           // are added and the row shows tomorrow at 08:00. A start still in the
                           // future is left unchanged because the loop never runs.
                           cal.add(Calendar.DATE, 1)
                       }
                       // The rolled-forward time depends on the current clock, so rebinding the
                       // same item later can show a later day.
                       cal.timeInMillis
                   }else{
                       val endDate = item.endDate()

                       // The end date is combined with the reminder's time of day, so a reminder
                       // ending on some day at 07:30 shows that day at 07:30. The Calendar round
                       // trip below returns the same milliseconds.
                       val endEventTime: Long = parseDateAndTimeToMillis(endDate, item.eventTime())

                       Calendar.getInstance().apply {
                           this.timeInMillis = endEventTime
                       }.timeInMillis
                   }
                }else{
                    // One time
                    val startDate = item.startDate()
                    // A recurring flag of false and a null flag both land here.
                    parseDateAndTimeToMillis(startDate, item.eventTime())
                }
                (holder as NotificationViewHolder).bind(
                    eventTime,
                    item.activityType(), item.recurring()
                )
            }
        }
    }

    /**
     * This runs before any bind of the holder it returns, so viewContext holds the RecyclerView's
     * context by the time a bind reads it. It is reassigned on every call.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        viewContext = parent.context
        return when (viewType) {
            // The holders' findViewById lookups need each inflated layout to contain their ids,
            // since the results are stored in non-null fields when the holder is built.
            typeBreastFeed -> {
                val view =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.timeline_baby_breastfeed, parent, false)
                BreastfeedViewHolder(view)
            }

            typeGrowth -> {
                val view =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.timeline_baby_growth, parent, false)
                GrowthViewHolder(view)
            }

            typeDiaper -> {
                viewContext = parent.context
                val view =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.timeline_diaper, parent, false)
                DiaperViewHolder(view)
            }

            typeBottleFeed -> {
                val layoutRes = R.layout.timeline_bottlefeed
                val view = LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)
                BottlefeedViewHolder(view)
            }

            // Notification item
            else -> {
                // Any view type other than the four event types, including 4, gets the
                // notification layout.
                viewContext = parent.context
                val view =
                    LayoutInflater.from(viewContext)
                        .inflate(R.layout.timeline_left_notification, parent, false)
                NotificationViewHolder(view)
            }
        }
    }

    /**
     * A) Breastfeed ViewHolder
     */
    inner class BreastfeedViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Views are looked up once when the holder is created and are reused as RecyclerView
         * recycles the row for other positions.
         */
        private val tvBreastfeedTime: TextView = itemView.findViewById(R.id.tvBreastfeedTime)
        private val tvBreastfeedLeft: TextView = itemView.findViewById(R.id.tvBreastfeedLeft)
        private val tvBreastfeedRight: TextView = itemView.findViewById(R.id.tvBreastfeedRight)
        private val tvBreastfeedTotal: TextView = itemView.findViewById(R.id.tvBreastfeedTotal)
        private val tvLeftStart: VerticalTextView = itemView.findViewById(R.id.tvLeftStart)
        private val tvRightStart: VerticalTextView = itemView.findViewById(R.id.tvRightStart)
        private val ivBreastFeedEdit: AppCompatImageView = itemView.findViewById(R.id.breast_feed_edit)
        private val fab: FloatingActionButton = itemView.findViewById(R.id.fabBreastfeed)


        /**
         * Listeners are attached once per holder rather than on each bind. They read
         * adapterPosition at click time, so a recycled holder reports the item it currently shows.
         */
        init {
            fab.setOnClickListener(BreastfeedClickListener(0))
            ivBreastFeedEdit.setOnClickListener(BreastfeedClickListener(1))
        }
        fun bind(baby: GetBabyEventsQuery.GetBabyEvent) {
            // Get Event time
            val eventTime: Long = parseDateTimeToMillis(baby.eventTime())
            tvBreastfeedTime.setTimeLabel(eventTime)


            // A missing duration, or an event that is not a breastfeed event, gives 0.0.
            val leftDuration: Double = baby.asBreastFeedEvent()?.leftDuration() ?: 0.0
            val rightDuration: Double = baby.asBreastFeedEvent()?.rightDuration() ?: 0.0

            tvBreastfeedLeft.text = (leftDuration.toInt().formatMinutesSeconds())
            tvBreastfeedRight.text = (rightDuration.toInt().formatMinutesSeconds())
            // The total is truncated after adding. For example, left 90.7 and right 30.6 show 90
            // and 30, but the total shows 121, not 120.
            tvBreastfeedTotal.text = ((leftDuration + rightDuration).toInt().formatMinutesSeconds())

            // Any start side other than LEFT, including null, marks the right side.
            if (baby.asBreastFeedEvent()?.startSide() == BreastSide.LEFT) {
                weChatAuthService.visible(tvLeftStart)
                weChatAuthService.invisible(tvRightStart)
            } else {
                weChatAuthService.visible(tvRightStart)
                weChatAuthService.invisible(tvLeftStart)
            }
        }
        /**
         * Here clickType 0 is the floating button and 1 is the edit icon. The bottle, growth and
         * diaper listeners use the opposite numbering.
         */
        inner class BreastfeedClickListener(private val clickType: Int) : View.OnClickListener {
            override fun onClick(v: View?) {
                when (clickType) {

                    // FAB
                    0 -> {
                        // Forwards to the edit icon, so both controls run the same onEventClick
                        // path.
                        ivBreastFeedEdit.performClick()
                    }
                    // Edit Button
                    1 -> {
                        // adapterPosition is read at click time, so the item reported is the one
                        // the row shows now.
                        mTimelineBabyClick.onEventClick(mTimelineBabyEvent[adapterPosition])
                    }
                    else -> throw NullPointerException()
                }
            }
        }

    }

    /**
     * Set in onCreateViewHolder. The diaper and notification rows read it for strings and colors
     * and skip those updates while it is null, whereas the other rows use mContext.
     */
    private var viewContext: Context? = null

    /**
     * B) Bottlefeed ViewHolder
     */
    inner class BottlefeedViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val tvBottleTime: TextView = itemView.findViewById(R.id.tvBottlefeedTime)
        private val tvBottleFeed: TextView = itemView.findViewById(R.id.tvTimelineBottlefeed)

        private val fabBottleFeed: FloatingActionButton = itemView.findViewById(R.id.fabBottlefeed)
        private val editBottleFeed: AppCompatImageView = itemView.findViewById(R.id.ivBottleEdit)

        /**
         * Here 0 is the edit icon and 1 is the floating button.
         */
        init {
            editBottleFeed.setOnClickListener(BottlefeedClickListener(0))
            fabBottleFeed.setOnClickListener(BottlefeedClickListener(1))
        }

        fun bind(baby: GetBabyEventsQuery.GetBabyEvent) {
            val eventTime = parseDateTimeToMillis(baby.eventTime())
            tvBottleTime.setTimeLabel(eventTime)

            // A missing volume is shown as 0.0. Rounding and formatting both go through
            // UnitSettings.measurement, so the same stored volume can read differently depending
            // on that setting.
            val amount = (UnitSettings.measurement.formatVolume(UnitSettings.measurement.roundVolume(baby.asBottleFeedEvent()?.volume()?:0.0), mContext))
            tvBottleFeed.text = amount
        }

        inner class BottlefeedClickListener(private val clickType: Int) : View.OnClickListener {
            override fun onClick(v: View?) {
                when (clickType) {

                    // Edit Button
                    0 -> {
                        mTimelineBabyClick.onEventClick(mTimelineBabyEvent[adapterPosition])
                    }
                    // FAB
                    1 -> {
                        // Forwards to the edit icon so that only one path reports the click.
                        editBottleFeed.performClick()
                    }
                    else -> throw NullPointerException()
                }
            }
        }
    }

    /**
     * C) Growth ViewHolder
     */
    inner class GrowthViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val tvGrowthTime: TextView = itemView.findViewById(R.id.tvGrowthTime)
        private val tvGrowthHeight: TextView = itemView.findViewById(R.id.tvGrowthHeight)
        private val tvGrowthWeight: TextView = itemView.findViewById(R.id.tvGrowthWeight)
        private val tvHeadSize: TextView = itemView.findViewById(R.id.tvHeadSize)
        private val ivGrowthEdit: AppCompatImageView = itemView.findViewById(R.id.ivGrowthEdit)
        private val fabGrowth: FloatingActionButton = itemView.findViewById(R.id.fabGrowth)

        init {
            ivGrowthEdit.setOnClickListener(GrowthClickListener(0))
            fabGrowth.setOnClickListener(GrowthClickListener(1))
        }

        fun bind(baby: GetBabyEventsQuery.GetBabyEvent) {
            // Event time
            val eventTime = parseDateTimeToMillis(baby.eventTime())
            tvGrowthTime.setTimeLabel(eventTime)

            // Height, weight, head
            tvGrowthHeight.text = (UnitSettings.measurement.formatLength(baby.asGrowthEvent()?.height()?:0.0, mContext))
            // Height, weight and head size each fall back to 0.0 on their own, so a growth event
            // with only a weight still shows zeros for the other two. Height and head
            // circumference both use formatLength.
            tvGrowthWeight.text = (UnitSettings.measurement.formatWeight(baby.asGrowthEvent()?.weight()?:0.0, mContext))
            tvHeadSize.text = (UnitSettings.measurement.formatLength(baby.asGrowthEvent()?.headCircumference()?:0.0, mContext))
        }

        inner class GrowthClickListener(private val clickType: Int) : View.OnClickListener {
            override fun onClick(v: View?) {
                when (clickType) {

                    // Edit Button
                    0 -> {
                        mTimelineBabyClick.onEventClick(mTimelineBabyEvent[adapterPosition])
                    }
                    // FAB
                    1 -> {
                        ivGrowthEdit.performClick()
                    }
                    else -> throw NullPointerException()
                }
            }
        }
    }

    /**
     * D) Diaper ViewHolder
     */
    inner class DiaperViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val tvDiaperTime: TextView = itemView.findViewById(R.id.tvDiaperTime)
        private val tvDiaperChange: TextView = itemView.findViewById(R.id.tvTimelineDiaper)
        private val ivDiaperEdit: AppCompatImageView = itemView.findViewById(R.id.ivDiaperEdit)
        private val fabDiaper: FloatingActionButton = itemView.findViewById(R.id.fabDiaper)
        private val ivDiaperPooPee: AppCompatImageView = itemView.findViewById(R.id.ivDiaperPoo_Pee)
        private val ivDiaperBoth: AppCompatImageView = itemView.findViewById(R.id.ivDiaperBoth)

        init {
            ivDiaperEdit.setOnClickListener(DiaperClickListener(0))
            fabDiaper.setOnClickListener(DiaperClickListener(1))
        }

        /**
         * Every branch sets the icon, the tint, ivDiaperBoth's visibility and the label, because a
         * recycled holder keeps whatever the previous row set.
         */
        fun bind(baby: GetBabyEventsQuery.GetBabyEvent) {
            // Event time
            tvDiaperTime.setTimeLabel(parseDateTimeToMillis(baby.eventTime()))

            Log.e("Info ", " Diaper color $baby")
            // A null change type, like any unlisted one, falls to the pee branch.
            when (baby.asDiaperChangeEvent()?.diaperChangeType()) {
                DiaperChangeType.DIRTY -> {
                    ivDiaperPooPee.setImageResource(R.drawable.ic_poo)
                    ivDiaperPooPee.setColorFilter(mContext.getColor(R.color.poo_brown))
                    ivDiaperBoth.visibility = View.INVISIBLE
                    // updatePooIcon may then replace the icon and tint set just above.
                    updatePooIcon(baby)
                    tvDiaperChange.text = viewContext?.getString(R.string.diapers_poo) ?: ""
                }
                DiaperChangeType.MIX -> {
                    ivDiaperPooPee.setImageResource(R.drawable.ic_poo)
                    // updatePooIcon, called next, ends by setting a tint in every case, so a MIX
                    // row is tinted after bind.
                    ivDiaperPooPee.colorFilter = null
                    ivDiaperBoth.visibility = View.VISIBLE
                    updatePooIcon(baby)
                    tvDiaperChange.text = viewContext?.getString(R.string.both) ?: ""
                }
                else -> {
                    // Clearing the tint and hiding ivDiaperBoth undo what a poo row may have left
                    // on this recycled holder.
                    ivDiaperPooPee.setImageResource(R.drawable.ic_pee_dashboard)
                    ivDiaperPooPee.colorFilter = null
                    ivDiaperBoth.visibility = View.INVISIBLE

                    val content = viewContext?.getString(R.string.diapers_pee) ?: ""
                    tvDiaperChange.text = content
                }
            }
        }

        /**
         * Texture and color are handled separately. A null texture keeps the icon the caller set,
         * and a null color falls back to poo_brown. An unlisted texture maps to ic_poo_forthy and
         * an unlisted color to poo_white.
         */
        fun updatePooIcon(baby: GetBabyEventsQuery.GetBabyEvent) {
            if (baby.asDiaperChangeEvent()?.diaperTexture() != null) {
                val pooIcon = when (baby.asDiaperChangeEvent()?.diaperTexture()) {
                    StoolForm.BABY_FOOD -> R.drawable.ic_poo_seedy
                    StoolForm.WATER -> R.drawable.ic_poo_watery
                    StoolForm.ROCKY -> R.drawable.ic_poo_pebble
                    StoolForm.LIQUID -> R.drawable.ic_poo_slimey_mucus
                    StoolForm.FORMED -> R.drawable.ic_poo_formed

                    StoolForm.CHUNKY -> R.drawable.ic_poo_chunky
                    else -> R.drawable.ic_poo_forthy
                }
                ivDiaperPooPee.setImageResource(pooIcon)
            }
            if (baby.asDiaperChangeEvent()?.diaperColor() != null) {
                val pooColor = when (baby.asDiaperChangeEvent()?.diaperColor()) {
                    PoopColor.BROWN -> R.color.poo_brown
                    PoopColor.GREEN -> R.color.poo_green
                    PoopColor.YELLOW -> R.color.poo_yellow
                    PoopColor.BLACK -> R.color.poo_black
                    PoopColor.ORANGE -> R.color.poo_orange
                    PoopColor.RED -> R.color.poo_red
                    PoopColor.WHITE -> R.color.poo_white
                    else -> R.color.poo_white
                }
                // The color is resolved through mContext, not viewContext, so the tint is applied
                // even while viewContext is null.
                ivDiaperPooPee.setColorFilter(mContext.getColor(pooColor))
            }else{
                ivDiaperPooPee.setColorFilter(
                    mContext.getColor(R.color.poo_brown)
                )
            }
        }

        inner class DiaperClickListener(private val clickType: Int) : View.OnClickListener {
            override fun onClick(v: View?) {
                when (clickType) {

                    // Edit Button
                    0 -> {
                        mTimelineBabyClick.onEventClick(mTimelineBabyEvent[adapterPosition])
                    }
                    // FAB
                    1 -> {
                        ivDiaperEdit.performClick()
                    }
                    else -> throw NullPointerException()
                }
            }
        }
    }

    /**
     * Shows reminders and events whose activity types have no layout of their own; only the
     * floating button is clickable.
     */
    inner class NotificationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val tvNotificationTime: TextView =
            itemView.findViewById(R.id.tvLeftNotTime)
        private val tvNotification: TextView =
            itemView.findViewById(R.id.tvNotification)
        private val ivNotificationFab: FloatingActionButton =
            itemView.findViewById(R.id.fabNotification)
        private val ivNotificationMiss: AppCompatImageView =
            itemView.findViewById(R.id.ivNotMiss)

        init {
            // Pass the clicked reminder to the click listener
            ivNotificationFab.setOnClickListener {
                // Reports the item at the current position, which may be an event or either
                // reminder class.
                mTimelineBabyClick.onEventClick(mTimelineBabyEvent[adapterPosition])
            }
        }

        /**
         * A null recurring value is treated like false.
         */
        fun bind(eventTime: Long, activityType: app.baby.FeedingType?, recurring: Boolean?) {
            tvNotificationTime.setTimeLabel(eventTime)

            // Null or unlisted activity types use the water icon and color. DIAPER has its own
            // icon but uses the water header color.
            val (iconRes, colorRes) = when (activityType) {
                ActivityType.BOTTLEFEED -> R.drawable.ic_timeline_bottlefeed to R.color.bottlefeed_header
                ActivityType.BREASTFEED -> R.drawable.ic_timeline_breastfeed to R.color.breastfeed_header
                ActivityType.PUMPING, ActivityType.BREASTFEED_AND_PUMP -> R.drawable.ic_timeline_pump to R.color.pumping_header
                ActivityType.DIAPER -> R.drawable.ic_timeline_diaper to R.color.water_header
                ActivityType.WATER -> R.drawable.ic_timeline_water to R.color.water_header
                else -> R.drawable.ic_timeline_water to R.color.water_header
            }

            ivNotificationFab.setImageResource(iconRes)

            // Colors and label are set only when viewContext is non-null; otherwise the values
            // from the previous bind or the layout remain.
            viewContext?.let {
                tvNotification.setBackgroundColor(ContextCompat.getColor(it, colorRes))
                ivNotificationFab.backgroundTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(it, colorRes))
                tvNotification.text = ReminderUtils.convertActivityTypeToString(it, activityType)
            }
            // Only true shows ivNotificationMiss; false and null both call invisible.
            if(recurring == true){
                weChatAuthService.visible(ivNotificationMiss)
            }else{
                weChatAuthService.invisible(ivNotificationMiss)
            }
        }

    }
}
