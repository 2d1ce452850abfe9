/*
 * Converts VipOrderInfo to and from a JSON object with fifteen named keys using Moshi. fromJson
 * matches each key against a fixed options table, decodes the value with a per-type adapter shared
 * by several properties, and clears one bit of a mask for each property it reads. When every bit
 * is cleared it calls the primary constructor directly. Otherwise it looks up a reflective
 * constructor that also takes the mask, caches it in constructorRef, and lets VipOrderInfo supply
 * its declared defaults for the absent keys. toJson writes all fifteen properties back, and the
 * nested wxTradeInfo object goes through the adapter Moshi supplies for WXPaymentInfo.
 */
package com.garrera.guitok.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VipOrderInfoJsonAdapter(moshi: Moshi) : JsonAdapter<VipOrderInfo>() {
    @Volatile
    private var constructorRef: Constructor<VipOrderInfo>? = null

    /**
     * The position of a key in this list is the index selectName returns, and fromJson's branch
     * numbers and mask bits depend on it. Adding or reordering a key means changing the branches,
     * the bit shifts, the full-mask constant and the reflective constructor's argument list
     * together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("creation",
            "delta", "fromAppStore", "wxTradeInfo", "pk", "productHead", "productKind",
            "productPk", "productPrice", "productSubhead", "tradeChannel", "tradeClosed",
            "tradeInfo", "tradePaid", "userPk")

    /**
     * This one String adapter serves all seven string properties, not only creation.
     */
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet<Annotation>(), "creation")

    /**
     * Primitive-int adapter shared by delta, productKind, productPrice and tradeChannel.
     */
    private val intAdapter: JsonAdapter<Int> =
            moshi.adapter(Int::class.javaPrimitiveType, emptySet<Annotation>(), "delta")

    /**
     * Primitive-boolean adapter shared by fromAppStore, tradeClosed and tradePaid.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.javaPrimitiveType, emptySet<Annotation>(), "fromAppStore")

    private val wXPaymentInfoAdapter: JsonAdapter<VipOrderInfo.WXPaymentInfo> =
            moshi.adapter(VipOrderInfo.WXPaymentInfo::class.java, emptySet<Annotation>(), "wxTradeInfo")

    override fun fromJson(reader: JsonReader): VipOrderInfo? {
        var creation: String? = null
        // Primitive-typed locals start at 0 or false rather than null, because a null passed by
        // reflection for an int or boolean parameter fails. When the key is absent, the mask bit
        // makes the constructor ignore this placeholder and use the declared default.
        var delta: Int? = 0
        var fromAppStore: Boolean? = false
        var wxTradeInfo: VipOrderInfo.WXPaymentInfo? = null
        var pk: String? = null
        var productHead: String? = null
        var productKind: Int? = 0
        var productPk: String? = null
        var productPrice: Int? = 0
        var productSubhead: String? = null
        var tradeChannel: Int? = 0
        var tradeClosed: Boolean? = false
        var tradeInfo: String? = null
        var tradePaid: Boolean? = false
        var userPk: String? = null
        // Each bit that is cleared marks a property read from the JSON
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the matched key's index in options, or -1 for any other name. A
            // key repeated in the input is read again, the later value wins, and its bit stays
            // cleared.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null is rejected: unexpectedNull builds a JsonDataException
                    // naming the property and its JSON key, and it is thrown here, so a null never
                    // reaches a constructor.
                    creation = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("creation", "creation", reader)
                    // Clearing bit 0 records that creation was supplied; in every branch below,
                    // bit n matches options index n.
                    mask = mask and (1 shl 0).inv()
                }
                1 -> {
                    delta = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("delta", "delta", reader)
                    mask = mask and (1 shl 1).inv()
                }
                2 -> {
                    fromAppStore = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("fromAppStore", "fromAppStore", reader)
                    mask = mask and (1 shl 2).inv()
                }
                3 -> {
                    wxTradeInfo = wXPaymentInfoAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("wxTradeInfo", "wxTradeInfo", reader)
                    mask = mask and (1 shl 3).inv()
                }
                4 -> {
                    pk = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("pk", "pk", reader)
                    mask = mask and (1 shl 4).inv()
                }
                5 -> {
                    productHead = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productHead", "productHead", reader)
                    mask = mask and (1 shl 5).inv()
                }
                6 -> {
                    productKind = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("productKind", "productKind", reader)
                    mask = mask and (1 shl 6).inv()
                }
                7 -> {
                    productPk = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productPk", "productPk", reader)
                    mask = mask and (1 shl 7).inv()
                }
                8 -> {
                    productPrice = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productPrice", "productPrice", reader)
                    mask = mask and (1 shl 8).inv()
                }
                9 -> {
                    productSubhead = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("productSubhead", "productSubhead", reader)
                    mask = mask and (1 shl 9).inv()
                }
                10 -> {
                    tradeChannel = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("tradeChannel", "tradeChannel", reader)
                    mask = mask and (1 shl 10).inv()
                }
                11 -> {
                    tradeClosed = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("tradeClosed", "tradeClosed", reader)
                    mask = mask and (1 shl 11).inv()
                }
                12 -> {
                    tradeInfo = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("tradeInfo", "tradeInfo", reader)
                    mask = mask and (1 shl 12).inv()
                }
                13 -> {
                    tradePaid = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("tradePaid", "tradePaid", reader)
                    mask = mask and (1 shl 13).inv()
                }
                14 -> {
                    userPk = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("userPk", "userPk", reader)
                    mask = mask and (1 shl 14).inv()
                }
                -1 -> {
                    // An unrecognised key is skipped together with its value, so extra fields in
                    // the JSON are ignored rather than rejected.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 with bits 0 through 14 cleared is 0xFFFF8000, which is -32768 as a signed Int, so
        // equality means all fifteen keys were read. If only delta is missing, bit 1 stays set and
        // the mask is -32766.
        if (mask == -32768) {
            // Every property was present, so the primary constructor can be used
            return VipOrderInfo(
                creation = creation as String,
                delta = delta as Int,
                fromAppStore = fromAppStore as Boolean,
                wxTradeInfo = wxTradeInfo as VipOrderInfo.WXPaymentInfo,
                pk = pk as String,
                productHead = productHead as String,
                productKind = productKind as Int,
                productPk = productPk as String,
                productPrice = productPrice as Int,
                productSubhead = productSubhead as String,
                tradeChannel = tradeChannel as Int,
                tradeClosed = tradeClosed as Boolean,
                tradeInfo = tradeInfo as String,
                tradePaid = tradePaid as Boolean,
                userPk = userPk as String
            )
        }
        // Some properties are missing: use the synthetic constructor that fills in defaults by mask
        val localConstructor: Constructor<VipOrderInfo> = this.constructorRef
                ?: VipOrderInfo::class.java.getDeclaredConstructor(String::class.java,
                        Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                        VipOrderInfo.WXPaymentInfo::class.java, String::class.java, String::class.java,
                        Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
                        String::class.java, Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                        String::class.java, Boolean::class.javaPrimitiveType, String::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { this.constructorRef = it }
        // The trailing int is the mask: each parameter whose bit is still set is replaced by its
        // default, and null fills the marker slot that sets this constructor apart from the
        // primary one. With mask -32766, delta takes its default and the other fourteen arguments
        // are used as read.
        return localConstructor.newInstance(
            creation, delta, fromAppStore, wxTradeInfo, pk, productHead, productKind, productPk,
            productPrice, productSubhead, tradeChannel, tradeClosed, tradeInfo, tradePaid, userPk,
            mask, null
        )
    }

    /**
     * Writes every property in options order, including values equal to their defaults. A null
     * value throws, so a caller that needs JSON null must wrap the adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: VipOrderInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("creation")
        stringAdapter.toJson(writer, value.creation)
        writer.name("delta")
        intAdapter.toJson(writer, value.delta)
        writer.name("fromAppStore")
        booleanAdapter.toJson(writer, value.fromAppStore)
        writer.name("wxTradeInfo")
        // The nested payment details are written as a JSON object by the adapter Moshi resolved
        // for WXPaymentInfo.
        wXPaymentInfoAdapter.toJson(writer, value.wxTradeInfo)
        writer.name("pk")
        stringAdapter.toJson(writer, value.pk)
        writer.name("productHead")
        stringAdapter.toJson(writer, value.productHead)
        writer.name("productKind")
        intAdapter.toJson(writer, value.productKind)
        writer.name("productPk")
        stringAdapter.toJson(writer, value.productPk)
        writer.name("productPrice")
        intAdapter.toJson(writer, value.productPrice)
        writer.name("productSubhead")
        stringAdapter.toJson(writer, value.productSubhead)
        writer.name("tradeChannel")
        intAdapter.toJson(writer, value.tradeChannel)
        writer.name("tradeClosed")
        booleanAdapter.toJson(writer, value.tradeClosed)
        writer.name("tradeInfo")
        stringAdapter.toJson(writer, value.tradeInfo)
        writer.name("tradePaid")
        booleanAdapter.toJson(writer, value.tradePaid)
        writer.name("userPk")
        stringAdapter.toJson(writer, value.userPk)
        writer.endObject()
    }

    /**
     * Returns a fixed label naming the target type of this adapter.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(VipOrderInfo)"
    }
}
