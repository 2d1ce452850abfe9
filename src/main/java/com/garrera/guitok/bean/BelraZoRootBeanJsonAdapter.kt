/*
 * Converts BelraZoRootBean to and from JSON with Moshi. fromJson hands each known key's value to a
 * delegate adapter and records which of the five fields appeared in a bit mask. If all five
 * appeared, it calls the normal constructor. Otherwise it passes the mask to Kotlin's synthetic
 * defaults constructor, which is found by reflection and cached, so absent fields get their
 * declared defaults.
 */
package com.garrera.guitok.bean

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

class BelraZoRootBeanJsonAdapter(moshi: Moshi) : JsonAdapter<BelraZoRootBean>() {
    /**
     * selectName returns these indexes, so this order must match the when branches below, and
     * index n clears mask bit 1 shl n.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("pk", "ranks", "releaseDay",
        "sections", "sheets")

    /**
     * One String adapter serves both pk and releaseDay; the last argument only names the property
     * in error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "pk")

    private val listOfRankBeanAdapter: JsonAdapter<List<RankBean>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, RankBean::class.java), emptySet(),
        "ranks")

    private val listOfSectionBeanAdapter: JsonAdapter<List<SectionBean>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, SectionBean::class.java),
        emptySet(), "sections")

    private val listOfBelraZoBeanAdapter: JsonAdapter<List<BelraZoBean>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, BelraZoBean::class.java),
        emptySet(), "sheets")

    @Volatile
    private var constructorRef: Constructor<BelraZoRootBean>? = null

    override fun fromJson(reader: JsonReader): BelraZoRootBean? {
        var pk: String? = null
        var ranks: List<RankBean>? = null
        var releaseDay: String? = null
        var sections: List<SectionBean>? = null
        var sheets: List<BelraZoBean>? = null
        // Starts with every bit set, and each field read clears its own bit. Example: only pk and
        // ranks present leaves 0xfffffffc, so bits 2 to 4 stay set for releaseDay, sections and
        // sheets.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key and its whole value are skipped, so extra keys do not fail
                    // the parse.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null throws instead of falling back to the default; a
                    // repeated key overwrites the earlier value.
                    pk = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pk", "pk",
                            reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    ranks = listOfRankBeanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "ranks", "ranks", reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    releaseDay = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "releaseDay", "releaseDay", reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    sections = listOfSectionBeanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "sections", "sections", reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    sheets = listOfBelraZoBeanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "sheets", "sheets", reader)
                    mask0 = mask0 and 0x10.inv()
                }
            }
        }
        reader.endObject()
        // This value means bits 0 to 4 were all cleared, so every field was read and the casts
        // below see no null.
        if (mask0 == 0xffffffe0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return BelraZoRootBean(
                pk = pk as String,
                ranks = ranks as List<RankBean>,
                releaseDay = releaseDay as String,
                sections = sections as List<SectionBean>,
                sheets = sheets as List<BelraZoBean>
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<BelraZoRootBean> = this.constructorRef ?:
                    BelraZoRootBean::class.java.getDeclaredConstructor(String::class.java,
                    List::class.java, String::class.java, List::class.java, List::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                // This runs only after a successful lookup; if the constructor is not found,
                // getDeclaredConstructor throws NoSuchMethodException and nothing is cached.
                this.constructorRef = it
            }
            // Unread fields arrive as null, but their set mask bits make the constructor use the
            // defaults; the trailing null fills the marker parameter.
            return localConstructor.newInstance(pk, ranks, releaseDay, sections, sheets, mask0,
                    null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: BelraZoRootBean?) {
        // Rejects a null bean; otherwise all five fields are always written in declaration order,
        // defaults included.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pk")
        stringAdapter.toJson(writer, value_.pk)
        writer.name("ranks")
        listOfRankBeanAdapter.toJson(writer, value_.ranks)
        writer.name("releaseDay")
        stringAdapter.toJson(writer, value_.releaseDay)
        writer.name("sections")
        listOfSectionBeanAdapter.toJson(writer, value_.sections)
        writer.name("sheets")
        listOfBelraZoBeanAdapter.toJson(writer, value_.sheets)
        writer.endObject()
    }

    /**
     * Yields GeneratedJsonAdapter(BelraZoRootBean); 48 is only the builder's starting capacity.
     */
    override fun toString(): String = buildString(48) {
            append("GeneratedJsonAdapter(").append("BelraZoRootBean").append(')') }
}
