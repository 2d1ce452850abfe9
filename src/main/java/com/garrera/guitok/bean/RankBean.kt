/*
 * One ranking block from JSON: a heading, a kind code and its sheets, each defaulted when its key
 * is absent.
 */
package com.garrera.guitok.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RankBean(
    val head: String = "",
    val kind: Int = 0,
    val sheets: List<BelraZoBean> = emptyList()
) {
    /**
     * Known kind codes; the adapter accepts any Int, so other values can arrive.
     */
    companion object {
        /**
         * 新歌推荐
         */
        const val KIND_NEW = 110
        const val KIND_YUEYU = 120
        /**
         * 指弹专区
         */
        const val KIND_FINGER = 130
        /**
         * 英文歌曲
         */
        const val KIND_ENGLISH = 140
        /**
         * 年度排行
         */
        const val KIND_YEAR = 150
        /**
         * 尤克里里
         */
        const val KIND_YOUKELILI = 160
    }
}
