/*
 * Reads and writes HomeRootBean as a JSON object with six keys, passing each value to an adapter
 * obtained from the Moshi instance at construction. fromJson records the keys it sees in a
 * bitmask. If all six were present it calls the primary constructor; otherwise the reflected
 * default-argument constructor, cached after the first lookup, fills in defaults for absent keys.
 * toJson rejects a null root and always writes all six keys in declaration order.
 */
package com.garrera.guitok.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class HomeRootBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HomeRootBean>() {
  /**
   * The index order here must match the when branches in fromJson and the bit each branch clears.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ranks", "recommended", "sheets",
      "sheetsPageIndex", "user", "wikis")

  /**
   * The type is built as List of RankBean because MutableList and List map to the same Java
   * interface.
   */
  private val mutableListOfRankBeanAdapter: JsonAdapter<MutableList<RankBean>> =
      moshi.adapter<MutableList<RankBean>>(Types.newParameterizedType(List::class.java, RankBean::class.java),
      emptySet(), "ranks")

  private val nullableRecentCollectBeanAdapter: JsonAdapter<HomeRootBean.RecentCollectBean?> =
      moshi.adapter<HomeRootBean.RecentCollectBean?>(HomeRootBean.RecentCollectBean::class.java,
      emptySet(), "recommended")

  private val listOfBelraZoBeanAdapter: JsonAdapter<List<BelraZoBean>> =
      moshi.adapter<List<BelraZoBean>>(Types.newParameterizedType(List::class.java,
      BelraZoBean::class.java), emptySet(), "sheets")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
      "sheetsPageIndex")

  private val nullableUserInfoAdapter: JsonAdapter<UserInfo?> = moshi.adapter<UserInfo?>(UserInfo::class.java,
      emptySet(), "user")

  private val listOfWikiBeanAdapter: JsonAdapter<List<WikiBean>> =
      moshi.adapter<List<WikiBean>>(Types.newParameterizedType(List::class.java,
      WikiBean::class.java), emptySet(), "wikis")

  /**
   * Volatile so that a constructor looked up on one thread is seen by other threads. Two threads
   * racing on the first call may each do the lookup, which only repeats work.
   */
  @Volatile
  private var constructorRef: Constructor<HomeRootBean>? = null

  public override fun fromJson(reader: JsonReader): HomeRootBean {
    var ranks: MutableList<RankBean>? = null
    var recommended: HomeRootBean.RecentCollectBean? = null
    var sheets: List<BelraZoBean>? = null
    // Zero rather than null, so the reflected call never passes null for the primitive int
    // parameter.
    var sheetsPageIndex: Int? = 0
    var user: UserInfo? = null
    var wikis: List<WikiBean>? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          ranks = mutableListOfRankBeanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ranks", "ranks",
              reader)
          mask0 = mask0 and (1.inv())
        }

        1 -> {
          // There is no null check here. A JSON null is accepted and still clears bit 1, so
          // "recommended": null gives a null property, while a missing key gives the default
          // RecentCollectBean().
          recommended = nullableRecentCollectBeanAdapter.fromJson(reader)
          mask0 = mask0 and (2.inv())
        }

        2 -> {
          sheets = listOfBelraZoBeanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sheets", "sheets",
              reader)
          mask0 = mask0 and (4.inv())
        }

        3 -> {
          sheetsPageIndex = intAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("sheetsPageIndex", "sheetsPageIndex", reader)
          mask0 = mask0 and (8.inv())
        }

        4 -> {
          user = nullableUserInfoAdapter.fromJson(reader)
          mask0 = mask0 and (16.inv())
        }

        5 -> {
          wikis = listOfWikiBeanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("wikis", "wikis",
              reader)
          mask0 = mask0 and (32.inv())
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -64 is -1 with the low six bits cleared. If only "ranks" and "sheets" arrive, the mask is
    // -6, leaving bits 1, 3, 4 and 5 set, so those four parameters take their defaults.
    if (mask0 == -64) {
      // All parameters observed.
      return HomeRootBean(
          ranks = ranks as MutableList<RankBean>,
          recommended = recommended,
          sheets = sheets as List<BelraZoBean>,
          sheetsPageIndex = sheetsPageIndex ?: 0,
          user = user,
          wikis = wikis as List<WikiBean>
      )
    }

    // The parameter types are the six properties, then the int mask, then the marker type. They
    // must match the constructor that Kotlin generates for the default arguments.
    val localConstructor: Constructor<HomeRootBean> = this.constructorRef ?: HomeRootBean::class.java.getDeclaredConstructor(List::class.java, HomeRootBean.RecentCollectBean::class.java, List::class.java, Int::class.java, UserInfo::class.java, List::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(
        ranks,
        recommended,
        sheets,
        sheetsPageIndex,
        user,
        wikis,
        mask0,
        null
    )
  }

  public override fun toJson(writer: JsonWriter, value_: HomeRootBean?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ranks")
    mutableListOfRankBeanAdapter.toJson(writer, value_.ranks)
    writer.name("recommended")
    nullableRecentCollectBeanAdapter.toJson(writer, value_.recommended)
    writer.name("sheets")
    listOfBelraZoBeanAdapter.toJson(writer, value_.sheets)
    writer.name("sheetsPageIndex")
    intAdapter.toJson(writer, value_.sheetsPageIndex)
    writer.name("user")
    nullableUserInfoAdapter.toJson(writer, value_.user)
    writer.name("wikis")
    listOfWikiBeanAdapter.toJson(writer, value_.wikis)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(HomeRootBean)"
}
