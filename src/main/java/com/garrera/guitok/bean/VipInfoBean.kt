/*
 * VIP purchase data: a list of plus products, a list of promotions and the user, each defaulting
 * to empty or a fresh UserInfo so missing JSON keys still yield an object. Only Promotion.state is
 * mutable; every other field is fixed at construction.
 */
package com.garrera.guitok.bean

import com.squareup.moshi.JsonClass

/**
 * desc   : VIP购买信息实体类
 */
@JsonClass(generateAdapter = true)
data class VipInfoBean (
    val plusProducts: List<PlusProduct> = emptyList(),
    val promotions: List<Promotion> = emptyList(),
    val user: UserInfo = UserInfo()
) {
    /**
     * Android and iOS each have a current and an original price; any absent key stays at 0 or an
     * empty string.
     */
    @JsonClass(generateAdapter = true)
    data class PlusProduct(
        val androidOriginalPrice: Int = 0,
        val androidPrice: Int = 0,
        val head: String = "",
        val iosOriginalPrice: Int = 0,
        val iosPrice: Int = 0,
        val kind: Int = 0,
        val pk: String = "",
        val subhead: String = ""
    )

    /**
     * Valid state values are the STATE_ codes 0 to 3 declared below.
     */
    @JsonClass(generateAdapter = true)
    data class Promotion(
        val detail: String = "",
        val gift: Int = 0,
        val head: String = "",
        val promotion: Int = 0,
        var state: Int = 0, //0:不能参与 1:可以参与 2:已参与 3:可用
        val userPk: String = ""
    ) {
        companion object {
            const val PROMOTION_VIP = 1001
            /**
             * 连续学习3天
             */
            const val PROMOTION_LEARN_3_DAY = 1002
            /**
             * 笔记5点赞
             */
            const val PROMOTION_NOTE_5_LIKE = 1003

            /**
             * 不能参与
             */
            const val STATE_CANNOT_PARTICIPATE = 0
            /**
             * 可以参与
             */
            const val STATE_CAN_PARTICIPATE = 1
            /**
             * 已经参与了
             */
            const val STATE_HAS_PARTICIPATED = 2
            /**
             * 可用
             */
            const val STATE_AVAILABLE = 3
        }
    }
}
