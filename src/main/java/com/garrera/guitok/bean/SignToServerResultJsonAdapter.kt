/*
 * Converts SignToServerResult to and from a JSON object with Moshi's streaming reader and writer.
 * fromJson matches each key against a fixed options table, hands the value to a String or nullable
 * UserInfo adapter, and clears one mask bit per property it finds. The final mask chooses between
 * the plain constructor and the reflective default-arguments constructor, which is looked up once
 * and kept in a volatile field. toJson writes the three properties in a fixed order.
 */
package com.garrera.guitok.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SignToServerResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SignToServerResult>() {
    private val options: JsonReader.Options = JsonReader.Options.of("clientVersion", "user",
        "version")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "clientVersion")

    /**
     * An explicit JSON null for user is accepted here and stored as null, unlike the two string
     * properties.
     */
    private val nullableUserInfoAdapter: JsonAdapter<UserInfo?> =
        moshi.adapter(UserInfo::class.java, emptySet(), "user")

    /**
     * Caches the Kotlin default-arguments constructor so the reflective lookup normally runs once
     * per adapter; volatile makes a stored reference visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<SignToServerResult>? = null

    override fun toString(): String = buildString(39) {
            append("GeneratedJsonAdapter(").append("SignToServerResult").append(')') }

    override fun fromJson(reader: JsonReader): SignToServerResult {
        var clientVersion: String? = null
        var user: UserInfo? = null
        var version: String? = null
        // 仍置位的位表示 JSON 中缺失的属性，由默认值构造器补齐
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null throws instead of falling back to the empty-string default; a
                    // repeated key overwrites the earlier value.
                    clientVersion = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("clientVersion", "clientVersion",
                                reader)

                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    user = nullableUserInfoAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    version = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("version", "version", reader)

                    mask = mask and 0xfffffffb.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 means bits 0–2 were all cleared, so every property was present and the
        // non-null assertions hold.
        return if (mask == 0xfffffff8.toInt()) {
            SignToServerResult(
                clientVersion = clientVersion!!,
                user = user,
                version = version!!
            )
        } else {
            // Example: JSON holding only user leaves mask 0xfffffffd, bits 0 and 2 still set, so
            // this constructor puts "" in clientVersion and version and ignores the nulls passed
            // for them.
            val localConstructor = this.constructorRef ?:
                    SignToServerResult::class.java.getDeclaredConstructor(String::class.java,
                    UserInfo::class.java, String::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
            localConstructor.newInstance(clientVersion, user, version, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: SignToServerResult?) {
        // Null is rejected rather than written as JSON null; wrapping with nullSafe() handles null
        // values.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("clientVersion")
        stringAdapter.toJson(writer, value.clientVersion)
        writer.name("user")
        nullableUserInfoAdapter.toJson(writer, value.user)
        writer.name("version")
        stringAdapter.toJson(writer, value.version)
        writer.endObject()
    }
}
