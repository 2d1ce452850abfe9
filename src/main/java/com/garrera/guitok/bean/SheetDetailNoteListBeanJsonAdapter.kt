/*
 * Maps SheetDetailNoteListBean to and from a JSON object with notes, total and lastNotePk keys,
 * using one adapter each for the note list, the Int and the String. fromJson rejects a JSON null
 * for any of the three fields and marks each key it finds in a bit mask. It uses the primary
 * constructor only when all three keys were present; otherwise it passes the mask to a cached
 * default-argument constructor. toJson writes the three keys back in the same order.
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
 * JSON-Adapter für [SheetDetailNoteListBean]
 */
class SheetDetailNoteListBeanJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SheetDetailNoteListBean>() {

    private val options = JsonReader.Options.of("notes", "total", "lastNotePk")
    private val listOfSheetNoteBeanAdapter = moshi.adapter<List<SheetNoteBean>>(Types.newParameterizedType(List::class.java, SheetNoteBean::class.java), emptySet(), "notes")
    private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "total")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "lastNotePk")

    @Volatile
    private var constructorRef: Constructor<SheetDetailNoteListBean>? = null

    override fun fromJson(reader: JsonReader): SheetDetailNoteListBean {
        var notes: List<SheetNoteBean>? = null
        // A primitive placeholder: when total is absent its bit stays set, so the 0 passed in is
        // replaced by the declared default.
        var total = 0
        var lastNotePk: String? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    notes = listOfSheetNoteBeanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("notes", "notes", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    total = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("total", "total", reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    lastNotePk = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("lastNotePk", "lastNotePk", reader)
                    mask0 = mask0 and 4.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -8 means bits 0 to 2 are cleared. For example, a body with only notes leaves the mask at
        // -2, so total and lastNotePk come from their defaults.
        return if (mask0 == -8) {
            SheetDetailNoteListBean(notes as List<SheetNoteBean>, total, lastNotePk as String)
        } else {
            // The parameter list is the three fields followed by the Int mask and the marker
            // argument that Kotlin's default-argument constructor takes.
            val localConstructor: Constructor<SheetDetailNoteListBean> = this.constructorRef ?: SheetDetailNoteListBean::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(notes, total, lastNotePk, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, bean: SheetDetailNoteListBean?) {
        // Null beans are refused; callers that need null output must wrap the adapter with
        // nullSafe().
        if (bean == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("notes")
        listOfSheetNoteBeanAdapter.toJson(writer, bean.notes)
        writer.name("total")
        intAdapter.toJson(writer, bean.total)
        writer.name("lastNotePk")
        stringAdapter.toJson(writer, bean.lastNotePk)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SheetDetailNoteListBean)"
}
