/*
 * Holds SheetNoteBean items, a total count and lastNotePk, each with a default.
 */
package com.garrera.guitok.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SheetDetailNoteListBean(
    val notes: List<SheetNoteBean> = emptyList<SheetNoteBean>(),
    val total: Int = 0,
    val lastNotePk: String = ""
)
