/*
 * Converts SheetNoteBean to and from JSON for Moshi. fromJson walks the object once. It matches
 * each key against the fixed options table by index, reads the value with the adapter for its type
 * and clears one bit in a mask. After the object ends, the mask picks the constructor: the plain
 * one when all seventeen keys were seen, otherwise the Kotlin default-arguments constructor found
 * by reflection and cached in constructorRef. toJson writes all seventeen properties in
 * declaration order, using the same per-type adapters that were fetched from Moshi once at
 * construction.
 */
package com.garrera.guitok.bean

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Built with the Moshi instance that supplies the per-type adapters; apart from the cached
 * constructor it keeps no state between calls.
 */
class SheetNoteBeanJsonAdapter(moshi: Moshi) : JsonAdapter<SheetNoteBean>() {
    /**
     * Key order here fixes the index selectName returns, and both the branch numbers in fromJson
     * and the mask bits (index n clears bit 1 shl n) must line up with it, so reordering one
     * without the others assigns values to the wrong properties.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("audioDuration", "audioPk", "avatar", "content", "creation", "didZan", "isOpen", "nick", "pk", "playCount", "replyCount", "sheetCover", "sheetHead", "sheetPk", "sheetSubhead", "userPk", "zanCount")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(), "audioDuration")
    /**
     * Serves the four String? properties (audioPk, avatar, nick, sheetCover), so an explicit JSON
     * null is kept as null; stringAdapter below serves the non-null String properties.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "audioPk")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "content")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "didZan")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "playCount")

    @Volatile
    private var constructorRef: Constructor<SheetNoteBean>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(SheetNoteBean)"
    }

    /**
     * Reads exactly one JSON object into a bean; nulls are checked as each key is read, but the
     * constructor is chosen only after the whole object has been consumed.
     */
    override fun fromJson(reader: JsonReader): SheetNoteBean {
        // Starting values are null for String locals and primitive zeros for the others; for an
        // absent key the mask bit stays set, so the constructor replaces the passed value with the
        // property default and these starting values never reach the bean.
        var audioDuration: Double? = 0.0
        var audioPk: String? = null
        var avatar: String? = null
        var content: String? = null
        var creation: String? = null
        var didZan: Boolean? = false
        var isOpen: Boolean? = false
        var nick: String? = null
        var pk: String? = null
        var playCount: Int? = 0
        var replyCount: Int? = 0
        var sheetCover: String? = null
        var sheetHead: String? = null
        var sheetPk: String? = null
        var sheetSubhead: String? = null
        var userPk: String? = null
        var zanCount: Int? = 0
        // A set bit marks a property that was not read and takes its default value.
        var mask: Int = 0.inv()
        // Throws if the next token is not the start of an object, so a bare JSON null for the
        // whole bean is rejected here.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the key's index in options, or -1 for a key not in the table; a key
            // repeated in the input is read again and its later value replaces the earlier one.
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown keys are dropped together with their values, including whole nested
                    // objects or arrays.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null for a non-null property throws through
                    // Util.unexpectedNull rather than being stored; only a missing key falls back
                    // to the default.
                    audioDuration = this.doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "audioDuration",
                        "audioDuration",
                        reader
                    )
                    // Clearing bit 0 marks audioDuration as read; each branch clears the bit of
                    // its own index in the same way.
                    mask = mask and 0x1.inv()
                }

                1 -> {
                    // For this nullable property, {"audioPk": null} stores null and clears the
                    // bit, so the bean gets null; if the key is absent, the bit stays set and the
                    // bean gets the default "".
                    audioPk = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }

                2 -> {
                    avatar = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }

                3 -> {
                    content = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "content",
                        "content",
                        reader
                    )
                    mask = mask and 0x8.inv()
                }

                4 -> {
                    creation = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "creation",
                        "creation",
                        reader
                    )
                    mask = mask and 0x10.inv()
                }

                5 -> {
                    didZan = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "didZan",
                        "didZan",
                        reader
                    )
                    mask = mask and 0x20.inv()
                }

                6 -> {
                    isOpen = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isOpen",
                        "isOpen",
                        reader
                    )
                    mask = mask and 0x40.inv()
                }

                7 -> {
                    nick = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }

                8 -> {
                    pk = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pk", "pk", reader)
                    mask = mask and 0x100.inv()
                }

                9 -> {
                    playCount = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "playCount",
                        "playCount",
                        reader
                    )
                    mask = mask and 0x200.inv()
                }

                10 -> {
                    replyCount = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "replyCount",
                        "replyCount",
                        reader
                    )
                    mask = mask and 0x400.inv()
                }

                11 -> {
                    sheetCover = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x800.inv()
                }

                12 -> {
                    sheetHead = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "sheetHead",
                        "sheetHead",
                        reader
                    )
                    mask = mask and 0x1000.inv()
                }

                13 -> {
                    sheetPk = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "sheetPk",
                        "sheetPk",
                        reader
                    )
                    mask = mask and 0x2000.inv()
                }

                14 -> {
                    sheetSubhead = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "sheetSubhead",
                        "sheetSubhead",
                        reader
                    )
                    mask = mask and 0x4000.inv()
                }

                15 -> {
                    userPk = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "userPk",
                        "userPk",
                        reader
                    )
                    mask = mask and 0x8000.inv()
                }

                16 -> {
                    zanCount = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "zanCount",
                        "zanCount",
                        reader
                    )
                    // 0x10000 is the highest bit used; bits 0x1 through 0x10000 together make
                    // 0x1FFFF, which the check after the loop depends on.
                    mask = mask and 0x10000.inv()
                }

                else -> {}
            }
        }
        reader.endObject()

        // -131072 equals 0x1FFFF.inv(): all seventeen low bits cleared, meaning every key
        // appeared. Example: input lacking only nick leaves bit 0x80 set, so mask is -131072 + 128
        // = -130944 and the else branch runs.
        if (mask == -131072) {
            // On this path every local was assigned from the input and each non-null one was
            // checked as it was read, so the casts and !! operate on present values.
            return SheetNoteBean(
                audioDuration!!,
                audioPk,
                avatar,
                content as String,
                creation as String,
                didZan!!,
                isOpen!!,
                nick,
                pk as String,
                playCount!!,
                replyCount!!,
                sheetCover,
                sheetHead as String,
                sheetPk as String,
                sheetSubhead as String,
                userPk as String,
                zanCount!!
            )
        } else {
            // Some properties were absent: use the synthetic constructor that applies defaults per mask bit.
            val localConstructor: Constructor<SheetNoteBean> = this.constructorRef
                ?: SheetNoteBean::class.java.getDeclaredConstructor(
                    Double::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The constructor looked up above takes the seventeen properties in declaration order,
            // then an Int for the mask, then the marker parameter, for which null is passed. For
            // each set bit it uses the property's default instead of the argument, so a null
            // content from an absent key becomes "".
            return localConstructor.newInstance(
                audioDuration,
                audioPk,
                avatar,
                content,
                creation,
                didZan,
                isOpen,
                nick,
                pk,
                playCount,
                replyCount,
                sheetCover,
                sheetHead,
                sheetPk,
                sheetSubhead,
                userPk,
                zanCount!!,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: SheetNoteBean?) {
        // Writing a null bean throws instead of emitting JSON null; an adapter wrapped with
        // nullSafe() handles null before reaching this method.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys match the options names, so fromJson reads this output back; properties are written
        // in declaration order.
        writer.beginObject()

        writer.name("audioDuration")
        this.doubleAdapter.toJson(writer, value.audioDuration)

        writer.name("audioPk")
        this.nullableStringAdapter.toJson(writer, value.audioPk)

        writer.name("avatar")
        this.nullableStringAdapter.toJson(writer, value.avatar)

        writer.name("content")
        this.stringAdapter.toJson(writer, value.content)

        writer.name("creation")
        this.stringAdapter.toJson(writer, value.creation)

        writer.name("didZan")
        this.booleanAdapter.toJson(writer, value.didZan)

        writer.name("isOpen")
        this.booleanAdapter.toJson(writer, value.isOpen)

        writer.name("nick")
        this.nullableStringAdapter.toJson(writer, value.nick)

        writer.name("pk")
        this.stringAdapter.toJson(writer, value.pk)

        writer.name("playCount")
        this.intAdapter.toJson(writer, value.playCount)

        writer.name("replyCount")
        this.intAdapter.toJson(writer, value.replyCount)

        writer.name("sheetCover")
        this.nullableStringAdapter.toJson(writer, value.sheetCover)

        writer.name("sheetHead")
        this.stringAdapter.toJson(writer, value.sheetHead)

        writer.name("sheetPk")
        this.stringAdapter.toJson(writer, value.sheetPk)

        writer.name("sheetSubhead")
        this.stringAdapter.toJson(writer, value.sheetSubhead)

        writer.name("userPk")
        this.stringAdapter.toJson(writer, value.userPk)

        writer.name("zanCount")
        this.intAdapter.toJson(writer, value.zanCount)
        writer.endObject()
    }
}
