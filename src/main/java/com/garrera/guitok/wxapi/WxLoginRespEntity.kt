package com.garrera.guitok.wxapi

import androidx.annotation.Keep

/** WeChat's reply to the OAuth code exchange. */
@Keep
data class WxLoginRespEntity(
    val access_token: String?,
    val expires_in: Int,
    val refresh_token: String?,
    val openid: String?,
    val scope: String?,
    val unionid: String?
)
