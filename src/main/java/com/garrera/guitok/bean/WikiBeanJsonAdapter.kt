/*
 * Converts WikiBean to and from JSON with Moshi. It matches each name against a fixed option list
 * and hands the value to an adapter resolved once from the Moshi instance. fromJson records in a
 * bitmask which of the twelve properties appeared. When all of them appear, it calls the ordinary
 * constructor; otherwise it invokes the Kotlin defaults constructor by reflection, and the mask
 * tells that constructor which properties get their declared defaults. toJson writes all twelve
 * properties in declaration order.
 */
package com.garrera.guitok.bean

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class WikiBeanJsonAdapter(
  moshi: Moshi
) : JsonAdapter<WikiBean>() {
  /**
   * selectName returns a name's position in this list, so the order must match the when branches
   * in fromJson and the bits they clear (index n clears bit 1 shl n).
   */
  private val options: JsonReader.Options = JsonReader.Options.of("body", "clicks", "cover", "head",
      "instrument", "kind", "level", "note", "pk", "releaseDay", "tags", "video")

  private val listOfBodyAdapter: JsonAdapter<List<WikiBean.Body>> =
      moshi.adapter<List<WikiBean.Body>>(Types.newParameterizedType(List::class.java,
      WikiBean.Body::class.java), emptySet(), "body")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
      "clicks")

  /**
   * One String adapter is shared by all eight String properties.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "cover")

  private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter<Any?>(Any::class.java,
      emptySet(), "note")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "tags")

  /**
   * Looked up lazily on the first partial object and then reused. Concurrent first calls may each
   * do the lookup, but they store the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<WikiBean>? = null

  override fun fromJson(reader: JsonReader): WikiBean {
    var body: List<WikiBean.Body>? = null
    // clicks starts at 0 rather than null because the defaults constructor takes a primitive int,
    // and reflection cannot pass null there. When the key is absent, the mask bit makes the
    // constructor ignore this 0.
    var clicks: Int? = 0
    var cover: String? = null
    var head: String? = null
    var instrument: String? = null
    var kind: String? = null
    var level: String? = null
    var note: Any? = null
    var pk: String? = null
    var releaseDay: String? = null
    var tags: List<String>? = null
    var video: String? = null
    // All bits start set, meaning "use default"; reading property n clears bit n. Only the low 12
    // bits matter.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated name overwrites the earlier value; its bit is already clear. Unknown names are
      // consumed together with their whole value.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // JSON null for a non-null property throws the exception from Util.unexpectedNull,
          // naming both the property and the JSON key, instead of falling back to the default.
          val value_ = listOfBodyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("body", "body", reader)
          body = value_
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          val value_ = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("clicks", "clicks", reader)
          clicks = value_
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          val value_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cover", "cover", reader)
          cover = value_
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          val value_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("head", "head", reader)
          head = value_
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          val value_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("instrument", "instrument",
              reader)
          instrument = value_
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          val value_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("kind", "kind", reader)
          kind = value_
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          val value_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("level", "level", reader)
          level = value_
          mask0 = mask0 and 0x40.inv()
        }
        7 -> {
          // note is a nullable type, so we don't throw on null.
          note = nullableAnyAdapter.fromJson(reader)
          // An explicit JSON null still clears the bit, so the result holds null rather than the
          // default Any() instance.
          mask0 = mask0 and 0x80.inv()
        }
        8 -> {
          val value_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pk", "pk", reader)
          pk = value_
          mask0 = mask0 and 0x100.inv()
        }
        9 -> {
          val value_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("releaseDay", "releaseDay",
              reader)
          releaseDay = value_
          mask0 = mask0 and 0x200.inv()
        }
        10 -> {
          val value_ = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tags", "tags",
              reader)
          tags = value_
          mask0 = mask0 and 0x400.inv()
        }
        11 -> {
          val value_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("video", "video", reader)
          video = value_
          mask0 = mask0 and 0x800.inv()
        }
      }
    }
    reader.endObject()
    // 0xfffff000 is -1 with the low 12 bits cleared, meaning every key was present. If only "pk"
    // and "head" arrive, bits 0x8 and 0x100 are cleared and the mask is 0xfffffef7, so the else
    // branch runs and the other ten properties take their defaults.
    if (mask0 == 0xfffff000.toInt()) {
      // All parameters with defaults are assigned, invoke the constructor.

      @Suppress("UNCHECKED_CAST")
      return WikiBean(
        body = body as List<WikiBean.Body>,
        clicks = clicks as Int,
        cover = cover as String,
        head = head as String,
        instrument = instrument as String,
        kind = kind as String,
        level = level as String,
        note = note,
        pk = pk as String,
        releaseDay = releaseDay as String,
        tags = tags as List<String>,
        video = video as String
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.

      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<WikiBean> = this.constructorRef ?:
          WikiBean::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, Any::class.java, String::class.java, String::class.java,
          List::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // Arguments follow the declared parameter order, then the mask, then null for the marker
      // parameter. Properties whose bit is still set may be passed as null or 0 because the
      // constructor substitutes their defaults.
      return localConstructor.newInstance(
        body,
        clicks,
        cover,
        head,
        instrument,
        kind,
        level,
        note,
        pk,
        releaseDay,
        tags,
        video,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: WikiBean?) {
    // This adapter does not accept a null bean; callers needing null output must wrap it with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Writes every property on each call, including ones still equal to their defaults.
    writer.beginObject()
    writer.name("body")
    listOfBodyAdapter.toJson(writer, value_.body)
    writer.name("clicks")
    intAdapter.toJson(writer, value_.clicks)
    writer.name("cover")
    stringAdapter.toJson(writer, value_.cover)
    writer.name("head")
    stringAdapter.toJson(writer, value_.head)
    writer.name("instrument")
    stringAdapter.toJson(writer, value_.instrument)
    writer.name("kind")
    stringAdapter.toJson(writer, value_.kind)
    writer.name("level")
    stringAdapter.toJson(writer, value_.level)
    writer.name("note")
    // note goes through the nullable adapter, so a null note does not throw here.
    nullableAnyAdapter.toJson(writer, value_.note)
    writer.name("pk")
    stringAdapter.toJson(writer, value_.pk)
    writer.name("releaseDay")
    stringAdapter.toJson(writer, value_.releaseDay)
    writer.name("tags")
    listOfStringAdapter.toJson(writer, value_.tags)
    writer.name("video")
    stringAdapter.toJson(writer, value_.video)
    writer.endObject()
  }

  override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("WikiBean").append(')') }
}
