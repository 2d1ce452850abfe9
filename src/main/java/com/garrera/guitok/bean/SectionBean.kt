/*
 * Carries a nullable album list and head, pk and style strings.
 */
package com.garrera.guitok.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SectionBean(
    val albums: List<AlbumBean>? = emptyList(),
    val head: String = "",
    val pk: String = "",
    val style: String = "",
)
