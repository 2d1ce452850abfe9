package com.garrera.guitok.bean

import com.squareup.moshi.JsonClass

/**
 * A missing sheet becomes BelraZoBean(), so every BelraZoBean parameter has a default.
 */
@JsonClass(generateAdapter = true)
data class BelraZoDetailBean(
    val didFavorite: Boolean = false,
    val sheet: BelraZoBean = BelraZoBean()
)
