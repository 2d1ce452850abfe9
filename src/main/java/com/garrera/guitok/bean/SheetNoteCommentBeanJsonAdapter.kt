/*
 * Converts SheetNoteCommentBean to and from JSON objects for Moshi. Reading matches each key
 * against a fixed option table and parses its value with a shared string adapter or a replies list
 * adapter. Each field that is read clears its own bit in a mask. If all eight keys appeared, the
 * plain constructor runs. Otherwise a cached reflective constructor receives the mask, and default
 * values fill the gaps.
 */
package com.garrera.guitok.bean

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

class SheetNoteCommentBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SheetNoteCommentBean>() {
    /**
     * Key order fixes the index selectName returns, which must match the when branches and mask
     * bits below (avatar is 0 with bit 0x1, userPk is 7 with bit 0x80).
     */
    private val options: JsonReader.Options = JsonReader.Options.of("avatar", "content", "creation",
        "nick", "pk", "relatePk", "replies", "userPk")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "avatar")

    /**
     * Replies are parsed element by element through Moshi's adapter for SheetNoteCommentBean, so
     * nested replies are handled the same way at every level.
     */
    private val listOfSheetNoteCommentBeanAdapter: JsonAdapter<List<SheetNoteCommentBean>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, SheetNoteCommentBean::class.java), emptySet(), "replies")

    /**
     * Holds the constructor after its first reflective lookup; volatile makes the stored value
     * visible to other threads, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<SheetNoteCommentBean>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(SheetNoteCommentBean)"
    }

    override fun fromJson(reader: JsonReader): SheetNoteCommentBean {
        reader.beginObject()
        // All bits start set, and each field read clears its bit, so a bit still set afterwards
        // means that field was absent and takes its default.
        var mask0 = -1
        var avatar: String? = null
        var content: String? = null
        var creation: String? = null
        var nick: String? = null
        var pk: String? = null
        var relatePk: String? = null
        var replies: List<SheetNoteCommentBean>? = null
        var userPk: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not in the option table are skipped together with their values, so
                    // extra JSON fields don't fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null throws here instead of falling back to the default;
                    // only a missing key yields the default.
                    avatar = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("avatar", "avatar",
                        reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    content = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content", "content",
                    reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    creation = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("creation",
                    "creation", reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    nick = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nick", "nick", reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    pk = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pk", "pk", reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    relatePk = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("relatePk",
                    "relatePk", reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    replies = listOfSheetNoteCommentBeanAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("replies", "replies", reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    userPk = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userPk", "userPk",
                        reader)
                    mask0 = mask0 and 0x80.inv()
                }
            }
        }
        reader.endObject()
        // -256 is -1 with the low eight bits cleared, meaning every field was read, so the
        // non-null casts below cannot fail.
        if (mask0 == -256) {
            return SheetNoteCommentBean(
                avatar = avatar as String,
                content = content as String,
                creation = creation as String,
                nick = nick as String,
                pk = pk as String,
                relatePk = relatePk as String,
                replies = replies as List<SheetNoteCommentBean>,
                userPk = userPk as String,
            )
        } else {
            // Example: if only avatar and content are present, the mask is -4 (bits 0x1 and 0x2
            // cleared); this constructor takes that mask plus a null marker and supplies defaults
            // for the six fields whose bits are still set.
            val localConstructor: Constructor<SheetNoteCommentBean> = this.constructorRef ?:
            SheetNoteCommentBean::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, List::class.java, String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Unread fields are passed as null here, and the mask tells the constructor to replace
            // them.
            return localConstructor.newInstance(
                avatar,
                content,
                creation,
                nick,
                pk,
                relatePk,
                replies,
                userPk,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: SheetNoteCommentBean?) {
        if (value_ == null) {
            // Null values are rejected outright; callers that need null support must wrap this
            // adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written, even empty strings and lists.
        writer.beginObject()
        writer.name("avatar")
        stringAdapter.toJson(writer, value_.avatar)
        writer.name("content")
        stringAdapter.toJson(writer, value_.content)
        writer.name("creation")
        stringAdapter.toJson(writer, value_.creation)
        writer.name("nick")
        stringAdapter.toJson(writer, value_.nick)
        writer.name("pk")
        stringAdapter.toJson(writer, value_.pk)
        writer.name("relatePk")
        stringAdapter.toJson(writer, value_.relatePk)
        writer.name("replies")
        listOfSheetNoteCommentBeanAdapter.toJson(writer, value_.replies)
        writer.name("userPk")
        stringAdapter.toJson(writer, value_.userPk)
        writer.endObject()
    }
}
