/*
 * Starts WeChat authorization when the login image is tapped. It builds a user-info request, tags
 * it with a random state that WXEntryActivity checks in onResp, and sends it, or shows a toast
 * when WeChat isn't installed.
 */
package cn.zaldetec.babyapp.wxapi

import android.view.View
import android.widget.Toast
import com.tencent.mm.opensdk.modelmsg.SendAuth
import java.security.SecureRandom

internal class LoginClickListener(val activity: WXEntryActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (activity.wxApi != null && activity.wxApi!!.isWXAppInstalled) {
            val req = SendAuth.Req()
            req.scope = "snsapi_userinfo"
            val state = "wechat_sdk_xb_live_state_" + randomState()
            // Saved before sending so that onResp can reject any reply whose state differs.
            WXEntryActivity.pendingAuthState = state
            req.state = state
            activity.wxApi?.sendReq(req)
        } else {
            Toast.makeText(activity, "We-chat app not found", Toast.LENGTH_LONG).show()
        }
    }

    private fun randomState(): String {
        val bytes = ByteArray(16)
        SecureRandom().nextBytes(bytes)
        // Each of the 16 bytes becomes two lowercase hex digits, giving 32 characters; for
        // example, byte -1 formats as "ff".
        return bytes.joinToString("") { "%02x".format(it) }
    }
}
