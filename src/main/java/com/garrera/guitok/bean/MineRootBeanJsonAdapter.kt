/*
 * Converts MineRootBean to and from JSON through one child adapter per property. fromJson records
 * which keys appeared in a bit mask. When all three arrived it calls the primary constructor;
 * otherwise it uses a reflective defaults constructor that fills in the missing ones.
 */
package com.garrera.guitok.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MineRootBeanJsonAdapter(
	moshi: Moshi
) : JsonAdapter<MineRootBean>() {
	/**
	 * The key order here fixes the indices that selectName returns in fromJson.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("favorites", "sheetNotes",
			"user")

	private val listOfBelraZoBeanAdapter: JsonAdapter<List<BelraZoBean>> =
			moshi.adapter(Types.newParameterizedType(List::class.java, BelraZoBean::class.java),
			emptySet(), "favorites")

	private val listOfSheetNoteBeanAdapter: JsonAdapter<List<SheetNoteBean>> =
			moshi.adapter(Types.newParameterizedType(List::class.java, SheetNoteBean::class.java),
			emptySet(), "sheetNotes")

	private val nullableUserInfoAdapter: JsonAdapter<UserInfo?> = moshi.adapter(UserInfo::class.java,
			emptySet(), "user")

	/**
	 * The reflective constructor is looked up once and cached; at worst, racing threads repeat the
	 * lookup.
	 */
	@Volatile
	private var constructorRef: Constructor<MineRootBean>? = null

	override fun toString(): String = buildString(34) {
		append("GeneratedJsonAdapter(").append("MineRootBean").append(')')
	}

	override fun fromJson(reader: JsonReader): MineRootBean {
		var favorites: List<BelraZoBean>? = null
		var sheetNotes: List<SheetNoteBean>? = null
		var user: UserInfo? = null
		// All bits start set; bits 0, 1 and 2 are cleared when favorites, sheetNotes and user are
		// read.
		var mask0 = -1
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> {
					// An explicit JSON null throws here instead of using the empty-list default;
					// only an absent key gets the default.
					favorites = listOfBelraZoBeanAdapter.fromJson(reader) ?: throw
							Util.unexpectedNull("favorites", "favorites", reader)
					mask0 = mask0 and 0xfffffffe.toInt()
				}
				1 -> {
					sheetNotes = listOfSheetNoteBeanAdapter.fromJson(reader) ?: throw
							Util.unexpectedNull("sheetNotes", "sheetNotes", reader)
					mask0 = mask0 and 0xfffffffd.toInt()
				}
				2 -> {
					user = nullableUserInfoAdapter.fromJson(reader)
					mask0 = mask0 and 0xfffffffb.toInt()
				}
				-1 -> {
					// Unknown keys are consumed and ignored so the reader stays aligned.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// 0xfffffff8 means bits 0 to 2 are all cleared, so every key was present.
		return if (mask0 == 0xfffffff8.toInt()) {
			MineRootBean(
				favorites = favorites as List<BelraZoBean>,
				sheetNotes = sheetNotes as List<SheetNoteBean>,
				user = user
			)
		} else {
			// For example, if only user is present the mask stays 0xfffffffb, with bits 0 and 1
			// still set, so the constructor substitutes empty lists for favorites and sheetNotes.
			val localConstructor = constructorRef ?:
					MineRootBean::class.java.getDeclaredConstructor(List::class.java,
					List::class.java, UserInfo::class.java, Int::class.javaPrimitiveType,
					Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
			localConstructor.newInstance(
				favorites,
				sheetNotes, 
				user, 
				mask0, 
				null
			)
		}
	}

	override fun toJson(writer: JsonWriter, value_: MineRootBean?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("favorites")
		listOfBelraZoBeanAdapter.toJson(writer, value_.favorites)
		writer.name("sheetNotes")
		listOfSheetNoteBeanAdapter.toJson(writer, value_.sheetNotes)
		writer.name("user")
		nullableUserInfoAdapter.toJson(writer, value_.user)
		writer.endObject()
	}
}
