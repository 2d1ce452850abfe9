/*
 * Holds a required list of BelraZoBean items named posts, with no default.
 */
package com.garrera.guitok.bean

data class BelraZoBeanListModel(
    val posts: List<BelraZoBean>
)
