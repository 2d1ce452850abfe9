/*
 * Wraps a nullable string list, result, empty when JSON omits it.
 */
package com.garrera.guitok.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchHistoryListBean(
    val result: List<String>? = emptyList(),
)
