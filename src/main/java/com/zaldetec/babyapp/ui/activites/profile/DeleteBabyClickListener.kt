/*
 * Handles a button that deletes the current baby when its label is the delete text and otherwise
 * goes back. Deletion is refused without a baby id or while breastfeeding is flagged as running
 * for this baby. Online, it asks for confirmation; offline, it points to connectivity settings.
 * Confirming runs DeleteBabyAction, which locks the screen and then either sets
 * CheckConnectionAction as the activity's action and passes the id to the network view model, or
 * deletes directly.
 */
package com.zaldetec.babyapp.ui.activites.profile

import android.content.Intent
import android.os.Build
import android.provider.Settings
import android.view.View

import com.google.android.material.button.MaterialButton
import com.zaldetec.babyapp.util.AppPreferences

import cn.zaldetec.babyapp.R

internal class DeleteBabyClickListener(private val activity: BabyProfileActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        val button = activity.findViewById<MaterialButton>(R.id.btBabySkip)
        // The button's label decides its role, so it is compared with the localized delete string.
        if (button.text == activity.getString(R.string.delete)) {
            if (activity.babyId.isNullOrBlank()) {
                activity.showAlert(
                    activity.getString(R.string.unable_to_delete_baby_alert_msg))
                return
            }
            if (activity.isNetworkAvailable()) {
                val breastFeedBabyId = AppPreferences.instance.getString(
                    "breast_feed_baby_id", "")
                // Both stored values must agree before deletion is blocked: the breastfeed baby id
                // must equal this baby's id, and the running flag must be true.
                if (breastFeedBabyId.isNotBlank()
                    && breastFeedBabyId == activity.babyId
                    && AppPreferences.instance.getBoolean("is_breast_feed_running", false)) {
                    activity.showAlert(activity.getString(R.string.breastfeed_running_alert_msg))
                    return
                }
                activity.showAlert(activity.getString(R.string.baby_delete_alert_msg),
                    positiveText = activity.getString(R.string.delete),
                    negativeText = activity.getString(R.string.cancel),
                    positiveAction = DeleteBabyAction())
                return
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                activity.startActivity(Intent(Settings.Panel.ACTION_INTERNET_CONNECTIVITY))
            } else {
                activity.showAlert(activity.getString(R.string.alert_check_for_internet))
            }
            return
        }
        activity.handleBack()
    }

    inner class DeleteBabyAction() : ()->Unit{
        // Hosting activity, also read by CheckConnectionAction
        val activity: BabyProfileActivity
            get() = this@DeleteBabyClickListener.activity

        override fun invoke() {
            with(activity) {
                setFieldsEnabled(false)
                onProgressAction()
                setBackEnabled(false)
                if (isNetworkAvailable()) {
                    action = CheckConnectionAction(this@DeleteBabyAction)
                    // The non-null assertion relies on the blank-id check made before the
                    // confirmation dialog was offered.
                    activity.networkViewModel.setBabyId(activity.babyId!!)
                } else {
                    activity.deleteBabyViewModel.deleteBaby(activity, activity.babyId ?: "")
                }
            }
        }
    }
}
