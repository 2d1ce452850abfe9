/*
 * Root payload of favorites, sheet notes and an optional user; absent lists default to empty.
 */
package com.garrera.guitok.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MineRootBean(
    val favorites: List<BelraZoBean> = emptyList(),
    val sheetNotes: List<SheetNoteBean> = emptyList(),
    val user: UserInfo? = null
)
