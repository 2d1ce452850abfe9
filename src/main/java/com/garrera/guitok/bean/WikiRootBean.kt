/*
 * Immutable model of a wiki response, with every field defaulting to empty.
 */
package com.garrera.guitok.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WikiRootBean(
    val pk: String = "",
    val recommended: List<WikiBean> = emptyList(),
    val wikis: List<WikiBean> = emptyList(),
)
