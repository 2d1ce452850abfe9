/*
 * Converts VipInfoBean to and from a JSON object with the keys plusProducts, promotions and user.
 * Each value is passed to an adapter that Moshi supplies for that field's type. fromJson records
 * in a bitmask which keys it has seen. When all three keys are present, it calls the primary
 * constructor. Otherwise it calls the Kotlin default-argument constructor through reflection, and
 * the mask selects which fields take their declared defaults. toJson always writes all three keys
 * in a fixed order.
 */
package com.garrera.guitok.bean

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

class VipInfoBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VipInfoBean>() {

    /**
     * The index of each name here is the branch number in fromJson and also its mask bit, so this
     * order must match both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("plusProducts", "promotions", "user")

    private val listOfPlusProductAdapter: JsonAdapter<List<VipInfoBean.PlusProduct>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, VipInfoBean.PlusProduct::class.java),
            emptySet(), "plusProducts"
        )

    private val listOfPromotionAdapter: JsonAdapter<List<VipInfoBean.Promotion>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, VipInfoBean.Promotion::class.java),
            emptySet(), "promotions"
        )

    private val userInfoAdapter: JsonAdapter<UserInfo> =
        moshi.adapter(UserInfo::class.java, emptySet(), "user")

    /**
     * The reflective constructor is looked up once and cached. Volatile makes the cached value
     * visible across threads; a race only repeats the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<VipInfoBean>? = null

    override fun fromJson(reader: JsonReader): VipInfoBean {
        reader.beginObject()
        // All bits start set. Each key that is read clears its bit: plusProducts clears bit 0 (and
        // -2), promotions bit 1 (and -3), user bit 2 (and -5). If a key appears twice, the last
        // value wins and the mask is unchanged.
        var mask0 = -1
        var plusProducts: List<VipInfoBean.PlusProduct>? = null
        var promotions: List<VipInfoBean.Promotion>? = null
        var user: UserInfo? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped, name and value both.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null is an error here; only an absent key falls back to the
                    // default.
                    plusProducts = listOfPlusProductAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "plusProducts", "plusProducts", reader
                        )
                    mask0 = mask0 and -2
                }

                1 -> {
                    promotions = listOfPromotionAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "promotions", "promotions", reader
                        )
                    mask0 = mask0 and -3
                }

                2 -> {
                    user = userInfoAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("user", "user", reader)
                    mask0 = mask0 and -5
                }
            }
        }

        reader.endObject()
        // -1 and -2 and -3 and -5 equals -8, which has only the low three bits cleared, so this
        // branch runs only when all three keys were read.
        return if (mask0 == -8) {
            VipInfoBean(
                plusProducts = plusProducts!!,
                promotions = promotions!!,
                user = user!!
            )
        } else {
            // The signature is the three field types, then the int mask, then the marker type;
            // null is passed for the marker argument.
            val localConstructor: Constructor<VipInfoBean> =
                this.constructorRef ?: VipInfoBean::class.java.getDeclaredConstructor(
                    List::class.java, List::class.java, UserInfo::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // For example, if only "user" is present, the mask is -5. Bits 0 and 1 are still set,
            // so both lists take emptyList() and the nulls passed for them are ignored.
            localConstructor.newInstance(
                plusProducts,
                promotions,
                user,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: VipInfoBean?) {
        // This adapter rejects null; callers needing null output must use the nullSafe() wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("plusProducts")
        listOfPlusProductAdapter.toJson(writer, value_.plusProducts)
        writer.name("promotions")
        listOfPromotionAdapter.toJson(writer, value_.promotions)
        writer.name("user")
        userInfoAdapter.toJson(writer, value_.user)
        writer.endObject()
    }

    override fun toString(): String {
        return ("GeneratedJsonAdapter(" + "VipInfoBean" + ")")
    }
}
