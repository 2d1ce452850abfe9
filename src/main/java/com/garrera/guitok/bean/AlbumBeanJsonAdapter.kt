/*
 * Reads and writes AlbumBean as JSON with Moshi, mapping each key to one property through the
 * options table and delegating values to per-type adapters taken from the Moshi instance. fromJson
 * records which keys it saw in a bitmask. When all eight appear, it calls the primary constructor.
 * Otherwise it calls the synthetic defaults constructor through reflection, so absent properties
 * take their declared defaults. toJson always writes all eight keys in declaration order.
 */
package com.garrera.guitok.bean

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

class AlbumBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AlbumBean>() {

    /**
     * Key order fixes the indices that selectName returns, from 0 for clicks to 7 for sheetsCount,
     * matching the when branches and mask bits below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "clicks", "cover", "head", "note", "pk", "releaseDay", "sheets",
        "sheetsCount"
    )
    /**
     * One Int adapter serves both clicks and sheetsCount.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!, emptySet(),
        "clicks"
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "cover"
    )
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(),
        "releaseDay"
    )
    private val listOfBelraZoBeanAdapter: JsonAdapter<List<BelraZoBean>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                BelraZoBean::class.java
            ), emptySet(), "sheets"
        )
    @Volatile
    private var constructorRef: Constructor<AlbumBean>? = null
    override fun toString(): String {
        return "GeneratedJsonAdapter(AlbumBean)"
    }

    override fun fromJson(reader: JsonReader): AlbumBean {
        var clicks: Int = 0
        var cover: String? = null
        var head: String? = null
        var note: String? = null
        var pk: String? = null
        var releaseDay: String? = null
        var sheets: List<BelraZoBean>? = null
        var sheetsCount: Int = 0
        // Starts with all bits set, and reading field n clears bit n, so a set bit means that
        // property keeps its default. Example: with only clicks and pk present, the mask ends as
        // 0xffffffee.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName leaves an unmatched name unconsumed, so both the name and its
                    // value are skipped, and unknown keys are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for a non-null property throws rather than falling back to the
                    // default.
                    clicks = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("clicks", "clicks", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    cover = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("cover", "cover", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    head = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("head", "head", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    note = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("note", "note", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    pk = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("pk", "pk", reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    // An explicit null clears the bit and stores null, while an absent key keeps
                    // the default "".
                    releaseDay = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    sheets = listOfBelraZoBeanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "sheets", "sheets",
                            reader
                        )
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    sheetsCount = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "sheetsCount", "sheetsCount",
                            reader
                        )
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffffff00 means all eight low bits were cleared, so every non-null var was assigned and
        // the !! casts hold.
        if (mask0 == 0xffffff00.toInt()) {
            return AlbumBean(
                clicks, cover!!, head!!, note!!, pk!!, releaseDay,
                sheets!!, sheetsCount
            )
        } else {
            val localConstructor: Constructor<AlbumBean> = this.constructorRef ?:
                    AlbumBean::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                        String::class.java, String::class.java, String::class.java, String::class.java,
                        String::class.java, List::class.java, Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The constructor uses each still-set bit to replace that argument with its default.
            // With mask 0xffffffee, cover, head, note, releaseDay, sheets and sheetsCount get
            // defaults, and the nulls passed for them are ignored.
            return localConstructor.newInstance(
                clicks, cover, head, note, pk,
                releaseDay, sheets, sheetsCount, mask0, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: AlbumBean?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("clicks")
        intAdapter.toJson(writer, value.clicks)
        writer.name("cover")
        stringAdapter.toJson(writer, value.cover)
        writer.name("head")
        stringAdapter.toJson(writer, value.head)
        writer.name("note")
        stringAdapter.toJson(writer, value.note)
        writer.name("pk")
        stringAdapter.toJson(writer, value.pk)
        writer.name("releaseDay")
        nullableStringAdapter.toJson(writer, value.releaseDay)
        writer.name("sheets")
        listOfBelraZoBeanAdapter.toJson(writer, value.sheets)
        writer.name("sheetsCount")
        intAdapter.toJson(writer, value.sheetsCount)
        writer.endObject()
    }
}
