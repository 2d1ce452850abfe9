/*
 * Converts between JSON objects and BelraZoDetailBean, which nests a BelraZoBean under "sheet"
 * beside its own didFavorite flag. fromJson reads both names and clears bit 0 or bit 1 of the mask
 * as each appears. It calls the primary constructor when both were present, and otherwise the
 * reflected defaults constructor cached in a volatile field. toJson writes both names and
 * delegates the sheet to the BelraZoBean adapter.
 */
package com.garrera.guitok.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BelraZoDetailBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BelraZoDetailBean>() {
    private val options: JsonReader.Options = JsonReader.Options.of("didFavorite",
            "sheet")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "didFavorite")

    /**
     * Fetched once here and reused: whichever adapter Moshi resolves for BelraZoBean decodes and
     * encodes the nested sheet object.
     */
    private val belraZoBeanAdapter: JsonAdapter<BelraZoBean> =
            moshi.adapter(BelraZoBean::class.java, emptySet(), "sheet")

    @Volatile
    private var constructorRef: Constructor<BelraZoDetailBean>? = null

    override fun fromJson(reader: JsonReader): BelraZoDetailBean {
        var didFavorite: Boolean = false
        var sheet: BelraZoBean? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // This didFavorite belongs to the detail wrapper and is separate from the
                    // didFavorite read inside the sheet object.
                    didFavorite = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("didFavorite", "didFavorite", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    // A JSON null sheet throws instead of using the default BelraZoBean().
                    sheet = belraZoBeanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sheet",
                            "sheet", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc means bits 0 and 1 are both clear. Example: an object holding only "sheet"
        // gives 0xfffffffd, so the reflective branch runs with bit 0 set and didFavorite takes its
        // default. The !! on sheet holds because its bit clears only after a non-null read.
        if (mask0 == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return BelraZoDetailBean(
                    didFavorite = didFavorite,
                    sheet = sheet!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<BelraZoDetailBean> = this.constructorRef ?:
                    BelraZoDetailBean::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
                    BelraZoBean::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            // Bits still set make the constructor apply defaults: a missing didFavorite becomes
            // false and a missing sheet becomes BelraZoBean(), ignoring the null local.
            return localConstructor.newInstance(
                    didFavorite,
                    sheet,
                    mask0,
                    null
            )
        }
    }

    /**
     * Writes didFavorite and then sheet. The sheet property's type is non-null, so
     * belraZoBeanAdapter always receives a value to write as a nested object.
     */
    override fun toJson(writer: JsonWriter, value_: BelraZoDetailBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("didFavorite")
        booleanAdapter.toJson(writer, value_.didFavorite)
        writer.name("sheet")
        belraZoBeanAdapter.toJson(writer, value_.sheet)
        writer.endObject()
    }

    override fun toString(): String = buildString(44) {
            append("GeneratedJsonAdapter(").append("BelraZoDetailBean")
            append(')') }
}
