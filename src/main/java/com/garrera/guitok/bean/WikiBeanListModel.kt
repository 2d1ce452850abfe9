/*
 * Wraps a list of WikiBean entries under the single property posts.
 */
package com.garrera.guitok.bean

data class WikiBeanListModel(
    val posts : List<WikiBean>
)
