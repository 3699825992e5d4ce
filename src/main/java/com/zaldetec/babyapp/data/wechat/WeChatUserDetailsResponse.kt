package com.zaldetec.babyapp.data.wechat

/**
 * Nullable fields with null defaults let a partial profile response build without failing;
 * privilege may be null or an empty list.
 */
data class WeChatUserDetailsResponse(
        // WeChat answers a failed user info request with only these two (errcode non-zero).
        val errcode: Int? = null,
        val errmsg: String? = null,
        val country: String? = null,
        val unionid: String? = null,
        val province: String? = null,
        val city: String? = null,
        val openid: String? = null,
        val sex: Int? = null,
        val nickname: String? = null,
        val headimgurl: String? = null,
        val privilege: List<String>? = null
)
