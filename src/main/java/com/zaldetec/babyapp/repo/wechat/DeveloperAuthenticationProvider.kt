/*
 * Gives Cognito the stored WeChat open id and token as a developer-authenticated identity, and
 * falls back to the mobile client's own identity when no WeChat sign-in is stored.
 */
package com.zaldetec.babyapp.repo.wechat

import com.amazonaws.auth.AWSAbstractCognitoDeveloperIdentityProvider
import com.amazonaws.mobile.client.AWSMobileClient
import com.amazonaws.regions.Regions
import com.zaldetec.babyapp.util.WeChatPreferences

/**
 * Cognito developer-authenticated identity of the WeChat user: the open id and access token that
 * the WeChat sign-in stored are the identity and its token, read again at each request.
 */
class DeveloperAuthenticationProvider(accountId: String, identityPoolId: String, region: Regions) :
    AWSAbstractCognitoDeveloperIdentityProvider(accountId, identityPoolId, region) {

    override fun getProviderName(): String = "login.wechat"

    /**
     * Refreshes before every read, so the id follows whatever sign-in is stored at that moment.
     */
    override fun getIdentityId(): String? {
        refresh()
        return identityId
    }

    override fun refresh(): String? {
        val openId = WeChatPreferences.getString("open_id", "")
        val accessToken = WeChatPreferences.getString("access_token", "")
        val mobileClient = AWSMobileClient.getInstance()
        // With no open id but a signed-in AWSMobileClient, the client's existing Cognito identity
        // is kept and no token is passed.
        if (openId.isEmpty() && mobileClient.isSignedIn) {
            update(mobileClient.identityId, null)
            return token
        }
        update(openId.ifEmpty { null }, accessToken.ifEmpty { null })
        return token
    }
}
