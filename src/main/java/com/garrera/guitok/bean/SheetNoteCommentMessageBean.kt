/*
 * Immutable holder for one comment message on a sheet note; every property has a default, so
 * fields missing from JSON can still be filled in.
 */
package com.garrera.guitok.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SheetNoteCommentMessageBean(
	val author: String = "",
	val avatar: String = "",
	val content: String = "",
	val creation: String = "",
	val didRead: Boolean = false,
	val nick: String = "",
	val notePk: String = "",
	val pk: String = "",
	val replyPk: String = "",
	val sheetHead: String = "",
	val sheetPk: String = "",
	val userPk: String = "",
	val level1: Boolean = true
)
