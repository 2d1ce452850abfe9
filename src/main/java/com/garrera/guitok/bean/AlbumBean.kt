/*
 * Holds counts, strings and a list of BelraZoBean items, each with a default that Moshi applies
 * when its JSON key is absent.
 */
package com.garrera.guitok.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AlbumBean(
    val clicks: Int = 0,
    val cover: String = "",
    val head: String = "",
    val note: String = "",
    val pk: String = "",
    val releaseDay: String? = "",
    val sheets: List<BelraZoBean> = listOf(),
    val sheetsCount: Int = 0
)
