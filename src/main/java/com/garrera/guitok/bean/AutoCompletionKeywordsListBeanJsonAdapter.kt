/*
 * Moshi adapter for AutoCompletionKeywordsListBean with a single key, result, whose list is
 * decoded by an adapter for the nested keyword bean. fromJson clears bit 0 of a mask when result
 * is read. If result was read, it calls the primary constructor; otherwise the cached reflective
 * defaults constructor supplies the empty default list. toJson always writes the result key.
 */
package com.garrera.guitok.bean

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

class AutoCompletionKeywordsListBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AutoCompletionKeywordsListBean>() {

    /**
     * Index 0 is result; any other key makes selectName return -1 and is skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("result")
    private val listOfAutoCompletionKeywordsBeanAdapter: JsonAdapter<List<AutoCompletionKeywordsListBean.AutoCompletionKeywordsBean>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                AutoCompletionKeywordsListBean.AutoCompletionKeywordsBean::class.java
            ), emptySet(), "result"
        )
    @Volatile
    private var constructorRef: Constructor<AutoCompletionKeywordsListBean>? = null
    override fun toString(): String {
        return "GeneratedJsonAdapter(AutoCompletionKeywordsListBean)"
    }

    override fun fromJson(reader: JsonReader): AutoCompletionKeywordsListBean {
        var result: List<AutoCompletionKeywordsListBean.AutoCompletionKeywordsBean>? = null
        // -1 sets every bit, and 0xfffffffe after the loop means result was present. An empty
        // object {} leaves the mask at -1, so result defaults to listOf().
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for result throws instead of using the empty default.
                    result =
                        listOfAutoCompletionKeywordsBeanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "result", "result", reader
                        )
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        if (mask0 == 0xfffffffe.toInt()) {
            return AutoCompletionKeywordsListBean(result!!)
        } else {
            val localConstructor: Constructor<AutoCompletionKeywordsListBean> = this.constructorRef ?:
                    AutoCompletionKeywordsListBean::class.java.getDeclaredConstructor(
                        List::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // A mask of -1 tells the constructor to use the default for result; the null arguments
            // fill the value slot and the marker slot.
            return localConstructor.newInstance(result, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: AutoCompletionKeywordsListBean?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("result")
        listOfAutoCompletionKeywordsBeanAdapter.toJson(writer, value.result)
        writer.endObject()
    }
}
