/*
 * Logs each user state change from the AWS mobile client through HomeActivity. It also calls
 * signOut on the activity when the state is SIGNED_OUT or SIGNED_OUT_USER_POOLS_TOKENS_INVALID.
 * Every other state, including invalid federated tokens, is only logged.
 */
package com.zaldetec.babyapp.ui.activites

import com.amazonaws.mobile.client.UserState
import com.amazonaws.mobile.client.UserStateDetails
import com.amazonaws.mobile.client.UserStateListener
import com.zaldetec.babyapp.util.logErrorActivity
import com.zaldetec.babyapp.util.logInfoActivity

class UserStateObserver(private val activity: HomeActivity) : UserStateListener {
    override fun onUserStateChanged(details: UserStateDetails) {

        when (details.userState) {
            UserState.SIGNED_IN -> activity.logErrorActivity("xxxxxxxxxxxxxxxxxxxxxx SIGNED IN xxxxxxxxxxxxxxx")
            UserState.GUEST -> activity.logErrorActivity(
                    "xxxxxxxxxxxxxxxxx GUEST xxxxxxxxxxxxxxx"
            )
            // Unlike the user-pool case below, invalid federated tokens only log and do not call
            // signOut.
            UserState.SIGNED_OUT_FEDERATED_TOKENS_INVALID -> activity.logErrorActivity(
                    "xxxxxxxxxxxxxxxxxxxxx SIGNED_OUT_FEDERATED_TOKENS_INVALID xxxxxxxxxxxxxxxxxxxxxxx"
            )
            // Invalid user-pool tokens are handled the same way as SIGNED_OUT: the state is
            // logged, then the activity is signed out.
            UserState.SIGNED_OUT_USER_POOLS_TOKENS_INVALID -> {
                activity.logErrorActivity(
                        "xxxxxxxxxxxxxxxxxxxxx SIGNED_OUT_USER_POOLS_TOKENS_INVALID xxxxxxxxxxxxxxxxxxxxxxx"
                )
                activity.signOut()
            }
            UserState.SIGNED_OUT -> {
                activity.logErrorActivity(
                        "xxxxxxxxxxxxxxxxxxxxx SIGNED OUT xxxxxxxxxxxxxxxxxxxxxxx"
                )
                activity.signOut()
            }
            UserState.UNKNOWN -> activity.logInfoActivity("xxxxxxxxxxxxxxxxxxxxxx UNKNOWN xxxxxxxxxxxxxx")
            // The when lists every state constant plus null, so a null userState logs ELSE instead
            // of failing.
            null -> activity.logInfoActivity("ELSE")
        }
    }
}
