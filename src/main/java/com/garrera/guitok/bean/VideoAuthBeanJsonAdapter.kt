/*
 * Converts between JSON objects and VideoAuthBean through Moshi, reading and writing the single
 * key "auth" with a String delegate taken from the given Moshi instance. It uses the same mask
 * scheme as a multi-field adapter: a present key clears bit 0, a mask of 0xfffffffe calls the
 * constructor directly, and otherwise a reflectively found defaults constructor, cached in
 * constructorRef, fills auth with its empty-string default.
 */
package com.garrera.guitok.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
class VideoAuthBeanJsonAdapter(moshi: Moshi) : JsonAdapter<VideoAuthBean>() {

  @Volatile
  private var constructorRef: Constructor<VideoAuthBean>? = null

  private val options: JsonReader.Options = JsonReader.Options.of("auth")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "auth")

  override fun fromJson(reader: JsonReader): VideoAuthBean {
    var result0: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // An explicit "auth": null throws instead of falling back to the empty-string default;
            // only a missing key gets the default.
            result0 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("auth", "auth",
                reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {"auth":"x"} bit 0 is cleared, giving 0xfffffffe and the direct call; for {} the mask
    // stays -1, so the defaults constructor runs and ignores the still-null result0.
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters were present, call the constructor directly
      return VideoAuthBean(
          auth = result0 as String
      )
    }
    // Reflection lookup we'll cache in this adapter
    return constructorRef?.newInstance(
        result0,
        mask0,
        null
    ) ?: run {
        // The String, the Int mask and the marker type together select the defaults constructor
        // rather than the one-argument primary one.
        val localConstructor = VideoAuthBean::class.java.getDeclaredConstructor(String::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
        localConstructor
    }.newInstance(
        result0,
        mask0,
        null
    )
  }

  /**
   * A null VideoAuthBean throws; nullSafe() is needed to write JSON null.
   */
  override fun toJson(writer: JsonWriter, value: VideoAuthBean?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("auth")
    stringAdapter.toJson(writer, value.auth)
    writer.endObject()
  }

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("VideoAuthBean").append(')')
    }
}
