/*
 * Holds favorites and an optional user, without sheet notes, defaulting to empty or null.
 */
package com.garrera.guitok.bean

data class MineRootHeaderModel(
    val favorites: List<BelraZoBean> = emptyList(),
    val user: UserInfo? = null
)
