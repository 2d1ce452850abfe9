package com.garrera.guitok.bean

import com.google.gson.annotations.SerializedName

/**
 * 临时用户信息，包含状态码、提示消息及用户数据。
 * @property code 状态码。
 * @property message 可选的提示消息。
 * @property data 用户相关数据的载体，包含具体的用户详细信息。
 */
data class TempUserInfo(
    val code: Int = 0,
    val message: String? = null,
    val data: Data?
){
    /**
     * Only avatar is a var. The other fields are fixed once built.
     */
    data class Data(
        var avatar: String = "",
        val channel: Int = 0,
        val nick: String = "",
        @SerializedName("pk")
        val uid: String = "",
        val signature: String? = null
    )
}
