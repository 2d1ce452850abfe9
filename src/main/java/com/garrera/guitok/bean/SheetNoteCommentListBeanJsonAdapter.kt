/*
 * Moshi adapter for SheetNoteCommentListBean, which has the single key result. Reading clears bit
 * 0x1 of a mask when result is read, then uses either the plain constructor or a cached reflective
 * constructor that fills defaults. Writing always emits result.
 */
package com.garrera.guitok.bean

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

class SheetNoteCommentListBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SheetNoteCommentListBean>() {
    private val options: JsonReader.Options = JsonReader.Options.of("result")

    /**
     * Comment elements go through Moshi's adapter for SheetNoteCommentBean, which also parses
     * their nested replies.
     */
    private val listOfSheetNoteCommentBeanAdapter: JsonAdapter<List<SheetNoteCommentBean>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, SheetNoteCommentBean::class.java), emptySet(), "result")

    @Volatile
    private var constructorRef: Constructor<SheetNoteCommentListBean>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(SheetNoteCommentListBean)"
    }

    override fun fromJson(reader: JsonReader): SheetNoteCommentListBean {
        reader.beginObject()
        var mask0 = -1
        var result: List<SheetNoteCommentBean>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for result throws; only an absent key falls back to the empty
                    // list.
                    result = listOfSheetNoteCommentBeanAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("result", "result", reader)
                    mask0 = mask0 and 0x1.inv()
                }
            }
        }
        reader.endObject()
        // -2 is -1 with bit 0 cleared, so result was read and the cast holds.
        if (mask0 == -2) {
            return SheetNoteCommentListBean(
                result = result as List<SheetNoteCommentBean>,
            )
        } else {
            // If result is missing, the mask stays -1 and null is passed with it, so the
            // constructor substitutes the empty default list.
            val localConstructor: Constructor<SheetNoteCommentListBean> = this.constructorRef ?:
            SheetNoteCommentListBean::class.java.getDeclaredConstructor(List::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it }
            return localConstructor.newInstance(
                result,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: SheetNoteCommentListBean?) {
        // Null values throw; wrap this adapter with nullSafe() to allow them.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("result")
        listOfSheetNoteCommentBeanAdapter.toJson(writer, value_.result)
        writer.endObject()
    }
}
