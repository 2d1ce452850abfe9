/*
 * Single-property data class whose auth string defaults to empty, read and written by
 * VideoAuthBeanJsonAdapter.
 */
package com.garrera.guitok.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VideoAuthBean(
    val auth: String = ""
)
