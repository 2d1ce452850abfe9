/*
 * Holds a single boolean result, false when JSON omits it.
 */
package com.garrera.guitok.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResultBean(
    val result: Boolean = false,
)
