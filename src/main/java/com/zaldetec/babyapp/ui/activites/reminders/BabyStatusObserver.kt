/*
 * Reacts to the baby-status lookup that the click listeners start with fetchBabyStatus after they
 * store a pending action in reminder.onDismissCallback. A sync failure runs that pending action
 * anyway. So does any GraphQL error other than the deleted-baby message, and so does a response
 * that carries data. A deleted-baby error or a response with null data instead refreshes the
 * action buttons and shows an alert whose OK closes the whole task with finishAffinity, so the
 * pending action never runs.
 */
package com.zaldetec.babyapp.ui.activites.reminders

import androidx.lifecycle.Observer
import cn.zaldetec.babyapp.R
import app.graphql.GetBabyQuery
import com.apollographql.apollo.api.Response
import com.zaldetec.babyapp.repository.SyncError
import com.zaldetec.babyapp.repository.SyncResult
import com.zaldetec.babyapp.repository.SyncSuccess
import com.zaldetec.babyapp.util.logErrorActivity

/**
 * Observer To Observe Baby Status Activity States
 */
class BabyStatusObserver(@JvmField val reminder: AddReminder) : Observer<SyncResult> {

    override fun onChanged(result: SyncResult) {
        if (result is SyncError) {
            logErrorActivity(reminder, "Baby status failure")
            //Continue With The Pending Action
            reminder.onDismissCallback()
        } else if (result is SyncSuccess<*>) {
            // Unchecked cast: the success result is assumed to carry a GetBabyQuery response.
            val response = result.response as Response<GetBabyQuery.Data>
            //Update UI According To User Baby Status
            if (response.hasErrors()) {
                val errors = response.errors()
                // Only an exact match on the first error's message counts as a deleted baby; any
                // other wording falls through to the pending action.
                if (errors[0].message() == "Unable to fetch data for deleted baby") {
                    reminder.refreshActionButtons()
                    reminder.showAlert(
                        reminder.getString(R.string.baby_not_found_alert_msg),
                        positiveText = reminder.getString(R.string.alert_ok),
                        positiveClick = {
                            reminder.finishAffinity()
                        })
                } else {
                    //Continue With The Pending Action
                    reminder.onDismissCallback()
                }
            } else if (response.data() == null) {
                reminder.refreshActionButtons()
                reminder.showAlert(
                    reminder.getString(R.string.baby_not_found_alert_msg),
                    positiveText = reminder.getString(R.string.alert_ok),
                    positiveClick = {
                        reminder.finishAffinity()
                    })
            } else if (response.data() != null) {
                //Continue With The Pending Action, If Baby Available
                reminder.onDismissCallback()
            }
        }
    }
}
