/*
 * Shows the baby action shortcuts and sends each tap to an activity for the selected baby. Once
 * the activity exists, the baby id is resolved and packed into one shared bundle. Each shortcut's
 * click closes an enclosing ActionBottomSheet, then asks a BaseActivity host to start the target
 * screen. Breastfeeding goes through a companion check that first reads preferences to see whether
 * a session is already running.
 */
package com.zaldetec.babyapp.ui.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import cn.zaldetec.babyapp.R
import com.zaldetec.babyapp.ui.activites.BaseActivity
import com.zaldetec.babyapp.ui.activites.bottle.LogBottleActivity
import com.zaldetec.babyapp.ui.activites.breastfeeding.BreastfeedActivity
import com.zaldetec.babyapp.ui.activites.diapers.DiapersActivity
import com.zaldetec.babyapp.ui.activites.growth.GrowthActivity
import com.zaldetec.babyapp.ui.activites.reminders.AddReminder
import com.zaldetec.babyapp.ui.custom.ActionBottomSheet
import com.zaldetec.babyapp.util.AppPreferences
import com.zaldetec.babyapp.util.getBabyName


class ChildActionsFragment : ToolbarFragment() {

    /**
     * This initial value comes from the first_baby_id preference and is read when the fragment is
     * constructed. onActivityCreated replaces it, and startBreastfeed compares against it.
     */
    private var babyId: String? = AppPreferences.instance.getString("first_baby_id", null)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_child_actions, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // A baby_id argument takes priority over the stored first_baby_id. When neither exists,
        // babyId stays null and the bundle carries a null baby_id.
        babyId = arguments?.getString("baby_id") ?: AppPreferences.instance.getString("first_baby_id", null)

        // The bundle is built once and shared by all five click handlers, so every target activity
        // receives is_child = true and the same baby_id.
        val bundle = Bundle().apply {
            putBoolean("is_child", true)
            putString("baby_id",babyId)
        }


      // view here is the layout inflated in onCreateView, which runs before onActivityCreated.
      view!!.findViewById<TextView>(R.id.tvBreastFeedBaby).setOnClickListener {
          startBreastfeed(this,bundle)
        }

        bindNavigationClick(view!!.findViewById(R.id.tvBottleFeedBaby), LogBottleActivity::class.java, bundle)
        bindNavigationClick(view!!.findViewById(R.id.tvRemindersBaby), AddReminder::class.java, bundle)
        bindNavigationClick(view!!.findViewById(R.id.tvDiaperBaby), DiapersActivity::class.java, bundle)
        bindNavigationClick(view!!.findViewById(R.id.tvGrowthBaby), GrowthActivity::class.java, bundle)
    }

    /**
     * If the fragment is not inside an ActionBottomSheet, the dismiss is skipped. If the host
     * activity is not a BaseActivity, no screen is started. A null bundle selects the overload
     * without extras.
     */
    private fun bindNavigationClick(view: View, cls: Class<*>, bundle: Bundle?) {
        view.setOnClickListener {
            (parentFragment as? ActionBottomSheet)?.dismissSheet()
            if (bundle == null) {
                (activity as? BaseActivity)?.startActivityFromLeft(cls)
            } else {
                (activity as? BaseActivity)?.startActivityFromLeft(cls, bundle)
            }
        }
    }

    companion object {

        fun startBreastfeed(fragment: ChildActionsFragment, bundle: Bundle?) {
            // When no session is running, breastfeeding starts directly for this baby with no
            // further checks.
            if (!AppPreferences.instance.getBoolean("is_breast_feed_running", false)) {
                (fragment.parentFragment as? ActionBottomSheet)?.dismissSheet()
                (fragment.activity as? BaseActivity)?.startActivityFromLeft(
                    BreastfeedActivity::class.java,
                    bundle
                )
                return
            }

            // The empty-string default means no baby is recorded for the running session.
            val pausedBabyId = AppPreferences.instance.getString("breast_feed_baby_id","")

            // A session is running for another baby, so the tap is refused with a toast and
            // nothing opens. Example: stored id A with fragment babyId B shows the toast, and
            // stored id A with babyId null also shows it. An empty stored id or a matching id
            // falls through and opens the screen.
            if(pausedBabyId.isNotEmpty() && !(pausedBabyId == fragment.babyId)){
                // The message is filled with getBabyName of the stored session baby id, which is
                // read again from preferences with a null default.
                Toast.makeText(
                    fragment.requireActivity(),
                    fragment.getString(
                        R.string.error_single_breastfeeding_at_a_time,
                        getBabyName(AppPreferences.instance.getString("breast_feed_baby_id", null))
                    ),
                    Toast.LENGTH_SHORT
                ).show()
                return
            }


            // A running breastfeeding session belongs to this baby (or to none)
            (fragment.parentFragment as? ActionBottomSheet)?.dismissSheet()
            (fragment.activity as? BaseActivity)?.startActivityFromLeft(
                BreastfeedActivity::class.java,
                bundle
            )

        }

    }

}
