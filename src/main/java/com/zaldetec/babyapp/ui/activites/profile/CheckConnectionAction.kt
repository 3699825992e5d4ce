/*
 * Runs the baby deletion when a network is available, passing an empty id if the activity has
 * none. Otherwise it opens the system internet panel on Android Q and later, or shows a
 * check-connection alert on older versions.
 */
package com.zaldetec.babyapp.ui.activites.profile

import android.content.Intent
import android.os.Build
import android.provider.Settings

import cn.zaldetec.babyapp.R

internal class CheckConnectionAction(private val owner: DeleteBabyClickListener.DeleteBabyAction): () -> Unit {
    override fun invoke() {
        if (owner.activity.isNetworkAvailable()) {
            owner.activity.deleteBabyViewModel.deleteBaby(owner.activity, owner.activity.babyId ?: "")
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                owner.activity.startActivity(Intent(Settings.Panel.ACTION_INTERNET_CONNECTIVITY))
            } else {
                owner.activity.showAlert(owner.activity.getString(R.string.alert_check_for_internet))
            }
        }
    }
}
