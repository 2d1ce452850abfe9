package com.garrera.guitok.bean

import com.squareup.moshi.JsonClass

/**
 * @Description:更新版本类
 */

@JsonClass(generateAdapter = true)
data class UpdateBean(
    val desc: String = "",
    val downloadUrl: String = "",
    val isForceUpdate: Boolean = false,
    val updateMode: Int = 0,
    val version: String = "",
    val versionCode: Int = 0
)
