/*
 * Converts between JSON objects and BelraZoBean using Moshi, reading and writing eighteen named
 * fields. fromJson walks the object once. It matches each name against the options table, decodes
 * the value with one of six typed adapters built when the adapter is created, and clears that
 * field's bit in a mask. Once the object closes, the mask shows whether every field appeared: if
 * so, the primary constructor is called; if not, Kotlin's defaults constructor is reached by
 * reflection so absent fields get their declared defaults. That reflected constructor is cached in
 * a volatile field reused across calls, and toJson writes the same eighteen names in table order.
 */
package com.garrera.guitok.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BelraZoBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BelraZoBean>() {
    /**
     * A name's position here is both its branch number in fromJson and the bit it clears in mask0
     * (index n clears bit n). Adding, removing or reordering names therefore means renumbering the
     * when branches, the mask constants and the all-present value 0xfffc0000 together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("body",
            "capo", "clicks", "cover", "head", "instrument", "keySignature", "keywords",
            "kind", "level", "notes", "pk", "releaseDay", "squareCover", "subhead",
            "timeSignature", "video", "didFavorite")

    /**
     * Each adapter is resolved once per adapter instance and shared by every field of that type.
     * The nullable variants let a JSON null through as null.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "body")

    /**
     * For non-null fields, a null result from this adapter or from stringAdapter is rejected in
     * fromJson through Util.unexpectedNull, which names the field and the reader path, instead of
     * falling back to a default.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "capo")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "cover")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "head")

    /**
     * Elements are typed as Any, so their runtime types come from Moshi's handling of untyped
     * JSON, such as numbers as Double and objects as maps.
     */
    private val nullableListOfAnyAdapter: JsonAdapter<List<Any>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Any::class.java),
            emptySet(), "keywords")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "didFavorite")

    /**
     * Filled on the first use of the reflective path, and the volatile write makes it visible to
     * other threads. Concurrent first calls may each look the constructor up and store an
     * equivalent one.
     */
    @Volatile
    private var constructorRef: Constructor<BelraZoBean>? = null

    /**
     * Locals start at placeholders (null, 0, false). A placeholder reaches the object only when
     * its field was absent, and then the set mask bit tells the defaults constructor to replace it
     * with the declared default.
     */
    override fun fromJson(reader: JsonReader): BelraZoBean {
        var body: List<String>? = null
        var keywords: List<Any>? = null
        var cover: String? = null
        var squareCover: String? = null
        var keySignature: String? = null
        var timeSignature: String? = null
        var video: String? = null
        var instrument: String? = null
        var kind: String? = null
        var head: String? = null
        var subhead: String? = null
        var pk: String? = null
        var releaseDay: String? = null
        var capo: Int = 0
        var clicks: Int = 0
        var level: Int = 0
        var notes: Int = 0
        var didFavorite: Boolean = false
        // Starts with all 32 bits set, and bit n stays set while the field at options index n is
        // missing. A duplicate name just overwrites the local and clears the same bit again.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the option index for a known name or -1 for any other. skipName
            // must consume the name before skipValue drops its value, which leaves the reader at
            // the next name.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    body = nullableListOfStringAdapter.fromJson(reader)
                    // A JSON null still clears the bit, so an explicit null stores null rather
                    // than the constructor default. The same holds for every nullable field.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    capo = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("capo", "capo",
                            reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    clicks = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("clicks",
                            "clicks", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    cover = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    head = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("head",
                            "head", reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    instrument = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("instrument",
                            "instrument", reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    keySignature = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    keywords = nullableListOfAnyAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    kind = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    level = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("level",
                            "level", reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    notes = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("notes",
                            "notes", reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    pk = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pk", "pk",
                            reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    releaseDay = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("releaseDay",
                            "releaseDay", reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    squareCover = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                14 -> {
                    subhead = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subhead",
                            "subhead", reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
                15 -> {
                    timeSignature = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffff7fff.toInt()
                }
                16 -> {
                    video = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffeffff.toInt()
                }
                17 -> {
                    didFavorite = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("didFavorite", "didFavorite", reader)
                    mask0 = mask0 and 0xfffdffff.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffc0000 has exactly the low 18 bits clear, one per options entry, so equality means
        // every field appeared. Example: an object missing only video leaves bit 16 set, giving
        // 0xfffd0000, which takes the reflective branch. In the direct branch the !! on head,
        // instrument, pk, releaseDay and subhead cannot fail, because their bits clear only after
        // a non-null read.
        if (mask0 == 0xfffc0000.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            return BelraZoBean(
                    body = body,
                    capo = capo,
                    clicks = clicks,
                    cover = cover,
                    head = head!!,
                    instrument = instrument!!,
                    keySignature = keySignature,
                    keywords = keywords,
                    kind = kind,
                    level = level,
                    notes = notes,
                    pk = pk!!,
                    releaseDay = releaseDay!!,
                    squareCover = squareCover,
                    subhead = subhead!!,
                    timeSignature = timeSignature,
                    video = video,
                    didFavorite = didFavorite
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<BelraZoBean> = this.constructorRef ?:
                    BelraZoBean::class.java.getDeclaredConstructor(List::class.java,
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java,
                    String::class.java, String::class.java, String::class.java, List::class.java,
                    String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            // Arguments follow the constructor's parameter order, then the mask, then null for the
            // marker parameter. Locals of absent fields are passed but replaced by defaults, and
            // any exception the constructor throws comes back wrapped by reflection.
            return localConstructor.newInstance(
                    body, capo, clicks, cover, head, instrument, keySignature, keywords, kind,
                    level, notes, pk, releaseDay, squareCover, subhead, timeSignature, video,
                    didFavorite, mask0, null)
        }
    }

    /**
     * Writes all eighteen names in options order on every call. A null nullable property is handed
     * to its adapter as null, and whether that name then appears in the output depends on the
     * writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: BelraZoBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("body")
        nullableListOfStringAdapter.toJson(writer, value_.body)
        writer.name("capo")
        intAdapter.toJson(writer, value_.capo)
        writer.name("clicks")
        intAdapter.toJson(writer, value_.clicks)
        writer.name("cover")
        nullableStringAdapter.toJson(writer, value_.cover)
        writer.name("head")
        stringAdapter.toJson(writer, value_.head)
        writer.name("instrument")
        stringAdapter.toJson(writer, value_.instrument)
        writer.name("keySignature")
        nullableStringAdapter.toJson(writer, value_.keySignature)
        writer.name("keywords")
        nullableListOfAnyAdapter.toJson(writer, value_.keywords)
        writer.name("kind")
        nullableStringAdapter.toJson(writer, value_.kind)
        writer.name("level")
        intAdapter.toJson(writer, value_.level)
        writer.name("notes")
        intAdapter.toJson(writer, value_.notes)
        writer.name("pk")
        stringAdapter.toJson(writer, value_.pk)
        writer.name("releaseDay")
        stringAdapter.toJson(writer, value_.releaseDay)
        writer.name("squareCover")
        nullableStringAdapter.toJson(writer, value_.squareCover)
        writer.name("subhead")
        stringAdapter.toJson(writer, value_.subhead)
        writer.name("timeSignature")
        nullableStringAdapter.toJson(writer, value_.timeSignature)
        writer.name("video")
        nullableStringAdapter.toJson(writer, value_.video)
        writer.name("didFavorite")
        booleanAdapter.toJson(writer, value_.didFavorite)
        writer.endObject()
    }

    override fun toString(): String = buildString(39) {
            append("GeneratedJsonAdapter(").append("BelraZoBean").append(')')
        }
}
