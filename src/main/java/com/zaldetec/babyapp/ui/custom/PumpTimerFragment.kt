/*
 * Shows a bottom sheet listing the timers of running sessions (breastfeeding, non-smart pump and
 * smart pump), each as a group made visible only when its service or Bluetooth state reports
 * activity. Once the host activity exists, it counts the visible groups to set the dividers. It
 * then subscribes observers to the elapsed-time LiveData so the texts keep updating, and wires
 * each group to open its own activity. The breastfeeding total is a LiveData held here, exposed
 * through totalTimerLiveData and rendered by BreastFeedTimerObserver.
 */
package com.zaldetec.babyapp.ui.custom

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.Group
import androidx.lifecycle.MutableLiveData

import cn.zaldetec.babyapp.R

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zaldetec.babyapp.bluetooth.BluetoothState
import com.zaldetec.babyapp.ui.activites.BaseActivity
import com.zaldetec.babyapp.ui.activites.breastfeeding.BreastfeedActivity
import com.zaldetec.babyapp.ui.activites.breastfeeding.BreastfeedingService
import com.zaldetec.babyapp.ui.activites.breastfeeding.IdleState2
import com.zaldetec.babyapp.ui.activites.non_smartpump.FinishedState
import com.zaldetec.babyapp.ui.activites.non_smartpump.NonSmartPumpService
import com.zaldetec.babyapp.ui.activites.non_smartpump.NonSmartpumpSessionActivity
import com.zaldetec.babyapp.ui.activites.smartpump.SmartPumpActivity
import com.zaldetec.babyapp.util.AppPreferences

class PumpTimerFragment : BottomSheetDialogFragment() {
    private var breastFeedSeconds: Long = 0
    /**
     * Backing store for totalTimerLiveData, observed by BreastFeedTimerObserver in
     * onActivityCreated.
     */
    private val breastFeedTimer = MutableLiveData<Long>()
    private var pumpSeconds: Long = 0

    /**
     * Kept so the click handlers in bindClickToActivity can dismiss the sheet; set in
     * onCreateDialog.
     */
    private var bottomSheetDialog: Dialog? = null
    /**
     * Runs after onCreateView, so requireView() is valid for every lookup below.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        var timerCount = 0

        // A null value means no state was ever posted; both null and IdleState2 count as no
        // breastfeeding session.
        if (BreastfeedingService.stateLive.value != null  && BreastfeedingService.stateLive.value != IdleState2) {
            timerCount++
            requireView().findViewById<Group>(R.id.groupBreastFeed).visibility = View.VISIBLE
        }

        // The non-smart pump counts as active until its state reaches FinishedState.
        if (NonSmartPumpService.stateLiveData.value != null && NonSmartPumpService.stateLiveData.value != FinishedState) {
            timerCount++
            requireView().findViewById<Group>(R.id.groupNonSmartPump).visibility = View.VISIBLE
        }

        // The && binds tighter than ||, so the smart pump shows when settingApplied is true, or
        // when it is false and a non-zero pump_time is saved; a null value hides it.
        if (BluetoothState.settingApplied.value == true || BluetoothState.settingApplied.value == false && AppPreferences.getLong("pump_time",0L) != 0L) {
            timerCount++
            requireView().findViewById<Group>(R.id.groupSmartPump).visibility = View.VISIBLE
        }

        // With 0 timers nothing changes. With 2, only dividerTwo is forced visible and dividerOne
        // keeps its layout visibility.
        when (timerCount) {
            1 -> {
                requireView().findViewById<View>(R.id.dividerOne).visibility = View.GONE
                requireView().findViewById<View>(R.id.dividerTwo).visibility = View.GONE
            }
            2 -> {
                requireView().findViewById<View>(R.id.dividerTwo).visibility = View.VISIBLE
            }
            3 -> {
                requireView().findViewById<View>(R.id.dividerOne).visibility = View.VISIBLE
                requireView().findViewById<View>(R.id.dividerTwo).visibility = View.VISIBLE
            }
        }

        // Every observer is bound to the fragment's lifecycle, so updates stop once the fragment
        // is destroyed.
        NonSmartPumpService.elapsedLiveData.observe(this,TimerTextObserver(this))

        BreastfeedingService.leftElapsedLive.observe(this, SessionTimerObserver(this))

        BreastfeedingService.rightElapsedLive.observe(this, PauseTimerObserver(this))

        breastFeedTimer.observe(this,BreastFeedTimerObserver(this))

        BluetoothState.sessionSeconds.observe(this, SmartPumpTimerObserver(this))

        // Same condition as the second half of the smart pump check: a stored pump_duration is
        // shown as static text, for example 150 as 2 and 30. A later sessionSeconds update
        // overwrites it.
        if (BluetoothState.settingApplied.value == false && AppPreferences.getLong("pump_time",0L) != 0L){
            val duration = AppPreferences.getInt("pump_duration",0)
            requireView().findViewById<TextView>(R.id.tvSmartPumpTimer).text =
                getString(R.string.time_placeholder, duration / 60,
                    duration % 60)
        }


        // Each group opens its own activity and passes the from_user flag.
        bindClickToActivity(requireView().findViewById(R.id.groupSmartPump), SmartPumpActivity::class.java)

        bindClickToActivity(requireView().findViewById(R.id.groupNonSmartPump), NonSmartpumpSessionActivity::class.java)

        bindClickToActivity(requireView().findViewById(R.id.groupBreastFeed), BreastfeedActivity::class.java)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        bottomSheetDialog = super.onCreateDialog(savedInstanceState)
        // Below API 27 the default dialog window background is kept.
        if (Build.VERSION.SDK_INT >= 27)
            bottomSheetDialog?.window?.let {
                val outMetrics = DisplayMetrics()
                it.windowManager.defaultDisplay.getMetrics(outMetrics)

                // Transparent window background with a white layer starting below the display height
                val transparent = GradientDrawable()
                val dimGradientDrawable = GradientDrawable().apply {
                    shape = GradientDrawable.RECTANGLE
                    setColor(Color.WHITE)
                }
                val layerDrawable = LayerDrawable(arrayOf(transparent, dimGradientDrawable))
                // Layer 1 is inset from the top by the full display height.
                layerDrawable.setLayerInsetTop(1, outMetrics.heightPixels)
                it.setBackgroundDrawable(layerDrawable)
            }
        // The superclass never returns null here, so the assertion holds.
        return bottomSheetDialog!!
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?):
            View? = inflater.inflate(R.layout.fragment_bottom_sheet_session, container, false)

    /**
     * The bundle is built once and shared by every click on this view.
     */
    private fun bindClickToActivity(view: View, cls: Class<*>) {
        val bundle = Bundle()
        bundle.putBoolean("from_user", true)
        view.setOnClickListener {
            // The sheet is dismissed even when the host is not a BaseActivity, in which case
            // nothing is launched.
            bottomSheetDialog?.dismiss()
            var act = (activity as? BaseActivity)
            act ?.startActivityFromLeft(cls, bundle)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    /** Elapsed seconds of the left breast (SessionTimerObserver). */
    var sessionTime: Long = 0

    /** Elapsed seconds of the right breast (PauseTimerObserver). */
    var pauseTime: Long = 0

    /** The breastfeeding total, left plus right, shown by BreastFeedTimerObserver. */
    val totalTimerLiveData: MutableLiveData<Long>
        get() = breastFeedTimer
}
