/*
 * Reads and writes UpdateBean as a JSON object through Moshi, using shared String, Boolean and Int
 * adapters. fromJson walks the object once, stores each recognised value in a local, and clears
 * the mask bit whose position equals that key's index in options. If all six keys were seen, it
 * calls the normal constructor. Otherwise it calls the cached default-arguments constructor, which
 * fills each missing property with its declared default. toJson always emits all six keys.
 */
package com.garrera.guitok.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UpdateBeanJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateBean>() {

    /**
     * The index of each name here is both its when branch in fromJson and the mask bit it clears,
     * for example updateMode is 3 and clears 0x8.
     */
    private val options = JsonReader.Options.of("desc", "downloadUrl",
        "isForceUpdate", "updateMode", "version", "versionCode")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "desc")

    /**
     * Both primitive adapters can return null for a JSON null, and fromJson turns that into an
     * unexpectedNull exception instead of a default.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "isForceUpdate")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "updateMode")

    @Volatile
    private var constructorRef: Constructor<UpdateBean>? = null

    override fun toString() = buildString(34) {
        append("GeneratedJsonAdapter(").append("UpdateBean")
        append(')')
    }

    override fun fromJson(reader: JsonReader): UpdateBean {
        var desc: String? = null
        var downloadUrl: String? = null
        // Primitive locals start as false or 0, not null, because reflective newInstance cannot
        // pass null to a primitive parameter. When the key is missing, the still-set bit makes the
        // constructor replace this placeholder with the declared default.
        var isForceUpdate: Boolean? = false
        var updateMode: Int? = 0
        var version: String? = null
        var versionCode: Int? = 0
        // 仍置位的位表示 JSON 中缺失的属性，由默认值构造器补齐
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    desc = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("desc", "desc", reader)

                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    downloadUrl = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("downloadUrl", "downloadUrl", reader)

                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    isForceUpdate = booleanAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("isForceUpdate", "isForceUpdate", reader)

                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    updateMode = intAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("updateMode", "updateMode", reader)

                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    version = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("version", "version", reader)

                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    versionCode = intAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("versionCode", "versionCode", reader)

                    mask = mask and 0xffffffdf.toInt()
                }
                -1 -> {
                    // Unknown keys are skipped together with their values, so the next hasNext and
                    // selectName start at the following name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffc0 means bits 0–5 were all cleared, so every key was present and every local is
        // non-null.
        return if (mask == 0xffffffc0.toInt()) {
            UpdateBean(desc!!, downloadUrl!!, isForceUpdate!!, updateMode!!,
                    version!!, versionCode!!)
        } else {
            // Example: JSON with only version and versionCode gives mask 0xffffffcf. Bits 0–3 stay
            // set, so desc and downloadUrl become "", isForceUpdate becomes false and updateMode
            // becomes 0.
            val localConstructor = constructorRef ?:
            UpdateBean::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, String::class.java,
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { constructorRef = it }
            // Passes the six values, then the mask, then null for the marker parameter that sets
            // this constructor apart from the public one.
            localConstructor.newInstance(desc, downloadUrl, isForceUpdate, updateMode, version, versionCode, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: UpdateBean?) {
        // Writing a null UpdateBean needs the adapter to be wrapped with nullSafe(); otherwise
        // this throws.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every key is written even when its value equals the default, so output read back by
        // fromJson takes the all-present constructor path.
        writer.beginObject()
        writer.name("desc")
        stringAdapter.toJson(writer, value.desc)
        writer.name("downloadUrl")
        stringAdapter.toJson(writer, value.downloadUrl)
        writer.name("isForceUpdate")
        booleanAdapter.toJson(writer, value.isForceUpdate)
        writer.name("updateMode")
        intAdapter.toJson(writer, value.updateMode)
        writer.name("version")
        stringAdapter.toJson(writer, value.version)
        writer.name("versionCode")
        intAdapter.toJson(writer, value.versionCode)
        writer.endObject()
    }
}
