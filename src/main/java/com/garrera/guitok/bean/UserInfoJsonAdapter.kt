/*
 * Converts between JSON objects and UserInfo values through Moshi, reading and writing 22 keys.
 * The constructor fetches one delegate adapter per value type from the given Moshi instance, and
 * fromJson and toJson route every field through those delegates. Reading matches each key by its
 * position in options, stores the value in a local and clears that position's bit in a mask. If
 * every key appeared, the primary constructor runs; otherwise the Kotlin defaults constructor is
 * looked up once by reflection, cached in constructorRef and given the mask so absent properties
 * take their declared defaults. The JSON key "pk" is bound to the uid property in both directions.
 */
package com.garrera.guitok.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
class UserInfoJsonAdapter(moshi: Moshi) : JsonAdapter<UserInfo>() {

  /**
   * Holds the defaults constructor after its first reflective lookup so later partial objects skip
   * getDeclaredConstructor; volatile makes a store on one thread visible to others, and if two
   * threads look it up at once each stores an equivalent constructor.
   */
  @Volatile
  private var constructorRef: Constructor<UserInfo>? = null

  /**
   * The index of each name is both the number selectName returns and the mask bit fromJson clears,
   * e.g. "locked" is index 7, so its branch clears bit 7 (0xffffff7f); the order also matches the
   * UserInfo constructor parameters.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("avatar", "channel",
      "nick", "pk", "signature", "didReceiveFreePlus", "lastSignDay", "locked", "onlineSeconds",
      "registerDays", "score", "sheetBrowseDurationToday", "sheetFavorites", "sheetNoteSheets",
      "sheetNotes", "sheetPlusDays", "sheetPlusExpire", "sheetShareSheets", "sheetShares",
      "signinDays", "todaySignin", "onlineDays")

  /**
   * One delegate per type is shared by every field of that type, e.g. this one also reads and
   * writes nick, pk, lastSignDay and sheetPlusExpire.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "avatar")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "channel")

  /**
   * Kept apart from stringAdapter because signature is the only field for which a JSON null is
   * accepted instead of raised as an error.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "signature")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "didReceiveFreePlus")

  /**
   * Consumes one JSON object whose keys may come in any order; unknown keys are skipped, and a
   * duplicate key simply overwrites the earlier value, its bit being already cleared.
   */
  override fun fromJson(reader: JsonReader): UserInfo {
    // Placeholders (0, false, null) reach the constructor only for keys that never appeared, and
    // then their mask bit is still set, so the defaults constructor ignores them and uses the
    // property default instead.
    var result0: Int? = 0
    var result1: Boolean? = false
    var result2: Int? = 0
    var result3: String? = null
    var result4: Int? = 0
    var result5: Int? = 0
    var result6: Int? = 0
    var result7: Int? = 0
    var result8: Int? = 0
    var result9: Int? = 0
    var result10: Boolean? = false
    var result11: String? = null
    var result12: Boolean? = false
    var result13: String? = null
    var result14: String? = null
    var result15: Int? = 0
    var result16: String? = null
    var result17: Int? = 0
    var result18: Int? = 0
    var result19: Int? = 0
    var result20: String? = null
    var result21: Int? = 0
    // Starts with all 32 bits set; bits 0 to 21 end up cleared only if all 22 keys appeared, while
    // bits 22 to 31 always stay set.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The ?: throw turns an explicit JSON null into an error naming the property and key, so
        // the non-null locals never hold null once their bit is cleared.
        0 -> {
            result3 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("avatar",
                "avatar", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
            result0 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channel",
                "channel", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
            result11 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nick", "nick",
                reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
            // The error names the property uid next to the JSON key pk, since here the two differ.
            result13 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uid", "pk",
                reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
            // No null check: an explicit null is stored and, because the bit is still cleared,
            // replaces any default for signature.
            result20 = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
            result1 = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("didReceiveFreePlus",
                "didReceiveFreePlus", reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
            result14 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastSignDay",
                "lastSignDay", reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
            result12 = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("locked",
                "locked", reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
            result2 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("onlineSeconds",
                "onlineSeconds", reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
            result4 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("registerDays",
                "registerDays", reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
            result5 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("score", "score",
                reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
            result6 = intAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("sheetBrowseDurationToday", "sheetBrowseDurationToday",
                reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
            result7 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sheetFavorites",
                "sheetFavorites", reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
            result8 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sheetNoteSheets",
                "sheetNoteSheets", reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        14 -> {
            result9 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sheetNotes",
                "sheetNotes", reader)
          mask0 = mask0 and 0xffffbfff.toInt()
        }
        15 -> {
            result15 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sheetPlusDays",
                "sheetPlusDays", reader)
          mask0 = mask0 and 0xffff7fff.toInt()
        }
        16 -> {
            result16 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sheetPlusExpire",
                "sheetPlusExpire", reader)
          mask0 = mask0 and 0xfffeffff.toInt()
        }
        17 -> {
            result19 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sheetShareSheets",
                "sheetShareSheets", reader)
          mask0 = mask0 and 0xfffdffff.toInt()
        }
        18 -> {
            result18 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sheetShares",
                "sheetShares", reader)
          mask0 = mask0 and 0xfffbffff.toInt()
        }
        19 -> {
            result17 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("signinDays",
                "signinDays", reader)
          mask0 = mask0 and 0xfff7ffff.toInt()
        }
        20 -> {
            result10 = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("todaySignin",
                "todaySignin", reader)
          mask0 = mask0 and 0xffefffff.toInt()
        }
        21 -> {
            result21 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("onlineDays",
                "onlineDays", reader)
          mask0 = mask0 and 0xffdfffff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace so the reader is left just after this object for the caller.
    reader.endObject()
    // Worked case: with all 22 keys, -1 with bits 0 to 21 cleared equals 0xffc00000, so the casts
    // below see only values read from JSON; if just "score" is missing, bit 10 stays set and
    // control falls to the reflective path.
    if (mask0 == 0xffc00000.toInt()) {
      // All parameters were present, call the constructor directly
      return UserInfo(
          avatar = result3 as String,
          channel = result0 as Int,
          nick = result11 as String,
          uid = result13 as String,
          signature = result20,
          didReceiveFreePlus = result1 as Boolean,
          lastSignDay = result14 as String,
          locked = result12 as Boolean,
          onlineSeconds = result2 as Int,
          registerDays = result4 as Int,
          score = result5 as Int,
          sheetBrowseDurationToday = result6 as Int,
          sheetFavorites = result7 as Int,
          sheetNoteSheets = result8 as Int,
          sheetNotes = result9 as Int,
          sheetPlusDays = result15 as Int,
          sheetPlusExpire = result16 as String,
          sheetShareSheets = result19 as Int,
          sheetShares = result18 as Int,
          signinDays = result17 as Int,
          todaySignin = result10 as Boolean,
          onlineDays = result21 as Int
      )
    }
    // Reflection lookup we'll cache in this adapter
    return constructorRef?.newInstance(
        result3,
        result0,
        result11,
        result13,
        result20,
        result1,
        result14,
        result12,
        result2,
        result4,
        result5,
        result6,
        result7,
        result8,
        result9,
        result15,
        result16,
        result19,
        result18,
        result17,
        result10,
        result21,
        mask0,
        null
    ) ?: run {
        // Lists the 22 property types in constructor order, then an Int for the mask and the
        // marker type, matching the extra constructor Kotlin adds for classes with default
        // parameter values; the trailing null is the marker argument.
        val localConstructor = UserInfo::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType, String::class.java,
            String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
            String::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        // Cached only after a successful lookup, so a failing getDeclaredConstructor throws on
        // each call and never stores null.
        this.constructorRef = localConstructor
        localConstructor
    }.newInstance(
        result3,
        result0,
        result11,
        result13,
        result20,
        result1,
        result14,
        result12,
        result2,
        result4,
        result5,
        result6,
        result7,
        result8,
        result9,
        result15,
        result16,
        result19,
        result18,
        result17,
        result10,
        result21,
        mask0,
        null
    )
  }

  /**
   * Writes all 22 properties in options order under the same keys fromJson reads, including uid
   * under "pk".
   */
  override fun toJson(writer: JsonWriter, value: UserInfo?) {
    // A null UserInfo throws rather than writing JSON null; wrapping this adapter with nullSafe()
    // lets nulls through.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("avatar")
    stringAdapter.toJson(writer, value.avatar)
    writer.name("channel")
    intAdapter.toJson(writer, value.channel)
    writer.name("nick")
    stringAdapter.toJson(writer, value.nick)
    writer.name("pk")
    stringAdapter.toJson(writer, value.uid)
    writer.name("signature")
    // Uses the nullable delegate so a null signature can be passed without a Kotlin null error.
    nullableStringAdapter.toJson(writer, value.signature)
    writer.name("didReceiveFreePlus")
    booleanAdapter.toJson(writer, value.didReceiveFreePlus)
    writer.name("lastSignDay")
    stringAdapter.toJson(writer, value.lastSignDay)
    writer.name("locked")
    booleanAdapter.toJson(writer, value.locked)
    writer.name("onlineSeconds")
    intAdapter.toJson(writer, value.onlineSeconds)
    writer.name("registerDays")
    intAdapter.toJson(writer, value.registerDays)
    writer.name("score")
    intAdapter.toJson(writer, value.score)
    writer.name("sheetBrowseDurationToday")
    intAdapter.toJson(writer, value.sheetBrowseDurationToday)
    writer.name("sheetFavorites")
    intAdapter.toJson(writer, value.sheetFavorites)
    writer.name("sheetNoteSheets")
    intAdapter.toJson(writer, value.sheetNoteSheets)
    writer.name("sheetNotes")
    intAdapter.toJson(writer, value.sheetNotes)
    writer.name("sheetPlusDays")
    intAdapter.toJson(writer, value.sheetPlusDays)
    writer.name("sheetPlusExpire")
    stringAdapter.toJson(writer, value.sheetPlusExpire)
    writer.name("sheetShareSheets")
    intAdapter.toJson(writer, value.sheetShareSheets)
    writer.name("sheetShares")
    intAdapter.toJson(writer, value.sheetShares)
    writer.name("signinDays")
    intAdapter.toJson(writer, value.signinDays)
    writer.name("todaySignin")
    booleanAdapter.toJson(writer, value.todaySignin)
    writer.name("onlineDays")
    intAdapter.toJson(writer, value.onlineDays)
    writer.endObject()
  }

  /**
   * The 34 is only the builder's starting capacity; the result is always the fixed text naming
   * UserInfo.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("UserInfo").append(')')
    }
}
