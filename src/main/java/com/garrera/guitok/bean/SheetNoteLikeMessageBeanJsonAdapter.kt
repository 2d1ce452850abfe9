/*
 * Reads and writes SheetNoteLikeMessageBean as a flat JSON object with ten keys. The constructor
 * obtains one String adapter and one boolean adapter from the given Moshi instance. fromJson
 * matches each incoming key against a prebuilt options table, stores the value in a local, and
 * builds the bean once the object closes. toJson emits every field in a fixed order. The adapter
 * keeps no per-call state, so one instance can be reused for any number of reads and writes.
 */
package com.garrera.guitok.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
class SheetNoteLikeMessageBeanJsonAdapter(moshi: Moshi) :
    JsonAdapter<SheetNoteLikeMessageBean>() {

    /**
     * Key order here defines the indices 0 to 9 that selectName returns in fromJson; reordering or
     * inserting a name without updating the when branches would route values into the wrong
     * fields.
     */
    private val options: JsonReader.Options = JsonReader.Options
        .of("author", "avatar", "creation", "didRead", "nick", "notePk", "pk", "sheetHead",
            "sheetPk", "userPk"
            )

    /**
     * A single String adapter is reused for all nine string fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "author"
    )
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType,
        emptySet(),
        "didRead"
    )

    /**
     * Unknown keys are skipped, and a key that appears twice keeps its last value. Example:
     * {"author":"a","didRead":true,"x":1} yields author "a", didRead true and every other string
     * empty.
     */
    override fun fromJson(reader: JsonReader): SheetNoteLikeMessageBean {
        var author: String? = null
        var avatar: String? = null; var creation: String? = null
        // didRead starts false, matching the bean's default, so a missing key needs no fallback.
        var didRead: Boolean = false; var nick: String? = null
        var notePk: String? = null; var pk: String? = null
        var sheetHead: String? = null; var sheetPk: String? = null; var userPk: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // An explicit JSON null for any known key throws via Util.unexpectedNull rather than
            // falling back to the default.
            when (reader.selectName(options)) {
                0 ->  author      = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "author",
                    "author",reader)
                1 ->  avatar      = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "avatar",
                    "avatar",reader)
                2 ->  creation    = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "creation",
                    "creation",reader)
                3 ->  didRead     = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "didRead",
                    "didRead",reader)
                4 ->  nick        = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "nick",
                    "nick",reader)
                5 ->  notePk      = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "notePk",
                    "notePk",reader)
                6 ->  pk          = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "pk",
                    "pk",reader)
                7 ->  sheetHead   = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "sheetHead",
                    "sheetHead",reader)
                8 ->  sheetPk     = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "sheetPk",
                    "sheetPk",reader)
                9 ->  userPk      = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "userPk",
                    "userPk",reader)
                -1 ->  {
                    // Here selectName found no match; skipping both the name and its value leaves
                    // the reader positioned at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent fields fall back to the bean's defaults
        return SheetNoteLikeMessageBean(
            author = author.orEmpty(),
            avatar = avatar.orEmpty(),
            creation = creation.orEmpty(),
            didRead = didRead,
            nick = nick.orEmpty(),
            notePk = notePk.orEmpty(),
            pk = pk.orEmpty(),
            sheetHead = sheetHead.orEmpty(),
            sheetPk = sheetPk.orEmpty(),
            userPk = userPk.orEmpty()

        )
    }

    override fun toJson(writer: JsonWriter, value_: SheetNoteLikeMessageBean?) {
        if (value_ == null) {
            // Null beans are rejected; callers needing nullable output must wrap this adapter with
            // nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every field is written, even empty strings, so the output always has all ten keys.
        writer.beginObject()
        writer.name("author")
        stringAdapter.toJson(writer, value_.author)
        writer.name("avatar")
        stringAdapter.toJson(writer, value_.avatar)
        writer.name("creation")
        stringAdapter.toJson(writer, value_.creation)
        writer.name("didRead")
        booleanAdapter.toJson(writer, value_.didRead)
        writer.name("nick")
        stringAdapter.toJson(writer, value_.nick)
        writer.name("notePk")
        stringAdapter.toJson(writer, value_.notePk)
        writer.name("pk")
        stringAdapter.toJson(writer, value_.pk)
        writer.name("sheetHead")
        stringAdapter.toJson(writer, value_.sheetHead)
        writer.name("sheetPk")
        stringAdapter.toJson(writer, value_.sheetPk)
        writer.name("userPk")
        stringAdapter.toJson(writer, value_.userPk)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SheetNoteLikeMessageBean)"
}
