/*
 * Completion listener that logs, through the activity, only whether the Boolean task succeeded; it
 * never reads the task's result value.
 */
package com.zaldetec.babyapp.ui.activites

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.zaldetec.babyapp.util.logInfoActivity

class ConfigFetchListener(private val activity: HomeActivity) : OnCompleteListener<Boolean> {
    override fun onComplete(task: Task<Boolean>) {

        activity.logInfoActivity("config fetched ${task.isSuccessful}")
    }
}
