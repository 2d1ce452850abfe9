/*
 * Wraps a list of like messages, defaulting to empty when absent.
 */
package com.garrera.guitok.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SheetNoteLikeMessageListBean(
    val result: List<SheetNoteLikeMessageBean> = emptyList()
    )
