/*
 * Carries an access token result into the login step: it shows the profile-gathering status, keeps
 * the response on the activity and starts a WeChat login with it.
 */
package cn.zaldetec.babyapp.wxapi

import androidx.lifecycle.Observer
import cn.zaldetec.babyapp.R
import com.zaldetec.babyapp.data.wechat.AuthResponse
import kotlinx.android.synthetic.main.activity_w_x_entry.*

internal class AuthResponseObserver(activity: WXEntryActivity) : Observer<AuthResponse> {
    val activity = activity

    override fun onChanged(authResponse: AuthResponse) {
        activity.loadingStatus.text = activity.getString(R.string.gathering_profile_info)
        // Stored before the login call so LoggingInObserver and UserDetailsObserver can read the
        // token, openid and unionid from it later.
        activity.authResponse = authResponse
        activity.mWeChatViewModel.loginWithWeChat(authResponse.access_token.orEmpty(),authResponse.openid.orEmpty())
    }

}
