/*
 * Converts SheetNoteCommentMessageBean to and from a JSON object through Moshi, reading names in
 * any order and writing them in a fixed order. fromJson matches each name against options and
 * decodes its value with one of two shared adapters. It rejects JSON null and clears that field's
 * bit in a presence mask. When all thirteen fields arrived it calls the primary constructor;
 * otherwise it calls Kotlin's default-argument constructor, found once by reflection and cached in
 * constructorRef, and the mask makes missing fields take their declared defaults. toJson writes
 * all thirteen properties.
 */
package com.garrera.guitok.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * @see SheetNoteCommentMessageBean
 */
class SheetNoteCommentMessageBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SheetNoteCommentMessageBean>() {

    override fun toString(): String =
        "GeneratedJsonAdapter(SheetNoteCommentMessageBean)"

    @Volatile
    private var constructorRef: Constructor<SheetNoteCommentMessageBean>? = null

    /**
     * selectName returns a name's position in this list, so indexes 0 to 12 must stay aligned with
     * the when branches and with bit i of the mask; reordering or inserting names without updating
     * both would put values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "author",
        "avatar",
        "content",
        "creation",
        "didRead",
        "nick",
        "notePk",
        "pk",
        "replyPk",
        "sheetHead",
        "sheetPk",
        "userPk",
        "level1"
    )

    /**
     * This one String adapter is shared by all eleven String properties, and the Boolean adapter
     * below is shared by both flags.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "author")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "didRead")

    /**
     * Reads exactly one JSON object; the reader must be positioned at its opening brace, and on
     * return it sits just past the closing brace.
     */
    override fun fromJson(reader: JsonReader): SheetNoteCommentMessageBean {
        var author: String? = null
        var avatar: String? = null
        var content: String? = null
        var creation: String? = null
        // The flags start as false rather than null because the reflective call below unboxes them
        // into primitive boolean parameters, where null would fail; when a flag is absent its mask
        // bit stays set, so this placeholder is replaced by the declared default and a missing
        // level1 still ends up true.
        var didRead: Boolean? = false
        var nick: String? = null
        var notePk: String? = null
        var pk: String? = null
        var replyPk: String? = null
        var sheetHead: String? = null
        var sheetPk: String? = null
        var userPk: String? = null
        var level1: Boolean? = false
        // -1 has every bit set; bit i is cleared when the field at options index i is read, so a
        // bit left set means the field takes its default.
        var mask: Int = -1

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it
                    reader.skipName()
                    // Names not in options are consumed together with their whole value, so
                    // parsing continues at the next name.
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null is rejected here rather than replaced by the default, and a
                    // repeated name simply overwrites the earlier value.
                    author = stringAdapter.fromJson(reader)
                    if (author == null) {
                        throw Util.unexpectedNull("author", "author", reader)
                    }
                    // 1.inv() keeps every bit except bit 0; the later branches clear 2, 4, 8 and
                    // so on, up to 4096 for index 12.
                    mask = mask and 1.inv()
                }
                1 -> {
                    avatar = stringAdapter.fromJson(reader)
                    if (avatar == null) {
                        throw Util.unexpectedNull("avatar", "avatar", reader)
                    }
                    mask = mask and 2.inv()
                }
                2 -> {
                    content = stringAdapter.fromJson(reader)
                    if (content == null) {
                        throw Util.unexpectedNull("content", "content", reader)
                    }
                    mask = mask and 4.inv()
                }
                3 -> {
                    creation = stringAdapter.fromJson(reader)
                    if (creation == null) {
                        throw Util.unexpectedNull("creation", "creation", reader)
                    }
                    mask = mask and 8.inv()
                }
                4 -> {
                    didRead = booleanAdapter.fromJson(reader)
                    if (didRead == null) {
                        throw Util.unexpectedNull("didRead", "didRead", reader)
                    }
                    mask = mask and 16.inv()
                }
                5 -> {
                    nick = stringAdapter.fromJson(reader)
                    if (nick == null) {
                        throw Util.unexpectedNull("nick", "nick", reader)
                    }
                    mask = mask and 32.inv()
                }
                6 -> {
                    notePk = stringAdapter.fromJson(reader)
                    if (notePk == null) {
                        throw Util.unexpectedNull("notePk", "notePk", reader)
                    }
                    mask = mask and 64.inv()
                }
                7 -> {
                    pk = stringAdapter.fromJson(reader)
                    if (pk == null) {
                        throw Util.unexpectedNull("pk", "pk", reader)
                    }
                    mask = mask and 128.inv()
                }
                8 -> {
                    replyPk = stringAdapter.fromJson(reader)
                    if (replyPk == null) {
                        throw Util.unexpectedNull("replyPk", "replyPk", reader)
                    }
                    mask = mask and 256.inv()
                }
                9 -> {
                    sheetHead = stringAdapter.fromJson(reader)
                    if (sheetHead == null) {
                        throw Util.unexpectedNull("sheetHead", "sheetHead", reader)
                    }
                    mask = mask and 512.inv()
                }
                10 -> {
                    sheetPk = stringAdapter.fromJson(reader)
                    if (sheetPk == null) {
                        throw Util.unexpectedNull("sheetPk", "sheetPk", reader)
                    }
                    mask = mask and 1024.inv()
                }
                11 -> {
                    userPk = stringAdapter.fromJson(reader)
                    if (userPk == null) {
                        throw Util.unexpectedNull("userPk", "userPk", reader)
                    }
                    mask = mask and 2048.inv()
                }
                12 -> {
                    level1 = booleanAdapter.fromJson(reader)
                    if (level1 == null) {
                        throw Util.unexpectedNull("level1", "level1", reader)
                    }
                    mask = mask and 4096.inv()
                }
            }
        }

        // Consumes the closing brace so that an enclosing reader, such as a list adapter, resumes
        // at the next token.
        reader.endObject()

        // 0xffffe000 is -1 with the low thirteen bits cleared, which happens only when all
        // thirteen names were read, so every local is non-null and the !! below cannot throw.
        if (mask == 0xffffe000.toInt()) {
            return SheetNoteCommentMessageBean(
                author = author!!,
                avatar = avatar!!,
                content = content!!,
                creation = creation!!,
                didRead = didRead!!,
                nick = nick!!,
                notePk = notePk!!,
                pk = pk!!,
                replyPk = replyPk!!,
                sheetHead = sheetHead!!,
                sheetPk = sheetPk!!,
                userPk = userPk!!,
                level1 = level1!!
            )
        } else {
            // Example: {"author":"a","pk":"p"} leaves mask = -1 & ~1 & ~128 = 0xffffff7e, so this
            // branch runs and every other field, including level1 = true, comes from its default.
            val localConstructor: Constructor<SheetNoteCommentMessageBean> =
            constructorRef ?:
                SheetNoteCommentMessageBean::class.java
                    .getDeclaredConstructor(
                        String::class.java, // 1
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Boolean::class.javaPrimitiveType, // 5
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java, // 10
                        String::class.java,
                        String::class.java,
                        Boolean::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { constructorRef = it }

            // Arguments follow the declared property order, then the mask, then null for the
            // DefaultConstructorMarker slot; absent String fields are passed as null and replaced
            // by their defaults inside that constructor.
            return localConstructor.newInstance(
                author,
                avatar,
                content,
                creation,
                didRead,
                nick,
                notePk,
                pk,
                replyPk,
                sheetHead,
                sheetPk,
                userPk,
                level1,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: SheetNoteCommentMessageBean?) {
        // requireNotNull throws IllegalArgumentException, and after it value_ is smart-cast to
        // non-null for the writes below.
        requireNotNull(value_) { "value_ was null! Wrap in .nullSafe() to write nullable values." }
        // Every property is written, even when it still holds its default, so reading this output
        // back takes the primary-constructor path.
        writer.beginObject()
        writer.name("author")
        stringAdapter.toJson(writer, value_.author)
        writer.name("avatar")
        stringAdapter.toJson(writer, value_.avatar)
        writer.name("content")
        stringAdapter.toJson(writer, value_.content)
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
        writer.name("replyPk")
        stringAdapter.toJson(writer, value_.replyPk)
        writer.name("sheetHead")
        stringAdapter.toJson(writer, value_.sheetHead)
        writer.name("sheetPk")
        stringAdapter.toJson(writer, value_.sheetPk)
        writer.name("userPk")
        stringAdapter.toJson(writer, value_.userPk)
        writer.name("level1")
        booleanAdapter.toJson(writer, value_.level1)
        writer.endObject()
    }
}
