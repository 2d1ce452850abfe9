/*
 * Holds a required list of RankBean posts and carries no @JsonClass annotation.
 */
package com.garrera.guitok.bean

data class RankBeanListModel(
    val posts: List<RankBean>
)
