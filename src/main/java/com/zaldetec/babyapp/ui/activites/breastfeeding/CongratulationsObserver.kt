/*
 * Reacts to a sync result on the breastfeeding review screen. An error shows an alert and brings
 * back the edit buttons. A success copies the launch extras into a bundle and opens
 * CongratulationsActivity from the left.
 */
package com.zaldetec.babyapp.ui.activites.breastfeeding

import android.os.Bundle

import androidx.lifecycle.Observer

import cn.zaldetec.babyapp.R

import com.zaldetec.babyapp.repository.SyncError
import com.zaldetec.babyapp.repository.SyncResult
import com.zaldetec.babyapp.repository.SyncSuccess
import com.zaldetec.babyapp.ui.activites.common.CongratulationsActivity

class CongratulationsObserver(private val activity: BreastfeedReviewActivity) : Observer<Any?> {

    override fun onChanged(it: Any?) {
        // A null or non-SyncResult value makes this cast throw.
        when(it as SyncResult) {
            is SyncError ->  {
                activity.showAlert(activity.getString(R.string.error_unable_to_process))
                activity.showEditButtons()
            }
            is SyncSuccess<*> -> {
                val bundle = Bundle()
                bundle.putString("activity", activity.getString(R.string.breastfeeding_label))
                // A missing extras bundle or missing key defaults to false.
                bundle.putBoolean("is_child", activity.intent?.extras?.getBoolean("is_child") ?: false)
                bundle.putBoolean("from_user", activity.intent?.extras?.getBoolean("from_user") ?: false)
                bundle.putBoolean("is_from_shortcut", activity.intent?.extras?.getBoolean("is_from_shortcut", false) ?: false)
                // Uses feed_start_time when present; otherwise it uses the current time, whether
                // the key or the whole extras bundle is missing.
                bundle.putLong("pump_timestamp", activity.intent?.extras?.getLong(
                    "feed_start_time", System.currentTimeMillis()
                ) ?: System.currentTimeMillis())
                bundle.putString("baby_id", activity.getBabyId())
                activity.startActivityFromLeft(CongratulationsActivity::class.java, bundle)
            }
        }
    }
}
