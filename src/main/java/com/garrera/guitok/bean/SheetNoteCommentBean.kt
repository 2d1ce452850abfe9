/*
 * Holds one comment as strings plus a replies list of the same type; every field defaults to
 * empty, which covers absent JSON keys.
 */
package com.garrera.guitok.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SheetNoteCommentBean(
    val avatar : String = "",
    val content : String = "",
    val creation : String = "",
    val nick : String = "",
    val pk : String = "",
    val relatePk : String = "",
    val replies : List<SheetNoteCommentBean> = listOf(),
    val userPk : String =""//user id

)
