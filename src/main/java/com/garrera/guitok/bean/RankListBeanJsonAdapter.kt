/*
 * Converts between RankListBean and a JSON object with one "result" array, passing the elements to
 * the List<RankBean> adapter taken from Moshi. fromJson walks the object's names and records in a
 * bit mask whether "result" was seen. It then calls either the primary constructor or a cached
 * default-argument constructor found by reflection. toJson writes the field back out.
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
 * JSON-Adapter für [RankListBean]
 */
class RankListBeanJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RankListBean>() {

    private val options: JsonReader.Options = JsonReader.Options.of("result")
    private val listOfRankBeanAdapter = moshi.adapter<List<RankBean>>(
        Types.newParameterizedType(List::class.java, RankBean::class.java),
        emptySet(),
        "result")

    /**
     * Looked up once and then reused; volatile so that a constructor stored by one thread is seen
     * by other threads using the same adapter.
     */
    @Volatile
    private var constructorRef: Constructor<RankListBean>? = null

    override fun fromJson(reader: JsonReader): RankListBean {
        var result: List<RankBean>? = null
        // All bits set means every parameter still takes its default; reading "result" clears bit
        // 0, which gives -2.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    result = listOfRankBeanAdapter.fromJson(reader)
                    if (result == null) {
                        throw Util.unexpectedNull("result", "result", reader)
                    }
                    mask0 = mask0 and 1.inv()
                }
                -1 -> {
                    // selectName returns -1 without consuming an unknown name, so both the name
                    // and its value are skipped here.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return if (mask0 == -2) {
            RankListBean(result as List<RankBean>)
        } else {
            val constructor = constructorRef ?: RankListBean::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                constructorRef = it
            }
            constructor.newInstance(result, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, bean: RankListBean?) {
        if (bean == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("result")
        listOfRankBeanAdapter.toJson(writer, bean.result)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RankListBean)"
}
