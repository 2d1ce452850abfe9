package com.garrera.guitok.bean

import com.squareup.moshi.JsonClass

/**
 * 向服务端签名的结果类
 * @property clientVersion 客户端版本
 * @property user 用户信息内容，包含用户的详细资料。
 * @property version 版本号
 */
@JsonClass(generateAdapter = true)
data class SignToServerResult(
    val clientVersion: String = "",
    val user: UserInfo ? = null,
    val version: String = ""
)
