/*
 * Converts SheetNoteLikeMessageListBean to and from a JSON object holding one "result" array.
 * Element parsing is delegated to a List adapter obtained from Moshi, so this class only walks the
 * enclosing object and applies the empty-list fallback.
 */
package com.garrera.guitok.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("unused")
class SheetNoteLikeMessageListBeanJsonAdapter(moshi: Moshi) :
    JsonAdapter<SheetNoteLikeMessageListBean>() {

    private val options: JsonReader.Options = JsonReader.Options.of("result")
    /**
     * The parameterized List<SheetNoteLikeMessageBean> type lets Moshi supply a list adapter that
     * converts each element with the adapter it resolves for SheetNoteLikeMessageBean.
     */
    private val listOfSheetNoteLikeMessageBeanAdapter: JsonAdapter<List<SheetNoteLikeMessageBean>>
    = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            SheetNoteLikeMessageBean::class.java
        ),
        emptySet(),
        "result"
    )

    override fun fromJson(reader: JsonReader): SheetNoteLikeMessageListBean {
        var result: List<SheetNoteLikeMessageBean>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A null "result" throws instead of becoming an empty list.
                    result = listOfSheetNoteLikeMessageBeanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("result", "result", reader
                        )
                }
                -1         -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing "result" key yields an empty list, so {} parses to an empty result.
        return SheetNoteLikeMessageListBean(
            result = result ?: emptyList()
        )
    }

    override fun toJson(writer: JsonWriter, value_: SheetNoteLikeMessageListBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("result")
        // An empty list is written as an empty array, never omitted.
        listOfSheetNoteLikeMessageBeanAdapter.toJson(writer, value_.result)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SheetNoteLikeMessageListBean)"
}
