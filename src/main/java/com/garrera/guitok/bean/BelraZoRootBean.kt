/*
 * Moshi-mapped root payload: a key, a release day and three lists, each defaulting to empty.
 */
package com.garrera.guitok.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BelraZoRootBean(
    val pk: String = "",
    val ranks: List<RankBean> = emptyList(),
    val releaseDay: String = "",
    val sections: List<SectionBean> = emptyList(),
    val sheets: List<BelraZoBean> = emptyList()
)
