/*
 * Holds one like-message record: nine string fields plus a read flag, each defaulting to empty or
 * false so partial data still builds.
 */
package com.garrera.guitok.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SheetNoteLikeMessageBean(
    val author: String = "",

    val avatar: String = "",

    val creation: String = "",
    val didRead: Boolean = false,

    val nick: String = "",

    val notePk: String = "",

    val pk: String = "",

    val sheetHead: String = "",

    val sheetPk: String = "",
    val userPk: String = ""
    )
