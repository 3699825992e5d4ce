/*
 * Hosts the WeChat sign-in screen and receives the WeChat SDK's callbacks. onCreate registers the
 * API, hands the launching intent to the SDK and attaches observers to the session view model. A
 * tap sends an auth request, onResp checks the reply's state and asks for an access token, and the
 * observers then carry the flow through login, user details and saving into preferences. Leaving
 * the screen while no open_id is stored ends the process.
 */
package cn.zaldetec.babyapp.wxapi

import android.content.Intent
import android.os.Bundle
import android.os.Process
import android.view.View
import androidx.lifecycle.ViewModelProviders
import cn.zaldetec.babyapp.R
import com.zaldetec.babyapp.data.wechat.AuthResponse
import com.zaldetec.babyapp.ui.activites.BaseActivity
import com.zaldetec.babyapp.util.WeChatPreferences
import com.zaldetec.babyapp.util.logErrorActivity
import com.zaldetec.babyapp.viewmodel.SessionViewModel
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlinx.android.synthetic.main.activity_w_x_entry.*

class WXEntryActivity : BaseActivity(), IWXAPIEventHandler {
    var wxApi: IWXAPI? = null
    // Set by AuthResponseObserver and read by the later observers for the token, openid and
    // unionid.
    var authResponse: AuthResponse? = null
    lateinit var mWeChatViewModel: SessionViewModel
    private var authCode: String? = null
    // Stops the exit path from running twice, since finish in onBackPressed leads on to onDestroy,
    // which checks the same condition.
    private var exitStarted = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_w_x_entry)
        mWeChatViewModel = ViewModelProviders.of(this).get(SessionViewModel::class.java)

        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true)
        wxApi?.registerApp("YOUR_WECHAT_APP_ID")
        // Passes the launching intent to the SDK so that a reply delivered by starting this
        // activity reaches onResp.
        wxApi?.handleIntent(intent, this)
        mWeChatViewModel.userDetails.observe(this, UserDetailsObserver(this))
        mWeChatViewModel.authResult.observe(this, AuthResponseObserver(this))
        mWeChatViewModel.loggingIn.observe(this, LoggingInObserver(this))
        mWeChatViewModel.userState.observe(this,UserStateObserver)
        weChatLoginIv.setOnClickListener(LoginClickListener(this))
    }
    override fun onBackPressed() {
        val weChatPreferences = WeChatPreferences.instance
        if (weChatPreferences.getString("open_id", "").isEmpty() && !exitStarted){
            exitStarted = true
            logErrorActivity("xxxxxxxxxwechat id is emptyxxxxxxxxxxxx")
            finish()
            Process.killProcess(Process.myPid())
        }
    }
    override fun onDestroy() {
        val weChatPreferences = WeChatPreferences.instance
        // The isChangingConfigurations check keeps a rotation from ending the process while login
        // is still under way.
        if (weChatPreferences.getString("open_id", "").isEmpty() && !exitStarted && !isChangingConfigurations){
            exitStarted = true
            logErrorActivity("xxxxxxxxxwechat id is emptyxxxxxxxxxxxx")
            Process.killProcess(Process.myPid())
        }
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        wxApi?.handleIntent(intent, this)
    }

    override fun onResp(baseResp: BaseResp?) {
        // Only an auth reply carries a code and a state; other reply types leave authCode
        // unchanged.
        val authResp = baseResp as? SendAuth.Resp
        authResp?.let {
            authCode = it.code
        }
        when (baseResp?.errCode) {
            BaseResp.ErrCode.ERR_OK -> {
                val expectedState = pendingAuthState
                // A missing reply, an unset state or a mismatched state drops the response, so a
                // reply that doesn't match the last request starts no token exchange.
                if (authResp == null || expectedState == null || authResp.state != expectedState) {
                    return
                }
                // Cleared so that the same state can't be accepted a second time.
                pendingAuthState = null
                we_chat_loading_status.visibility = View.VISIBLE
                login_group.visibility = View.GONE
                loadingStatus.text = getString(R.string.validating_with_wechat)
                mWeChatViewModel.requestAccessToken(code = authCode.orEmpty())
            }
            // Cancel and denial both restore the login buttons; any other error code changes
            // nothing on screen.
            BaseResp.ErrCode.ERR_USER_CANCEL -> {
                we_chat_loading_status.visibility = View.GONE
                login_group.visibility = View.VISIBLE
            }
            BaseResp.ErrCode.ERR_AUTH_DENIED -> {
                we_chat_loading_status.visibility = View.GONE
                login_group.visibility = View.VISIBLE
            }
        }
    }

    override fun onReq(baseReq: BaseReq?) {

    }

    companion object {
        internal var pendingAuthState: String? = null
    }
}
