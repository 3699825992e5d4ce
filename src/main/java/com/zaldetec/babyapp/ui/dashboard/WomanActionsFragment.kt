/*
 * Bottom-sheet content that turns each row into a shortcut to an activity. Four rows go through
 * bindSheetItem, which closes the enclosing ActionBottomSheet and starts the target with from_user
 * set. The smart pump row uses SheetItemClickListener instead and chooses between pump connection
 * and pump setup by the stored pump_sl_no value.
 */
package com.zaldetec.babyapp.ui.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import cn.zaldetec.babyapp.R
import com.zaldetec.babyapp.ui.activites.BaseActivity
import com.zaldetec.babyapp.ui.activites.breastfeeding.BreastfeedActivity
import com.zaldetec.babyapp.ui.activites.non_smartpump.NonSmartpumpSessionActivity
import com.zaldetec.babyapp.ui.activites.pumpsetup.ConnectPumpActivity
import com.zaldetec.babyapp.ui.activites.reminders.AddReminder
import com.zaldetec.babyapp.ui.activites.smartpump.BleConnectionActivity
import com.zaldetec.babyapp.ui.activites.water.LogWaterActivity
import com.zaldetec.babyapp.ui.custom.ActionBottomSheet
import com.zaldetec.babyapp.util.AppPreferences

class WomanActionsFragment : ToolbarFragment() {

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Listeners are bound here, after onCreateView, because requireView throws before the view
        // exists.
        val tvWater = requireView().findViewById<TextView>(R.id.tvSheetWater)
        this.bindSheetItem(tvWater, LogWaterActivity::class.java )

        val tvReminders = requireView().findViewById<TextView>(R.id.tvSheetReminders)
        this.bindSheetItem(tvReminders, AddReminder::class.java)

        val tvNonSmPump = requireView().findViewById<TextView>(R.id.tvSheetNonSmPump)
        this.bindSheetItem(tvNonSmPump, NonSmartpumpSessionActivity::class.java)

        val tvBreastFeed = requireView().findViewById<TextView>(R.id.tvSheetBreastFeed)
        this.bindSheetItem(tvBreastFeed, BreastfeedActivity::class.java)

        requireView().findViewById<TextView>(R.id.tvSheetSmartPump).setOnClickListener(SheetItemClickListener(this) {
            // Only a result equal to the empty string leads to ConnectPumpActivity; any other
            // result, null included, opens BleConnectionActivity with show_troubleshoot false.
            if(AppPreferences.instance.getString("pump_sl_no", null) != ""){
                val bundle = Bundle()
                bundle.putBoolean("show_troubleshoot", false)
                (activity as? BaseActivity)?.startActivityFromLeft(BleConnectionActivity::class.java, bundle)
            }else{
                (activity as? BaseActivity)?.startActivityFromLeft(ConnectPumpActivity::class.java)
            }
        })

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_woman_actions, container, false)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun bindSheetItem(view: View, target: Class<*>) {
        // One bundle is built per row and reused on every tap of that row.
        val bundle = Bundle()
        bundle.putBoolean("from_user", true)
        // The sheet is dismissed before the activity starts; outside an ActionBottomSheet, the
        // dismiss is skipped and only the activity opens.
        view.setOnClickListener {
            (parentFragment as? ActionBottomSheet)?.dismissSheet()
            (activity as? BaseActivity)?.startActivityFromLeft(target, bundle)
        }
    }
}
