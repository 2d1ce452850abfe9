/*
 * Converts between JSON objects and BelraZoListBean, whose only field is the "result" array of
 * BelraZoBean. fromJson reads that array through a list adapter and records its presence in bit 0
 * of a mask. It then calls the primary constructor, or, when result was absent, the reflected
 * defaults constructor cached in a volatile field. toJson always writes the single "result" name.
 */
package com.garrera.guitok.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BelraZoListBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BelraZoListBean>() {
    private val options: JsonReader.Options = JsonReader.Options.of("result")

    /**
     * Moshi builds this list adapter from the parameterized List type, so each array element is
     * decoded by the adapter it resolves for BelraZoBean.
     */
    private val listOfBelraZoBeanAdapter: JsonAdapter<List<BelraZoBean>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,BelraZoBean::class.java),
            emptySet(), "result")

    @Volatile
    private var constructorRef: Constructor<BelraZoListBean>? = null

    override fun fromJson(reader: JsonReader): BelraZoListBean {
        var result: List<BelraZoBean>? = null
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
                    // A JSON null result throws rather than becoming the empty-list default; only
                    // an absent key gets the default.
                    result = listOfBelraZoBeanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("result",
                            "result", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        // Example: {} leaves mask0 at -1, so the reflective branch runs and result becomes
        // emptyList(). {"result":[]} gives 0xfffffffe, which takes the direct call with an empty
        // list.
        if (mask0 == 0xfffffffe.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return BelraZoListBean(
                    result!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<BelraZoListBean> = this.constructorRef ?:
                    BelraZoListBean::class.java.getDeclaredConstructor(List::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            // The set bit 0 in mask0 makes the constructor ignore the null result passed here and
            // use its default, and the trailing null fills the marker parameter.
            return localConstructor.newInstance(
                    result,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: BelraZoListBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("result")
        listOfBelraZoBeanAdapter.toJson(writer, value_.result)
        writer.endObject()
    }

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("BelraZoListBean").append(')') }
}
