/*
 * Holds a required list of AlbumBean posts and carries no @JsonClass annotation.
 */
package com.garrera.guitok.bean

data class BelraZoRootBeanAlbumListModel(
    val posts: List<AlbumBean>
)
