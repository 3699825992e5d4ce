/*
 * Logs, through logInfoActivity for the country screen, whether a remote config fetch task
 * succeeded; a failed fetch is only logged.
 */
package com.zaldetec.babyapp.ui.activites.signup

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.zaldetec.babyapp.util.logInfoActivity

class ConfigFetchListener(private val activity: SignUpSelectCountryActivity) : OnCompleteListener<Boolean> {
    override fun onComplete(task: Task<Boolean>) {
        logInfoActivity(
            activity,
            "config fetched ${task.isSuccessful}"
        )
    }
}
