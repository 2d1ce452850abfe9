/*
 * Converts between JSON objects and VipInfoBean.Promotion using Moshi. fromJson matches keys
 * through options and records in a bit mask which of the six properties appeared. It then builds
 * the object either directly or through a cached reflective constructor that gives absent
 * properties their Kotlin defaults. toJson always writes all six properties in one fixed order.
 */
package com.garrera.guitok.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VipInfoBean_PromotionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<VipInfoBean.Promotion>() {
  /**
   * Index order here must match the branches in fromJson: 0 is detail and 5 is userPk.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("detail", "gift", "head",
      "promotion", "state", "userPk")

  /**
   * This String adapter serves detail, head and userPk, and the Int adapter below serves gift,
   * promotion and state.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "detail")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "gift")

  /**
   * Holds the defaults constructor after the first lookup for an incomplete object, and is
   * volatile so other threads see the stored value.
   */
  @Volatile
  private var constructorRef: Constructor<VipInfoBean.Promotion>? = null

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("VipInfoBean.Promotion").append(')') }

  override fun fromJson(reader: JsonReader): VipInfoBean.Promotion {
    var detail: String? = null
    // A missing gift keeps this zero, but its mask bit stays set, so the constructor uses the
    // declared default instead.
    var gift: Int? = 0
    var head: String? = null
    var promotion: Int? = 0
    var state: Int? = 0
    var userPk: String? = null
    reader.beginObject()
    // All bits start set, and reading a property clears its bit, so any bit still set marks a
    // property absent from the JSON.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null throws here rather than falling back to the default.
          detail = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("detail", "detail",
              reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          gift = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gift", "gift", reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          head = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("head", "head",
              reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          promotion = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("promotion",
              "promotion", reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          state = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state", "state", reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          userPk = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userPk", "userPk",
              reader)
          mask0 = mask0 and 0x20.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -64 has the low six bits clear, meaning every property was present. For example, reading
    // only detail and gift gives -1 & ~1 & ~2 = -4, which takes the else branch.
    if (mask0 == -64) {
      return VipInfoBean.Promotion(
        detail = detail as String,
        gift = gift as Int,
        head = head as String,
        promotion = promotion as Int,
        state = state as Int,
        userPk = userPk as String
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<VipInfoBean.Promotion> = this.constructorRef ?:
          VipInfoBean.Promotion::class.java.getDeclaredConstructor(String::class.java,
          Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Bits still set in mask0 select which properties take defaults, and the trailing null fills
      // the marker slot.
      return localConstructor.newInstance(detail, gift, head, promotion, state, userPk, mask0,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value: VipInfoBean.Promotion?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("detail")
    stringAdapter.toJson(writer, value.detail)
    writer.name("gift")
    intAdapter.toJson(writer, value.gift)
    writer.name("head")
    stringAdapter.toJson(writer, value.head)
    writer.name("promotion")
    intAdapter.toJson(writer, value.promotion)
    writer.name("state")
    intAdapter.toJson(writer, value.state)
    writer.name("userPk")
    stringAdapter.toJson(writer, value.userPk)
    writer.endObject()
  }
}
