/*
 * Converts SheetNoteCommentMessageListBean to and from a JSON object whose only recognized name is
 * "result". The list is read and written by the adapter Moshi resolves for
 * List<SheetNoteCommentMessageBean>, so each element goes through whatever adapter Moshi supplies
 * for that bean. fromJson tracks presence in a one-bit mask. When "result" is missing, it builds
 * the bean through the reflected default-argument constructor cached in constructorRef.
 */
package com.garrera.guitok.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * @see SheetNoteCommentMessageListBean
 */
class SheetNoteCommentMessageListBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SheetNoteCommentMessageListBean>() {

    override fun toString(): String =
        "GeneratedJsonAdapter(SheetNoteCommentMessageListBean)"

    @Volatile
    private var constructorRef: Constructor<SheetNoteCommentMessageListBean>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("result")

    private val listOfSheetNoteCommentMessageBeanAdapter: JsonAdapter<List<SheetNoteCommentMessageBean>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, SheetNoteCommentMessageBean::class.java),
            emptySet(),
            "result"
        )

    override fun fromJson(reader: JsonReader): SheetNoteCommentMessageListBean {
        var result: List<SheetNoteCommentMessageBean>? = null
        var mask = -1

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    result = listOfSheetNoteCommentMessageBeanAdapter.fromJson(reader)
                    // An explicit "result": null throws here instead of falling back to the empty
                    // list.
                    if (result == null) {
                        throw Util.unexpectedNull("result", "result", reader)
                    }
                    mask = mask and 1.inv()
                }
            }
        }

        reader.endObject()

        // -2 is -1 with bit 0 cleared, meaning "result" was read; for {} the mask stays -1, and
        // the reflective path below gives result = emptyList().
        if (mask == -2) {
            return SheetNoteCommentMessageListBean(
                result = result!!
            )
        } else {
            val localConstructor: Constructor<SheetNoteCommentMessageListBean> =
            constructorRef ?:
                SheetNoteCommentMessageListBean::class.java
                    .getDeclaredConstructor(
                        List::class.java, // 1
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { constructorRef = it }

            // The arguments are the list (null when absent), the mask that selects the default,
            // and null for the DefaultConstructorMarker slot.
            return localConstructor.newInstance(
                result,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: SheetNoteCommentMessageListBean?) {
        requireNotNull(value_) { "value_ was null! Wrap in .nullSafe() to write nullable values." }
        writer.beginObject()
        writer.name("result")
        listOfSheetNoteCommentMessageBeanAdapter.toJson(writer, value_.result)
        writer.endObject()
    }
}
