/*
 * Converts WikiBean.Body to and from JSON with Moshi using one shared String adapter for both
 * fields. fromJson matches names against a two-entry option list and clears one mask bit per field
 * found. If both fields are found, it builds the object directly; if either is missing, it
 * reflectively calls the Kotlin defaults constructor with the mask so absent fields become empty
 * strings. toJson always writes key then value.
 */
package com.garrera.guitok.bean

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class WikiBean_BodyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<WikiBean.Body>() {
  /**
   * Index 0 clears bit 0x1 and index 1 clears bit 0x2, so this order must match the when branches
   * below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("key", "value")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "key")

  @Volatile
  private var constructorRef: Constructor<WikiBean.Body>? = null

  override fun fromJson(reader: JsonReader): WikiBean.Body {
    var key: String? = null
    var value__: String? = null
    // Starts with all bits set; a cleared bit marks a field read from JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          val value_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key", reader)
          key = value_
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          // The Kotlin local is named value__, so the error names it as value__ while citing the
          // JSON key "value".
          val value_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value", reader)
          value__ = value_
          mask0 = mask0 and 0x2.inv()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc means both low bits are cleared. If only "key" arrives, mask0 is -3, and the
    // defaults constructor fills value.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are assigned, invoke the constructor.

      return WikiBean.Body(
        key = key as String,
        value = value__ as String
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.

      val localConstructor: Constructor<WikiBean.Body> = this.constructorRef ?:
          WikiBean.Body::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // Passes the field values, then the mask, then null for the marker parameter; a field whose
      // bit is still set is passed as null and replaced by its default.
      return localConstructor.newInstance(
        key,
        value__,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: WikiBean.Body?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("key")
    stringAdapter.toJson(writer, value_.key)
    writer.name("value")
    stringAdapter.toJson(writer, value_.value)
    writer.endObject()
  }

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("WikiBean.Body").append(')') }
}
