/*
 * For every broadcast that comes with a context, a new HomeUserStateListener for that context is
 * added to the shared AWS mobile client. Each delivery registers one more listener.
 */
package com.zaldetec.babyapp.ui.activites.reminders

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import com.amazonaws.mobile.client.AWSMobileClient

class OnAppLaunchReceiver: BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {

        Log.e("TAG","" + intent?.action)
        if (context != null) {
            AWSMobileClient.getInstance().addUserStateListener(HomeUserStateListener(context))
        }

    }


}
