/*
 * Converts WikiRootBean to and from a JSON object whose keys are "pk", "recommended" and "wikis".
 * While reading, it tracks which keys appeared in a bit mask. If all three appeared, it builds the
 * bean directly. Otherwise it passes the mask to the synthetic defaults constructor so that
 * missing fields keep their Kotlin defaults. Writing always emits all three keys in a fixed order.
 */
package com.garrera.guitok.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WikiRootBeanJsonAdapter(moshi: Moshi) : JsonAdapter<WikiRootBean>() {
    /**
     * Index order here fixes the selectName results handled in fromJson: 0 is pk, 1 is
     * recommended, 2 is wikis.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("pk", "recommended", "wikis")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "pk"
    )

    /**
     * One adapter serves both list fields, since recommended and wikis share the same element
     * type.
     */
    private val listOfWikiBeanAdapter: JsonAdapter<List<WikiBean>> = moshi.adapter(
        Types.newParameterizedType(
            MutableList::class.java,
            WikiBean::class.java
        ),
        emptySet(),
        "recommended"
    )

    /**
     * Caches the reflective defaults constructor across calls. Volatile makes a stored value
     * visible to other threads. Two threads racing may each look it up, and either result is kept.
     */
    @Volatile
    private var constructorRef: Constructor<WikiRootBean>? = null

    override fun fromJson(reader: JsonReader): WikiRootBean {
        var pk: String? = null
        var recommended = null as List<WikiBean>?
        var wikis = null as List<WikiBean>?
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not in options are skipped together with their values, so extra JSON
                    // fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null throws rather than falling back to the default,
                    // because the default applies only when the key is absent.
                    pk = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "pk",
                        "pk",
                        reader
                    )
                    // Bit 0 cleared marks pk as read. Bits 1 and 2 play the same role for the two
                    // lists.
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    recommended = listOfWikiBeanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "recommended",
                        "recommended",
                        reader
                    )
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    wikis = listOfWikiBeanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "wikis",
                        "wikis",
                        reader
                    )
                    mask0 = mask0 and 4.inv()
                }
            }
        }
        reader.endObject()
        return if (mask0 == 0xfffffff8.toInt())
        // Every field was read, so the primary constructor can be called directly.
        WikiRootBean(pk as String, recommended as List<WikiBean>, wikis as List<WikiBean>) else {
            // Example: if only pk was present, the mask is 0xfffffffe. Bits 1 and 2 stay set, so
            // the constructor supplies empty lists for recommended and wikis.
            val localConstructor: Constructor<WikiRootBean> = this.constructorRef ?: WikiRootBean::class.java
                .getDeclaredConstructor(
                    String::class.java, MutableList::class.java, MutableList::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            localConstructor.newInstance(
                pk, recommended, wikis,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: WikiRootBean?) {
        if (value == null) {
            // Null values are rejected here; wrapping with nullSafe() handles null before this
            // adapter is reached.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pk")
        stringAdapter.toJson(writer, value.pk)
        writer.name("recommended")
        listOfWikiBeanAdapter.toJson(writer, value.recommended)
        writer.name("wikis")
        listOfWikiBeanAdapter.toJson(writer, value.wikis)
        writer.endObject()
    }

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("WikiRootBean").append(')')
    }
}
