/*
 * Wraps a list of comments under the result key, empty when absent.
 */
package com.garrera.guitok.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SheetNoteCommentListBean(
    val result : List<SheetNoteCommentBean> = listOf()
)
