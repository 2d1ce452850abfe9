/*
 * Converts HomeRootBean.RecentCollectBean to and from a JSON object with "sheet", "avatars" and
 * "personCount". fromJson clears one mask bit for each key it sees, throws if a key holds JSON
 * null, and skips unknown keys. The final mask decides between the direct constructor and a cached
 * reflected one that applies defaults. toJson writes all three keys in a fixed order.
 */
package com.garrera.guitok.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class HomeRootBean_RecentCollectBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HomeRootBean.RecentCollectBean>() {
  private val options: JsonReader.Options = JsonReader.Options.of("sheet", "avatars", "personCount")

  private val belraZoBeanAdapter: JsonAdapter<BelraZoBean> =
      moshi.adapter<BelraZoBean>(BelraZoBean::class.java, emptySet(), "sheet")

  private val mutableListOfNullableStringAdapter: JsonAdapter<MutableList<String?>> =
      moshi.adapter<MutableList<String?>>(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "avatars")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
      "personCount")

  @Volatile
  private var constructorRef: Constructor<HomeRootBean.RecentCollectBean>? = null

  public override fun fromJson(reader: JsonReader): HomeRootBean.RecentCollectBean {
    var sheet: BelraZoBean? = null
    var avatars: MutableList<String?>? = null
    // The placeholder 0 keeps the primitive int slot of the reflected constructor non-null when
    // "personCount" is absent.
    var personCount: Int? = 0
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          sheet = belraZoBeanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sheet",
              "sheet", reader)
          mask0 = mask0 and (1.inv())
        }

        1 -> {
          // Only a JSON null for the whole array throws here; an absent key leaves bit 1 set
          // instead.
          avatars = mutableListOfNullableStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("avatars",
              "avatars", reader)
          mask0 = mask0 and (2.inv())
        }

        2 -> {
          personCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("personCount",
              "personCount", reader)
          mask0 = mask0 and (4.inv())
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and the value keeps the reader aligned on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -8 is -1 with bits 0 to 2 cleared. If "avatars" is missing, the mask ends as -6 and bit 1
    // stays set, so the reflected constructor gives avatars its default empty list.
    if (mask0 == -8) {
      // All parameters observed.
      return HomeRootBean.RecentCollectBean(
          sheet = sheet as BelraZoBean,
          avatars = avatars as MutableList<String?>,
          personCount = personCount ?: 0
      )
    }

    // Looked up once from the sheet, list, int, mask and marker types, then stored in
    // constructorRef. Concurrent first calls may each perform the lookup.
    val localConstructor: Constructor<HomeRootBean.RecentCollectBean> = this.constructorRef ?:
        HomeRootBean.RecentCollectBean::class.java.getDeclaredConstructor(BelraZoBean::class.java,
        List::class.java, Int::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    return localConstructor.newInstance(
        sheet,
        avatars,
        personCount,
        mask0,
        null
    )
  }

  public override fun toJson(writer: JsonWriter, value_: HomeRootBean.RecentCollectBean?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("sheet")
    belraZoBeanAdapter.toJson(writer, value_.sheet)
    writer.name("avatars")
    mutableListOfNullableStringAdapter.toJson(writer, value_.avatars)
    writer.name("personCount")
    intAdapter.toJson(writer, value_.personCount)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(HomeRootBean.RecentCollectBean)"
}
