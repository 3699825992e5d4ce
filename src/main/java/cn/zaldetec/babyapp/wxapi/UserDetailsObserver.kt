/*
 * Final step of the login chain: when user details arrive, it shows the account-creation status,
 * writes the openid, access token, unionid and nickname into WeChatPreferences, then opens
 * HomeActivity.
 */
package cn.zaldetec.babyapp.wxapi

import androidx.lifecycle.Observer
import cn.zaldetec.babyapp.R
import com.zaldetec.babyapp.data.wechat.WeChatUserDetailsResponse
import com.zaldetec.babyapp.ui.activites.HomeActivity
import com.zaldetec.babyapp.util.WeChatPreferences
import kotlinx.android.synthetic.main.activity_w_x_entry.*

internal class UserDetailsObserver(activity: WXEntryActivity) : Observer<WeChatUserDetailsResponse> {
    val activity = activity

    override fun onChanged(userDetails: WeChatUserDetailsResponse?) {
        activity.loadingStatus.text = activity.getString(R.string.creating_account_with_zaldetec)
        val weChatPreferences = WeChatPreferences.instance
        weChatPreferences.edit {
            // The stored open_id is what WXEntryActivity checks on back press and on destroy; an
            // empty value there ends the process.
            putString("open_id", activity.authResponse?.openid.orEmpty())
            putString("access_token", activity.authResponse?.access_token.orEmpty())
            putString("union_id", activity.authResponse?.unionid.orEmpty())
            // A null details object still writes the entry, with an empty nickname.
            putString("user_nick_name", userDetails?.nickname.orEmpty())
        }
        activity.startActivityFromLeft(HomeActivity::class.java)
    }

}
