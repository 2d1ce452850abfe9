package com.garrera.guitok.bean

import com.squareup.moshi.JsonClass

/**
 * @see SheetNoteCommentMessageListBeanJsonAdapter
 */
@JsonClass(generateAdapter = true)
data class SheetNoteCommentMessageListBean(
	val result: List<SheetNoteCommentMessageBean> = emptyList()
)
