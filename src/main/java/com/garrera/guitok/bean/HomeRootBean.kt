/*
 * Declares a Moshi-annotated data class in which every property has a default, so an empty JSON
 * object still builds an instance with empty lists and index 0.
 */
package com.garrera.guitok.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HomeRootBean(
    val ranks: MutableList<RankBean> = mutableListOf(),//排行榜
    val recommended: RecentCollectBean? = RecentCollectBean(),//最近收藏
    val sheets: List<BelraZoBean> = listOf(),//最热吉他谱
    val sheetsPageIndex: Int = 0,//当前最新的page
    val user: UserInfo? = null,
    val wikis: List<WikiBean> = listOf()//知识库
) {

    /**
     * Also fully defaulted, so it can be built with no arguments.
     */
    @JsonClass(generateAdapter = true)
    data class RecentCollectBean(
        val sheet: BelraZoBean = BelraZoBean(),
        val avatars: MutableList<String?> = mutableListOf(),
        val personCount: Int = 0
    )
}
