/*
 * Reads and writes SectionBean as a JSON object with albums, head, pk and style keys. Albums go
 * through a List<AlbumBean> adapter whose null result is accepted. The three strings share one
 * String adapter, and a null from it is rejected. fromJson records in a bit mask which keys
 * appeared; if any is missing, it builds the bean through a cached default-argument constructor so
 * that Kotlin supplies the defaults. toJson emits all four keys in a fixed order.
 */
package com.garrera.guitok.bean

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * JSON-Adapter für [SectionBean]
 */
class SectionBeanJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SectionBean>() {

    /**
     * The order of names here sets the selectName results 0 to 3 that fromJson matches on.
     */
    private val options = JsonReader.Options.of("albums", "head", "pk", "style")
    private val nullableListOfAlbumBeanAdapter = moshi.adapter<List<AlbumBean>>(
        Types.newParameterizedType(List::class.java, AlbumBean::class.java),
        emptySet(), "albums")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "head")

    @Volatile
    private var constructorRef: Constructor<SectionBean>? = null

    override fun fromJson(reader: JsonReader): SectionBean {
        var albums: List<AlbumBean>? = null
        var head: String? = null
        var pk: String? = null
        var style: String? = null
        var mask0 = -1
        reader.beginObject()
        // If a key repeats, the later value overwrites the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null is kept and its bit is still cleared, so the bean gets
                    // null rather than the empty-list default.
                    albums = nullableListOfAlbumBeanAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    head = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("head", "head", reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    pk = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pk", "pk", reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    style = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("style", "style", reader)
                    mask0 = mask0 and 8.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -16 means bits 0 to 3 are all cleared. For example, a body with only head and pk gives
        // -1 & ~2 & ~4 = -7, so albums and style fall back to their defaults through the
        // constructor that takes the mask.
        return if (mask0 == -16) {
            SectionBean(albums, head as String, pk as String, style as String)
        } else {
            val constructor = constructorRef ?: SectionBean::class.java.getDeclaredConstructor(List::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                constructorRef = it
            }
            constructor.newInstance(albums, head, pk, style, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, bean: SectionBean?) {
        if (bean == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("albums")
        nullableListOfAlbumBeanAdapter.toJson(writer, bean.albums)
        writer.name("head")
        stringAdapter.toJson(writer, bean.head)
        writer.name("pk")
        stringAdapter.toJson(writer, bean.pk)
        writer.name("style")
        stringAdapter.toJson(writer, bean.style)
        writer.endObject()
    }

    override fun toString(): String =  "GeneratedJsonAdapter(SectionBean)"
}
