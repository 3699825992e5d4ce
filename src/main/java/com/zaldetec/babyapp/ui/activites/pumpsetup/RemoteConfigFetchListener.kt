/*
 * Logs the outcome of a Boolean task for IdentifyPumpPagerActivity: a fetched message on success,
 * or otherwise an error message that includes the task's exception.
 */
package com.zaldetec.babyapp.ui.activites.pumpsetup

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.zaldetec.babyapp.util.logInfoActivity

internal class RemoteConfigFetchListener<TResult> (val activity: IdentifyPumpPagerActivity) : OnCompleteListener<Boolean> {
    override fun onComplete(it: Task<Boolean>) {
        when (it.isSuccessful) {
            true -> logInfoActivity(activity, "Remote config fetched")
            false -> logInfoActivity(activity, "Remote config fetch error ${it.exception}")
        }
    }
}
