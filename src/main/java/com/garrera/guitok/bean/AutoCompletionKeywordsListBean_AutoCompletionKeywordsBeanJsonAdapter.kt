/*
 * Converts AutoCompletionKeywordsBean to and from a JSON object with "keyword" and "times" keys.
 * fromJson uses a bitmask to record which keys it has read, and toJson writes both fields every
 * time. When every key arrives, fromJson calls the constructor directly. Otherwise it uses the
 * Kotlin default-argument constructor, which is found by reflection once and then cached, so
 * missing keys take the class's own defaults.
 */
package com.garrera.guitok.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class AutoCompletionKeywordsListBean_AutoCompletionKeywordsBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AutoCompletionKeywordsListBean.AutoCompletionKeywordsBean>() {
  /**
   * Order matters: selectName returns 0 for "keyword" and 1 for "times", and the when branches and
   * mask bits rely on that.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("keyword", "times")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "keyword")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
      "times")

  @Volatile
  private var constructorRef:
      Constructor<AutoCompletionKeywordsListBean.AutoCompletionKeywordsBean>? = null

  public override fun fromJson(reader: JsonReader):
      AutoCompletionKeywordsListBean.AutoCompletionKeywordsBean {
    var keyword: String? = null
    // Starts at 0, not null, because it may be passed into the reflected constructor's primitive
    // int slot, where null would fail.
    var times: Int? = 0
    // All bits start set, and each key read clears its bit, so any bit still set marks a parameter
    // that should take its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          keyword = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("keyword",
              "keyword", reader)
          mask0 = mask0 and (1.inv())
        }

        1 -> {
          times = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("times", "times",
              reader)
          mask0 = mask0 and (2.inv())
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -4 is -1 with bits 0 and 1 cleared, meaning both keys were seen. With only "keyword" present
    // the mask is -2, and the reflected path runs.
    if (mask0 == -4) {
      // All parameters observed.
      return AutoCompletionKeywordsListBean.AutoCompletionKeywordsBean(
          keyword = keyword as String,
          times = times ?: 0
      )
    }

    val localConstructor: Constructor<AutoCompletionKeywordsListBean.AutoCompletionKeywordsBean> =
        this.constructorRef ?:
        AutoCompletionKeywordsListBean.AutoCompletionKeywordsBean::class.java.getDeclaredConstructor(
        String::class.java, Int::class.java, Int::class.java,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(
        keyword,
        times,
        mask0,
        null
    )
  }

  public override fun toJson(writer: JsonWriter,
      value_: AutoCompletionKeywordsListBean.AutoCompletionKeywordsBean?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("keyword")
    stringAdapter.toJson(writer, value_.keyword)
    writer.name("times")
    intAdapter.toJson(writer, value_.times)
    writer.endObject()
  }

  public override fun toString(): String =
      "GeneratedJsonAdapter(AutoCompletionKeywordsListBean.AutoCompletionKeywordsBean)"
}
