/*
 * Function object that logs its message at error level, tagged with the activity's canonical class
 * name, when invoked.
 */
package com.zaldetec.babyapp.util

import android.util.Log
import androidx.appcompat.app.AppCompatActivity

class ActivityErrorLogger(
    private val activity: AppCompatActivity,
    private val message: String
) : () -> Unit {
    override fun invoke() {
        Log.e(activity.javaClass.canonicalName, message)
    }
}
