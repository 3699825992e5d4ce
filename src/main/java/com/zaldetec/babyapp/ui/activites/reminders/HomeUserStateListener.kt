/*
 * Relays each user-state change from the AWS mobile client as a broadcast. It logs the new state,
 * then sends an ACTION_MAIN intent addressed to HomeActivity, carrying the state under the
 * "message" extra.
 */
package com.zaldetec.babyapp.ui.activites.reminders

import android.content.Context
import android.content.Intent
import android.util.Log

import com.amazonaws.mobile.client.UserStateDetails
import com.amazonaws.mobile.client.UserStateListener
import com.zaldetec.babyapp.ui.activites.HomeActivity

internal class HomeUserStateListener(private val context: Context) : UserStateListener {
    override fun onUserStateChanged(details: UserStateDetails) {
        Log.e("TAG", "xxxxxxxxxxxxxxxxxxxxx addUserStateListener ${details.userState}")
        val intent = Intent(
            context,
            HomeActivity::class.java
        )
        intent.action = Intent.ACTION_MAIN
        intent.putExtra("message", details.userState)
        context.sendBroadcast(intent)
    }
}
