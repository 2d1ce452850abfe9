/*
 * Wraps BelraZoBean items under a "result" key, defaulting to an empty list.
 */
package com.garrera.guitok.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BelraZoListBean(
    val result: List<BelraZoBean> = emptyList()
)
