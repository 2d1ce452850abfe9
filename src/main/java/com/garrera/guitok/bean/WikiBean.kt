/*
 * Represents one wiki entry as a Moshi-mapped data class. Every property has a default, so JSON
 * with missing keys still deserializes. Each Body is a key/value string pair in the body list.
 */
package com.garrera.guitok.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WikiBean(
    val body: List<Body> = listOf(),
    val clicks: Int = 0,
    val cover: String = "",
    val head: String = "",
    val instrument: String = "",
    val kind: String = "",
    val level: String = "",
    val note: Any? = Any(),
    val pk: String = "",
    val releaseDay: String = "",
    val tags: List<String> = listOf(),
    val video: String = ""
) {
    @JsonClass(generateAdapter = true)
    data class Body(
        val key: String = "",
        val value: String = ""
    )
}
