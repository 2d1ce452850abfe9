/*
 * Moshi's generated adapter reads this record, and any key missing from the JSON keeps its default
 * of empty string, empty list or zero; didFavorite is the only mutable field, so it can be flipped
 * after parsing.
 */
package com.garrera.guitok.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BelraZoBean(
    val body: List<String>? = listOf(),
    val capo: Int = 0,
    val clicks: Int = 0,
    val cover: String? = "",
    val head: String = "",
    val instrument: String = "",
    val keySignature: String? = "",
    val keywords: List<Any>? = listOf(),
    val kind: String? = "",
    val level: Int = 0,
    val notes: Int = 0,
    val pk: String = "",
    val releaseDay: String = "",
    val squareCover: String? = "",
    val subhead: String = "",
    val timeSignature: String? = "",
    val video: String? = "",
	// 是否激活收藏
    var didFavorite: Boolean = false
)
