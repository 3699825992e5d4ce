/*
 * Handles bottom-navigation taps for HomeActivity by swapping the fragment shown in the flHome
 * container. Each recognised item launches a new fragment through launchFragment with the flag set
 * to true. The dashboard item asks the activity to refresh its session state. The graph, resources
 * and tutorial items hide the add-entry button and the session layout themselves.
 */
package com.zaldetec.babyapp.ui.activites

import android.view.MenuItem
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import cn.zaldetec.babyapp.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.zaldetec.babyapp.ui.dashboard.DashboardFragment
import com.zaldetec.babyapp.ui.dashboard.GraphMenuFragment
import com.zaldetec.babyapp.ui.dashboard.ResourcesFragment
import com.zaldetec.babyapp.ui.dashboard.TutorialFragment
import com.zaldetec.babyapp.util.AnalyticsHelper
import com.zaldetec.babyapp.util.launchFragment

internal class HomeNavigationListener(private val homeActivity: HomeActivity) :
    BottomNavigationView.OnNavigationItemSelectedListener {
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.home_dashboard -> {
                launchFragment(homeActivity, R.id.flHome, DashboardFragment(), true)
                // Unlike the other three branches, this one does not hide fabAddEntry or
                // sessionLayout. Instead it calls the activity's refreshSessionState after the
                // fragment has been launched.
                homeActivity.refreshSessionState()
            }
            R.id.home_graph -> {
                launchFragment(homeActivity, R.id.flHome, GraphMenuFragment(), true)
                homeActivity.findViewById<FloatingActionButton>(R.id.fabAddEntry).hide()
                homeActivity.findViewById<ConstraintLayout>(R.id.sessionLayout).visibility =
                    View.GONE
            }
            R.id.home_resources -> {
                // Only the resources tab logs an analytics event, and it does so before the
                // fragment switch.
                AnalyticsHelper.track { logEvent("dashboard_resources", null) }
                launchFragment(homeActivity, R.id.flHome, ResourcesFragment(), true)
                homeActivity.findViewById<FloatingActionButton>(R.id.fabAddEntry).hide()
                homeActivity.findViewById<ConstraintLayout>(R.id.sessionLayout).visibility =
                    View.GONE
            }
            R.id.menu_tutorial -> {
                launchFragment(homeActivity, R.id.flHome, TutorialFragment(), true)
                homeActivity.findViewById<FloatingActionButton>(R.id.fabAddEntry).hide()
                homeActivity.findViewById<ConstraintLayout>(R.id.sessionLayout).visibility =
                    View.GONE
            }

        }

        // Returns true for every id, including ids that match no branch, so the view marks any
        // tapped item as selected.
        return true
    }
}
