/*
 * Records one water intake as counts of four containers and their total, either as a new entry or
 * by editing an entry passed in the intent. Clicks arrive through WaterActionClickListener
 * instances told apart by a component code, and the companion's count getters, setters and show
 * functions are its way in. Each count lives in a plain field and also in a separate observable
 * delegate whose assignment calls updateDisplay, which sums the four fields times the UnitSettings
 * container sizes into totalCount. A count field must therefore be set before its delegate is
 * assigned.
 */
package com.zaldetec.babyapp.ui.activites.water

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProviders
import androidx.transition.TransitionManager
import app.baby.EventDeletion
import app.baby.FeedingType
import cn.zaldetec.babyapp.R
import com.zaldetec.babyapp.RestApi.weChatAuthService
import com.zaldetec.babyapp.data.EditWaterInTake
import com.zaldetec.babyapp.overview.BabyViewModel
import com.zaldetec.babyapp.overview.ToggleViewModel
import com.zaldetec.babyapp.overview.dateTime
import com.zaldetec.babyapp.overview.deleteUserEventResult
import com.zaldetec.babyapp.overview.values.active
import com.zaldetec.babyapp.overview.values.enabled
import com.zaldetec.babyapp.overview.values.timestamp
import com.zaldetec.babyapp.overview.waterIntakeResult
import com.zaldetec.babyapp.ui.activites.BaseActivity
import com.zaldetec.babyapp.ui.dashboard.TimeHeaderFragment
import com.zaldetec.babyapp.util.AnalyticsHelper
import com.zaldetec.babyapp.util.formatAwsDateTimeFromMillis
import com.zaldetec.babyapp.util.launchFragment
import com.zaldetec.babyapp.util.parseDateTimeToMillis
import com.zaldetec.babyapp.util.setGone
import com.zaldetec.babyapp.util.setInvisible
import com.zaldetec.babyapp.util.setVisible
import com.zaldetec.babyapp.units.UnitSettings
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import kotlinx.android.synthetic.main.activity_log_water.*

class LogWaterActivity : BaseActivity() {
    // Sum of every container count times its size from UnitSettings.measurement, written only by
    // updateDisplay, so it lags the fields until a delegate is assigned. A zero total disables
    // Save and lets a new entry close without a prompt.
    private var totalCount = 0
    // Plain count fields that updateDisplay sums for the total; the four observable delegates
    // below keep their own copies, so both must be kept in step.
    private var glassCount = 0
    private var sodaCount = 0
    private var bottleCount = 0
    private var literCount = 0
    private lateinit var mDateTimeViewModel: ToggleViewModel
    private lateinit var mNetworkViewModel: BabyViewModel
    // Set to true only when onCreate loads an edit entry; onBackPressed then compares against that
    // entry instead of checking for a zero total.
    private var editing: Boolean = false
    // Event time in milliseconds, 0 until assigned; onBackPressed and sendWaterEvent format it
    // with formatAwsDateTimeFromMillis.
    var eventTime: Long = 0

    // Assigning this delegate, even to the number it already holds, runs
    // GlassCounterObserver.afterChange and redraws the glass row and the total. Nothing runs at
    // construction, so the views are first touched on the first assignment, after setContentView.
    private var mGlassCounterObserver: Int by GlassCounterObserver(0, 0, this)

    private var mSodaCounterObserver: Int by SodaCounterObserver(0, 0, this)

    private var mBottleCounterObserver: Int by BottleCounterObserver(0, 0, this)

    private var mLiterCounterObserver: Int by LiterCounterObserver(0, 0, this)

    // Read lazily because the intent is not yet set while the activity is being constructed; null
    // means a new entry, which also decides whether showSaveControls shows Delete.
    private val editTakeLazy: EditWaterInTake? by lazy { intent.getParcelableExtra<EditWaterInTake>("edit_water_intake")}

    // Paired with showSaveControls, which brings Save back and sets Delete by edit mode.
    fun showLoading() {
        mbDelete.setInvisible()
        btWaterSave.setInvisible()
        pbWaiting.setVisible()
    }

    // Clears the whole fragment back stack, then calls the inherited back handling directly;
    // calling this class's onBackPressed here would run the confirm checks again.
    private fun closeScreen() {
        supportFragmentManager.popBackStack(
            null,
            FragmentManager.POP_BACK_STACK_INCLUSIVE
        )
        super.onBackPressed()
    }

    // Three cases. When editing, a copy rebuilt from the current counts, total and eventTime is
    // compared with the loaded entry using EditWaterInTake's ==. A new entry with a nonzero total
    // asks to confirm, and a new entry totalling 0 closes at once. For example, a new entry after
    // one glass tap has a nonzero total, so the prompt shows.
    override fun onBackPressed() {
        if (editing) {
            // Leave without asking only when nothing differs from the entry being edited
            if (EditWaterInTake(
                    id = editTakeLazy?.id ?: UUID.randomUUID().toString(),
                    activityType = FeedingType.WATER_INTAKE,
                    bottleLiterCount = literCount,
                    bottleCount = bottleCount,
                    glassCount = glassCount,
                    sodaCount = sodaCount,
                    eventTime = formatAwsDateTimeFromMillis(eventTime),
                    volume = totalCount.toDouble())
                ==
                editTakeLazy) {

                closeScreen()
            } else {
                showClearConfirm()
            }
        } else if (totalCount != 0) {
            showClearConfirm()
        } else closeScreen()
    }

    // Only the positive button closes the screen, through closeScreen; the negative button leaves
    // the user on the form.
    private fun showClearConfirm() {
        showAlertDialog(
            title = getString(R.string.alert_clear_session_msg),
            negativeAction = getString(R.string.cancel),
            positiveAction = getString(R.string.btn_save_continue),
            actionPositive = { closeScreen() }
        )
    }

    // The layout must be set before any synthetic view is touched, and both view models must exist
    // before the edit prefill writes the timestamp.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_log_water)
        mDateTimeViewModel = ViewModelProviders.of(this).get(ToggleViewModel::class.java)
        mNetworkViewModel = ViewModelProviders.of(this).get(BabyViewModel::class.java)

        launchFragment(
            R.id.flWaterIntake,
            TimeHeaderFragment.newInstance(
                R.color.water_header,
                R.drawable.ic_water_edit,
                R.drawable.ic_water_header))

        mDateTimeViewModel.enabled = true
        mDateTimeViewModel.active = true
        mDateTimeViewModel.timestamp = System.currentTimeMillis()

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setupToolbar(toolbar, true, R.color.white, getString(R.string.toolbar_title_water_intake), R.color.water_header, false, 0)
        toolbar.setNavigationOnClickListener(NavigationClickListener(this))

        window.statusBarColor = getColor(R.color.water_header)

        // Starts the total text at zero with the unit label; updateDisplay later rewrites it as
        // number, space and label.
        tvWaterValue.text = getString(R.string._0_oz, UnitSettings.measurement.unitLabel(this))

        // Container sizes come from UnitSettings.measurement, the same values updateDisplay
        // multiplies by the counts, so the labels and the total agree.
        tvWaterGlass.text = getString(R.string.glass_8_oz, UnitSettings.measurement.glassSize(), UnitSettings.measurement.unitLabel(this))
        tvWaterSoda.text = getString(R.string.soda_can_12_oz, UnitSettings.measurement.sodaCanSize(), UnitSettings.measurement.unitLabel(this))
        tvWaterBottle.text = getString(R.string.bottle_16_oz, UnitSettings.measurement.bottleSize(), UnitSettings.measurement.unitLabel(this))
        tvWaterLiter.text = getString(R.string._1_liter_bottle_32_oz, UnitSettings.measurement.literBottleSize(), UnitSettings.measurement.unitLabel(this))

        // The number is how many leading characters of each label get the title color
        val currentLanguage = Locale.getDefault().language
        // Languages other than these three get no color split, and each number has to be changed
        // together with its translated string.
        when (currentLanguage) {
            "en" -> {
                weChatAuthService.setTwoColorText(tvWaterGlass, 5, R.color.title, R.color.subTitle)
                weChatAuthService.setTwoColorText(tvWaterSoda, 8, R.color.title, R.color.subTitle)
                weChatAuthService.setTwoColorText(tvWaterBottle, 6, R.color.title, R.color.subTitle)
                weChatAuthService.setTwoColorText(tvWaterLiter, 12, R.color.title, R.color.subTitle)
            }
            "fr" -> {
                weChatAuthService.setTwoColorText(tvWaterGlass, 5, R.color.title, R.color.subTitle)
                weChatAuthService.setTwoColorText(tvWaterSoda, 16, R.color.title, R.color.subTitle)
                weChatAuthService.setTwoColorText(tvWaterBottle, 7, R.color.title, R.color.subTitle)
                weChatAuthService.setTwoColorText(tvWaterLiter, 12, R.color.title, R.color.subTitle)
            }
            "zh" -> {
                weChatAuthService.setTwoColorText(tvWaterGlass, 2, R.color.title, R.color.subTitle)
                weChatAuthService.setTwoColorText(tvWaterSoda, 3, R.color.title, R.color.subTitle)
                weChatAuthService.setTwoColorText(tvWaterBottle, 2, R.color.title, R.color.subTitle)
                weChatAuthService.setTwoColorText(tvWaterLiter, 3, R.color.title, R.color.subTitle)
            }
        }

        // One listener class serves all nine controls, told apart by component: 0 to 3 are the
        // label taps, 4 to 7 the remove icons and 8 is Save. The remove codes run glass, bottle,
        // liter, soda, unlike the tap codes.
        tvWaterGlass.setOnClickListener(WaterActionClickListener(component = 0, activity = this))
        tvWaterSoda.setOnClickListener(WaterActionClickListener(component = 1, activity = this))
        tvWaterBottle.setOnClickListener(WaterActionClickListener(component = 2, activity = this))
        tvWaterLiter.setOnClickListener(WaterActionClickListener(component = 3, activity = this))

        ivWaterGlassRemove.setOnClickListener(WaterActionClickListener(component = 4, activity = this))
        ivWaterBottleRemove.setOnClickListener(WaterActionClickListener(component = 5, activity = this))
        ivWaterLiterRemove.setOnClickListener(WaterActionClickListener(component = 6, activity = this))
        ivWaterSodaRemove.setOnClickListener(WaterActionClickListener(component = 7, activity = this))

        btWaterSave.setOnClickListener(WaterActionClickListener(component = 8, activity = this))
        // Delete has its own listener; onCreate makes it visible only in edit mode.
        mbDelete.setOnClickListener(DeleteClickListener(this))

        // In the edit prefill, each field is set before its delegate because updateDisplay sums
        // the fields, so after all four assignments totalCount matches the entry. For example, 2
        // glasses and 1 bottle give 2 × glassSize + 1 × bottleSize, and the soda and liter rows
        // stay gone because their counts are 0. Missing counts are read as 0.
        editTakeLazy?.let {
            glassCount = it.glassCount ?: 0
            mGlassCounterObserver = glassCount
            sodaCount = it.sodaCount ?: 0
            mSodaCounterObserver = sodaCount
            bottleCount = it.bottleCount ?: 0
            mBottleCounterObserver = bottleCount
            literCount = it.bottleLiterCount ?: 0
            mLiterCounterObserver = literCount

            val dateString = it.eventTime
            val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault())

            formatter.timeZone = TimeZone.getDefault()

            val date: Date? = formatter.parse(dateString)

            mDateTimeViewModel.timestamp = date?.time ?: System.currentTimeMillis()

            // From here on, back presses compare against the loaded entry.
            editing = true

            mDateTimeViewModel.timestamp = parseDateTimeToMillis(it.eventTime)

            mbDelete.visibility = View.VISIBLE
        }

        // Registered with this activity as lifecycle owner, so updates reach it only while it is
        // started and stop when it is destroyed.
        mDateTimeViewModel.dateTime.observe(this, TimeObserver(this))
        mNetworkViewModel.deleteUserEventResult.observe(this, DeleteEventObserver(this))
        mNetworkViewModel.waterIntakeResult.observe(this, WaterIntakeObserver(this))


        // SessionLogger is the function handed to withFirebaseAnalytics, logging a new water
        // session.
        AnalyticsHelper.withFirebaseAnalytics(SessionLogger)
    }

    /**
     * An alert with [message]: OK runs [action]; a second button shows when [negativeText] is
     * given.
     */
    fun showDialog(message: String, negativeText: String? = null, action: () -> Unit = {}) {
        showAlert(message = message, negative = negativeText, positiveFunc = action)
    }

    /** Shows a message to the user (an alert with OK). */
    fun showMessage(message: String) {
        showAlert(message = message)
    }

    /** Hides Save and Delete and shows the progress bar while a request runs. */
    fun showProgress() = showLoading()

    /** Brings Save (and Delete in edit mode) back after a request. */
    fun showSaveControls() = showSaveControls(this)

    /** Asks to delete the intake being edited. */
    fun sendWaterEvent() = sendWaterEvent(this)

    // Looks the view up with findViewById on every call; returns null when the id is not in the
    // current layout.
    fun findCachedViewById(id: Int): View? = findViewById(id)

    companion object {
        // count drives only the row itself: 0 hides the group, and a nonzero value shows it and
        // writes the count. The total is rebuilt from the four fields rather than from count, so a
        // field not yet updated is summed at its old value. For example, glassCount 2 and
        // literCount 1 give 2 × glassSize + literBottleSize. A zero total ends running transitions
        // on clWaterIntake, shows the description and disables Save.
        fun updateDisplay(activity: LogWaterActivity, count: Int, group: View, countView: TextView) {
            if (count == 0) {
                group.setGone()
            } else if (group.visibility == View.GONE) {
                group.setVisible()
            }
            countView.text =
                activity.getString(R.string.water_intake_placeholder, count)
            activity.totalCount =
                (activity.glassCount * UnitSettings.measurement.glassSize()) +
                (activity.sodaCount * UnitSettings.measurement.sodaCanSize()) +
                (activity.bottleCount * UnitSettings.measurement.bottleSize()) +
                (activity.literCount * UnitSettings.measurement.literBottleSize())

            if (activity.totalCount == 0) {
                TransitionManager.endTransitions(activity.clWaterIntake)
                activity.tvWaterDesc.setVisible()
            } else if (activity.tvWaterDesc.visibility == View.VISIBLE) {
                activity.tvWaterDesc.setGone()
            }
            activity.btWaterSave.isEnabled = activity.totalCount != 0
            // Written as the number, a space and the unit label.
            activity.tvWaterValue.text =
                (StringBuilder()
                    .append(activity.totalCount.toString())
                    .append(" ")
                    .append(
                        UnitSettings.measurement.unitLabel(activity)
                    )).toString()
        }

        // Delete shows again only when an edit entry exists, and the progress bar is hidden.
        fun showSaveControls(activity: LogWaterActivity) {
            activity.mbDelete.visibility = if (activity.editTakeLazy == null) View.GONE else View.VISIBLE
            activity.btWaterSave.setVisible()
            activity.pbWaiting.setGone()
        }

        // Does nothing for a new entry. The deletion names the entry's id and the water intake
        // type, with babyId null. The time is the entry's own eventTime, or the formatted
        // eventTime field when the entry has none. After deleteUserEvent receives the map, the
        // controls switch to loading.
        fun sendWaterEvent(activity: LogWaterActivity) {
            activity.editTakeLazy?.let {
                val builder =
                    EventDeletion.builder()
                builder.setBabyId(null)
                builder.setEventId(it.id)
                builder.setActivityType(FeedingType.WATER_INTAKE)
                val asDateStr = it.eventTime ?: formatAwsDateTimeFromMillis(activity.eventTime)
                activity.mNetworkViewModel.deleteUserEvent(
                    mapOf(
                        "event_builder" to builder,
                        "event_time" to asDateStr
                    )
                )
                activity.showLoading()
            }
        }

        /*
         * WaterActionClickListener (Java) reads and changes the four counts through these. It
         * numbers the containers first (1-liter bottles), second (bottles), third (glasses) and
         * fourth (soda cans); setting a count alone does not redraw, showXCount redraws the row and
         * the total.
         */

        @JvmStatic
        fun getFirstGlassCount(activity: LogWaterActivity): Int = activity.literCount

        @JvmStatic
        fun setFirstGlassCount(activity: LogWaterActivity, count: Int) {
            activity.literCount = count
        }

        @JvmStatic
        fun showFirstGlassCount(activity: LogWaterActivity, count: Int) {
            // Redraws through LiterCounterObserver with count. Call setFirstGlassCount with the
            // same number first, or the row shows count while the total still uses the old field.
            activity.mLiterCounterObserver = count
        }

        @JvmStatic
        fun getSecondGlassCount(activity: LogWaterActivity): Int = activity.bottleCount

        @JvmStatic
        fun setSecondGlassCount(activity: LogWaterActivity, count: Int) {
            activity.bottleCount = count
        }

        @JvmStatic
        fun showSecondGlassCount(activity: LogWaterActivity, count: Int) {
            // Same rule as showFirstGlassCount, for bottles through BottleCounterObserver.
            activity.mBottleCounterObserver = count
        }

        @JvmStatic
        fun getThirdGlassCount(activity: LogWaterActivity): Int = activity.glassCount

        @JvmStatic
        fun setThirdGlassCount(activity: LogWaterActivity, count: Int) {
            activity.glassCount = count
        }

        @JvmStatic
        fun showThirdGlassCount(activity: LogWaterActivity, count: Int) {
            // Same rule as showFirstGlassCount, for glasses through GlassCounterObserver.
            activity.mGlassCounterObserver = count
        }

        @JvmStatic
        fun getFourthGlassCount(activity: LogWaterActivity): Int = activity.sodaCount

        @JvmStatic
        fun setFourthGlassCount(activity: LogWaterActivity, count: Int) {
            activity.sodaCount = count
        }

        @JvmStatic
        fun showFourthGlassCount(activity: LogWaterActivity, count: Int) {
            // Same rule as showFirstGlassCount, for soda cans through SodaCounterObserver.
            activity.mSodaCounterObserver = count
        }

        /** The total of all containers, in the unit of UnitSettings. */
        @JvmStatic
        fun getTotalIntake(activity: LogWaterActivity): Int = activity.totalCount

        // Milliseconds, 0 until something assigns eventTime.
        @JvmStatic
        fun getEventTimeMillis(activity: LogWaterActivity): Long = activity.eventTime

        /** The intake being edited; null for a new one. */
        @JvmStatic
        fun getEditWaterInTake(activity: LogWaterActivity): EditWaterInTake? = activity.editTakeLazy

        @JvmStatic
        fun getBabyViewModel(activity: LogWaterActivity): BabyViewModel = activity.mNetworkViewModel
    }
}
