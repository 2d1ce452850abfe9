/*
 * Converts RankBean to and from JSON with Moshi. Known keys go to delegate adapters, and a bit
 * mask records which of the three fields appeared. Absent fields take their declared defaults
 * through a cached reflective constructor. toJson always writes head, kind and sheets.
 */
package com.garrera.guitok.bean

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

class RankBeanJsonAdapter(moshi: Moshi) : JsonAdapter<RankBean>() {
    /**
     * Indexes map head, kind and sheets to 0, 1 and 2, which clear mask bits 0x1, 0x2 and 0x4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("head", "kind", "sheets")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "head")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "kind")

    private val listOfBelraZoBeanAdapter: JsonAdapter<List<BelraZoBean>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, BelraZoBean::class.java),
            emptySet(), "sheets")

    @Volatile
    private var constructorRef: Constructor<RankBean>? = null

    override fun fromJson(reader: JsonReader): RankBean? {
        var head: String? = null
        // Starts at 0, not null: an absent kind is still passed to the defaults constructor's
        // primitive int parameter, and reflection cannot unbox a null there; the set mask bit
        // makes the default apply anyway.
        var kind: Int? = 0
        var sheets: List<BelraZoBean>? = null
        // Example: only head and sheets present leaves 0xfffffffa, so bit 1 stays set and kind
        // gets its default 0.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for any field throws rather than using the default.
                    head = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("head",
                            "head", reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    kind = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("kind", "kind",
                            reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    sheets = listOfBelraZoBeanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "sheets", "sheets", reader)
                    mask0 = mask0 and 0x4.inv()
                }
            }
        }
        reader.endObject()
        // This value means bits 0 to 2 were all cleared, so every field was read.
        if (mask0 == 0xfffffff8.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return RankBean(
                head = head as String,
                kind = kind!!,
                sheets = sheets as List<BelraZoBean>
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<RankBean> = this.constructorRef ?:
                    RankBean::class.java.getDeclaredConstructor(String::class.java,
                    Int::class.javaPrimitiveType, List::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // Unread head or sheets arrive as null and are replaced by defaults because their mask
            // bits are set; the final null fills the marker parameter.
            return localConstructor.newInstance(head, kind, sheets, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: RankBean?) {
        // Rejects a null bean; wrapping the adapter with nullSafe() writes JSON null instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("head")
        stringAdapter.toJson(writer, value_.head)
        writer.name("kind")
        intAdapter.toJson(writer, value_.kind)
        writer.name("sheets")
        listOfBelraZoBeanAdapter.toJson(writer, value_.sheets)
        writer.endObject()
    }

    override fun toString(): String = buildString(34) {
            append("GeneratedJsonAdapter(").append("RankBean").append(')') }
}
