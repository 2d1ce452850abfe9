/*
 * Wraps a list of keyword and times pairs; a missing key falls back to an empty list, "" or zero.
 */
package com.garrera.guitok.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AutoCompletionKeywordsListBean(
    val result: List<AutoCompletionKeywordsBean> = listOf()
) {
    @JsonClass(generateAdapter = true)
    data class AutoCompletionKeywordsBean(
        val keyword: String = "",
        val times: Int = 0
    )
}
