/*
 * Wraps one SheetNoteCommentBean in a data class for value equality.
 */
package com.garrera.guitok.bean

data class SheetNoteFirstCommentModel(val data: SheetNoteCommentBean)
