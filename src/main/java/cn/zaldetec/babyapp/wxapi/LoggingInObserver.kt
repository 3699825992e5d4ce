/*
 * Second step of the login chain: when a logging-in state arrives, it shows the logging-in status
 * and requests the user's details with the token and openid kept on the activity.
 */
package cn.zaldetec.babyapp.wxapi

import androidx.lifecycle.Observer
import cn.zaldetec.babyapp.R
import com.zaldetec.babyapp.viewmodel.LoggingInState
import kotlinx.android.synthetic.main.activity_w_x_entry.*

internal class LoggingInObserver(activity: WXEntryActivity) : Observer<LoggingInState> {
    val activity =activity
    override fun onChanged(loggingInState: LoggingInState?) {
        activity.loadingStatus.text = activity.getString(R.string.logging_into_account)
        loggingInState!!.let {
            // Reads the response stored by AuthResponseObserver; if it is still null, both
            // arguments become empty strings.
            activity.mWeChatViewModel.getUserDetails(accessToken = activity.authResponse?.access_token.orEmpty(), openId = activity.authResponse?.openid.orEmpty())
        }
    }

}
