/*
 * Moshi-mapped wrapper whose result list of RankBean defaults to empty.
 */
package com.garrera.guitok.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RankListBean(
    val result: List<RankBean> = emptyList()
)
