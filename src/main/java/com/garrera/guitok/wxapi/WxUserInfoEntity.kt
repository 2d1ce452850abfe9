/*
 * Holds a user profile with location, language, nickname, avatar URL, ids, privileges and sex;
 * @Keep preserves it under code shrinking.
 */
package com.garrera.guitok.wxapi

import androidx.annotation.Keep

@Keep
data class WxUserInfoEntity(
    val city: String,
    val country: String,
    val headimgurl: String,
    val language: String,
    val nickname: String,
    val openid: String,
    val privilege: List<Any>,
    val province: String,
    val sex: Int,
    val unionid: String
)
