/*
 * Reads and writes VipOrderInfo.WXPaymentInfo as a JSON object of seven string keys through Moshi,
 * using the same mask scheme as the VipOrderInfo adapter. fromJson clears one bit per recognised
 * key and builds the object directly when all seven were seen. Otherwise it calls a cached
 * reflective constructor with the mask, so absent keys take their declared defaults. The property
 * package is a Kotlin keyword, so it is escaped with backticks and held in the local package_
 * while reading.
 */
package com.garrera.guitok.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VipOrderInfo_WXPaymentInfoJsonAdapter(moshi: Moshi) : JsonAdapter<VipOrderInfo.WXPaymentInfo>() {
    @Volatile
    private var constructorRef: Constructor<VipOrderInfo.WXPaymentInfo>? = null

    /**
     * The index in this list is the branch number and mask bit in fromJson; the JSON key package
     * maps to the property `package`.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("appid", "noncestr", "package", "partnerid", "prepayid", "sign",
            "timestamp")

    /**
     * One String adapter serves all seven properties, since every one is a string.
     */
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet<Annotation>(), "appid")

    override fun fromJson(reader: JsonReader): VipOrderInfo.WXPaymentInfo? {
        // Every local can start as null because each parameter is a reference type; the mask, not
        // the null, decides whether a default is used.
        var appid: String? = null
        var noncestr: String? = null
        var package_: String? = null
        var partnerid: String? = null
        var prepayid: String? = null
        var sign: String? = null
        var timestamp: String? = null
        // Each bit that is cleared marks a property read from the JSON
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A matched key yields its index in options and any other key yields -1; a repeated
            // key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> {
                    appid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appid", "appid", reader)
                    mask = mask and (1 shl 0).inv()
                }
                1 -> {
                    noncestr = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("noncestr", "noncestr", reader)
                    mask = mask and (1 shl 1).inv()
                }
                2 -> {
                    // The error names the local package_ as the property and package as the JSON
                    // key.
                    package_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("package_", "package", reader)
                    mask = mask and (1 shl 2).inv()
                }
                3 -> {
                    partnerid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("partnerid", "partnerid", reader)
                    mask = mask and (1 shl 3).inv()
                }
                4 -> {
                    prepayid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("prepayid", "prepayid", reader)
                    mask = mask and (1 shl 4).inv()
                }
                5 -> {
                    sign = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sign", "sign", reader)
                    mask = mask and (1 shl 5).inv()
                }
                6 -> {
                    timestamp = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timestamp", "timestamp", reader)
                    mask = mask and (1 shl 6).inv()
                }
                -1 -> {
                    // Unknown keys are discarded along with their values rather than causing an
                    // error.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 with bits 0 through 6 cleared is 0xFFFFFF80, or -128, so equality means all seven
        // keys were read. If only sign is missing, bit 5 stays set and the mask is -96.
        if (mask == -128) {
            // Every property was present, so the primary constructor can be used
            return VipOrderInfo.WXPaymentInfo(
                appid = appid as String,
                noncestr = noncestr as String,
                `package` = package_ as String,
                partnerid = partnerid as String,
                prepayid = prepayid as String,
                sign = sign as String,
                timestamp = timestamp as String
            )
        }
        // Some properties are missing: use the synthetic constructor that fills in defaults by mask
        val localConstructor: Constructor<VipOrderInfo.WXPaymentInfo> = this.constructorRef
                ?: VipOrderInfo.WXPaymentInfo::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, String::class.java, String::class.java, String::class.java,
                        String::class.java, String::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { this.constructorRef = it }
        // The mask is passed as the eighth argument and null fills the marker slot. With mask -96,
        // the constructor substitutes the default for sign and keeps the six values read.
        return localConstructor.newInstance(
            appid, noncestr, package_, partnerid, prepayid, sign, timestamp, mask, null
        )
    }

    /**
     * Emits all seven keys in options order; a null value throws, so nullable use needs
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: VipOrderInfo.WXPaymentInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("appid")
        stringAdapter.toJson(writer, value.appid)
        writer.name("noncestr")
        stringAdapter.toJson(writer, value.noncestr)
        // Written under the JSON key package, the same key fromJson accepts, so output from this
        // method reads back through fromJson.
        writer.name("package")
        stringAdapter.toJson(writer, value.`package`)
        writer.name("partnerid")
        stringAdapter.toJson(writer, value.partnerid)
        writer.name("prepayid")
        stringAdapter.toJson(writer, value.prepayid)
        writer.name("sign")
        stringAdapter.toJson(writer, value.sign)
        writer.name("timestamp")
        stringAdapter.toJson(writer, value.timestamp)
        writer.endObject()
    }

    /**
     * Returns a fixed label naming the nested payment type this adapter handles.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(VipOrderInfo.WXPaymentInfo)"
    }
}
