/*
 * Holds a VIP order record and a nested block of payment fields, and each class is mapped to JSON
 * by a Moshi-generated adapter.
 */
package com.garrera.guitok.bean

import com.squareup.moshi.JsonClass

/**
 * Every property has a default, so JSON that lacks any key still decodes. wxTradeInfo defaults to
 * a payment block of empty strings, and `package` is backticked only because it is a Kotlin
 * keyword.
 */
@JsonClass(generateAdapter = true)
data class VipOrderInfo (
    val creation:String = "",
    val delta:Int = 0,
    val fromAppStore:Boolean = false,
    val wxTradeInfo:WXPaymentInfo = WXPaymentInfo(),
    val pk:String = "",
    val productHead:String = "",
    val productKind:Int = 0,
    val productPk:String = "",
    val productPrice:Int = 0,
    val productSubhead:String = "",
    val tradeChannel:Int = 0,
    val tradeClosed:Boolean = false,
    val tradeInfo:String = "",
    val tradePaid:Boolean = false,
    val userPk:String = "",
) {
    //wx info
    @JsonClass(generateAdapter = true)
    data class WXPaymentInfo (
        val appid:String = "",
        val noncestr:String = "",
        val `package`:String = "",
        val partnerid:String = "",
        val prepayid:String = "",
        val sign:String = "",
        val timestamp:String = "",
    )
}
