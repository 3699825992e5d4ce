/*
 * Lets the user start a migration or decline it, sending the matching request through the shared
 * BabyViewModel. Each button first checks for a network. With a network it locks the other button,
 * swaps itself for a progress bar and triggers one source in the view model, whose results reach
 * the two observers registered at the end of onCreate. Declining asks for a yes/no confirmation
 * first.
 */
package com.zaldetec.babyapp.ui.activites.migration

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.lifecycle.ViewModelProviders
import cn.zaldetec.babyapp.R
import com.zaldetec.babyapp.overview.BabyViewModel
import com.zaldetec.babyapp.overview.nonSmartPumpMediator
import com.zaldetec.babyapp.overview.registerSource
import com.zaldetec.babyapp.ui.activites.BaseActivity
import com.zaldetec.babyapp.util.AnalyticsHelper
import kotlinx.android.synthetic.main.activity_migration_required.*

class MigrationAcitvity : BaseActivity() {
    private lateinit var mNetworkViewModel: BabyViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_migration_required)

        mNetworkViewModel = ViewModelProviders.of(this).get(BabyViewModel::class.java)

        btn_dontwishtoFetch.setOnClickListener {
            showConfirmationDialog(
                getString(R.string.migration_required_popup_body),
                positiveText = getString(R.string.alert_yes),
                negativeText = getString(R.string.alert_no),
                positiveAction = {
                    if (!isNetworkAvailable()) {
                        // Settings.Panel exists only from API 29 (Q), where the connectivity panel
                        // opens over the app; older versions get only an alert.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                            startActivity(Intent(Settings.Panel.ACTION_INTERNET_CONNECTIVITY))
                        else
                            showAlert(getString(R.string.alert_check_for_internet))
                    } else {
                        // Disabling submit and hiding this button keeps a second request from
                        // being sent while the reject request runs.
                        btnSubmit.isEnabled = false
                        btn_dontwishtoFetch.visibility = View.INVISIBLE
                        pbRejectMig.visibility = View.VISIBLE
                        mNetworkViewModel.observeRegisterSource()
                    }
                }
            )
        }

        btnSubmit.setOnClickListener {
            if (!isNetworkAvailable()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                    startActivity(Intent(Settings.Panel.ACTION_INTERNET_CONNECTIVITY))
                else
                    showAlert(getString(R.string.alert_check_for_internet))
            }
            else {
                // Mirror of the reject path: the decline button is disabled and submit gives way
                // to its own progress bar before the request starts.
                btn_dontwishtoFetch.isEnabled = false
                btnSubmit.visibility = View.INVISIBLE
                pbInitiateMig.visibility = View.VISIBLE

                //Hitting the Non-SmartPump LiveData observer, if the user clicks on choose this to migrate
                mNetworkViewModel.observeNonSmartPumpSource()
            }
        }

        // Both observers are tied to this activity's lifecycle, so they stop receiving values once
        // it is destroyed.
        mNetworkViewModel.nonSmartPumpMediator.observe(
            this, MigrationActivityStateObserver(
                this
            )
        )

        mNetworkViewModel.registerSource.observe(
            this, MigrationRejectStateObserver(
                this
            )
        )

        // The callback passed here does nothing with the FirebaseAnalytics instance.
        AnalyticsHelper.withFirebaseAnalytics(MigrationAcitvityAnalyticsNoOp)
    }
}
