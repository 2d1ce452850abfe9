/*
 * Holds a single relatePk string as an immutable value with data-class equality.
 */
package com.garrera.guitok.bean

data class SheetNoteDetailMoreCommentModel(
    val relatePk: String
)
