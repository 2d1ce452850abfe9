/*
 * Converts VipInfoBean.PlusProduct to and from a JSON object with eight keys. A single shared Int
 * adapter handles the five numeric fields, and a single String adapter handles the three text
 * fields. As in the other adapters, fromJson clears one mask bit per key it reads. A fully cleared
 * set of bits selects the primary constructor. Any other result selects the reflective
 * default-argument constructor, which is cached after the first lookup. toJson writes every field
 * in declaration order.
 */
package com.garrera.guitok.bean

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class VipInfoBean_PlusProductJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VipInfoBean.PlusProduct>() {

    /**
     * Index i of this list is both the branch number in fromJson and bit i of the mask. Reordering
     * names without updating both would swap fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("androidOriginalPrice", "androidPrice",
        "head", "iosOriginalPrice", "iosPrice", "kind", "pk", "subhead")

    /**
     * One instance serves all Int fields. The third argument is only the field name Moshi uses
     * when reporting errors.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "androidOriginalPrice")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "head")

    @Volatile
    private var constructorRef: Constructor<VipInfoBean.PlusProduct>? = null

    override fun fromJson(reader: JsonReader): VipInfoBean.PlusProduct {
        // Int placeholders start at 0, not null, because the reflective constructor takes
        // primitive int parameters and would reject a null argument. String placeholders can stay
        // null, since their bits remain set and the default replaces them.
        var androidOriginalPrice: Int? = 0
        var androidPrice: Int? = 0
        var head: String? = null
        var iosOriginalPrice: Int? = 0
        var iosPrice: Int? = 0
        var kind: Int? = 0
        var pk: String? = null
        var subhead: String? = null
        reader.beginObject()
        // Reading key i ANDs the mask with the complement of 1 shl i. For example, kind at index 5
        // uses -33, which is the complement of 32.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // Because JSON null throws instead of being treated as absent, a present null
                    // never reaches a default.
                    androidOriginalPrice = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "androidOriginalPrice", "androidOriginalPrice", reader
                        )
                    mask0 = mask0 and -2
                }

                1 -> {
                    androidPrice = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "androidPrice", "androidPrice", reader
                        )
                    mask0 = mask0 and -3
                }

                2 -> {
                    head = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("head", "head", reader)
                    mask0 = mask0 and -5
                }

                3 -> {
                    iosOriginalPrice = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "iosOriginalPrice", "iosOriginalPrice", reader
                        )
                    // Index 3 clears bit 3; -9 is the complement of 8.
                    mask0 = mask0 and -9
                }

                4 -> {
                    iosPrice = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("iosPrice", "iosPrice", reader)
                    mask0 = mask0 and -17
                }

                5 -> {
                    kind = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("kind", "kind", reader)
                    mask0 = mask0 and -33
                }

                6 -> {
                    pk = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("pk", "pk", reader)
                    // Index 6 clears bit 6; -65 is the complement of 64.
                    mask0 = mask0 and -65
                }

                7 -> {
                    subhead = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("subhead", "subhead", reader)
                    mask0 = mask0 and -129
                }
            }
        }

        reader.endObject()
        // -256 has exactly the low eight bits cleared, which happens only when all eight keys were
        // read. The non-null assertions are then guaranteed to hold.
        return if (mask0 == -256) {
            VipInfoBean.PlusProduct(
                androidOriginalPrice = androidOriginalPrice!!,
                androidPrice = androidPrice!!,
                head = head!!,
                iosOriginalPrice = iosOriginalPrice!!,
                iosPrice = iosPrice!!,
                kind = kind!!,
                pk = pk!!,
                subhead = subhead!!
            )
        } else {
            // The eight field types in declaration order, then the int mask, then the marker type.
            // This must mirror the data class's constructor, or the lookup fails at runtime.
            val localConstructor: Constructor<VipInfoBean.PlusProduct> =
                this.constructorRef ?: VipInfoBean.PlusProduct::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, String::class.java,
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, String::class.java,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // For example, JSON containing only "head" and "pk" leaves mask = -1 and -5 and -65 =
            // -69. Bits 0, 1, 3, 4, 5 and 7 stay set, so the four prices and kind become 0 and
            // subhead becomes "".
            localConstructor.newInstance(
                androidOriginalPrice,
                androidPrice,
                head,
                iosOriginalPrice,
                iosPrice,
                kind,
                pk,
                subhead,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: VipInfoBean.PlusProduct?) {
        // Null values are rejected; wrap with nullSafe() to emit JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every key is written even when it holds its default, so output from this method always
        // carries all eight keys.
        writer.beginObject()
        writer.name("androidOriginalPrice")
        intAdapter.toJson(writer, value_.androidOriginalPrice)
        writer.name("androidPrice")
        intAdapter.toJson(writer, value_.androidPrice)
        writer.name("head")
        stringAdapter.toJson(writer, value_.head)
        writer.name("iosOriginalPrice")
        intAdapter.toJson(writer, value_.iosOriginalPrice)
        writer.name("iosPrice")
        intAdapter.toJson(writer, value_.iosPrice)
        writer.name("kind")
        intAdapter.toJson(writer, value_.kind)
        writer.name("pk")
        stringAdapter.toJson(writer, value_.pk)
        writer.name("subhead")
        stringAdapter.toJson(writer, value_.subhead)
        writer.endObject()
    }

    /**
     * This label appears only in debugging output and adapter lookup messages.
     */
    override fun toString(): String {
        return ("GeneratedJsonAdapter(" + "VipInfoBean.PlusProduct" + ")")
    }
}
