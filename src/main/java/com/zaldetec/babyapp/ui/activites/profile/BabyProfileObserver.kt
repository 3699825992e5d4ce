/*
 * Handles profile sync results for the baby profile screen: an error shows a generic alert, and a
 * success reads the user's babies from the query data and adopts the first baby's id when the
 * activity has none.
 */
package com.zaldetec.babyapp.ui.activites.profile

import androidx.lifecycle.Observer

import cn.zaldetec.babyapp.R

import com.apollographql.apollo.api.Response
import com.zaldetec.babyapp.repository.SyncError
import com.zaldetec.babyapp.repository.SyncResult
import com.zaldetec.babyapp.repository.SyncSuccess

import app.graphql.UserProfileQuery as GetUserProfileQuery

internal class BabyProfileObserver(val activity: BabyProfileActivity) : Observer<SyncResult> {
    override fun onChanged(it: SyncResult?) {
        if (it is SyncError) {
            activity.showAlert(activity.getString(R.string.error_unable_to_process))
        } else if (it is SyncSuccess<*>) {
            val data = (it.response as Response<GetUserProfileQuery.Data>).data
            data?.user?.baby?.let { babies ->
                if (babies.isNotEmpty() && (activity.babyId.isNullOrEmpty())) {
                    activity.babyId = babies[0].id
                }
            }
        }
    }
}
