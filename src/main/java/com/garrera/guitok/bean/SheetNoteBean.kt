/*
 * Holds one sheet note record, read and written as JSON by the Moshi-generated adapter. Every
 * property has a default, so absent keys fall back to it. didZan and zanCount are the only mutable
 * properties.
 */
package com.garrera.guitok.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SheetNoteBean(
    val audioDuration: Double = 0.0,
    val audioPk: String? = "",
    val avatar: String? = "",
    val content: String = "",
    val creation: String = "",
    var didZan: Boolean = false,
    val isOpen: Boolean = false,
    val nick: String? = "",
    val pk: String = "",
    val playCount: Int = 0,
    val replyCount: Int = 0,
    val sheetCover: String? = "",
    val sheetHead: String = "",
    val sheetPk: String = "",
    val sheetSubhead: String = "",
    val userPk: String = "",
    var zanCount: Int = 0
)
