package com.zaldetec.babyapp.data.wechat

/**
 * Every field is nullable with a null default, so a response that leaves out any key still builds;
 * callers must null-check before use.
 */
data class AuthResponse(
        // WeChat answers a failed access token exchange with only these two (errcode non-zero).
        val errcode: Int? = null,
        val errmsg: String? = null,
        val access_token: String? = null,
        val refresh_token: String? = null,
        val openid: String? = null,
        val scope: String? = null,
        val expires_in: Int? = null,
        val unionid: String? = null
)
