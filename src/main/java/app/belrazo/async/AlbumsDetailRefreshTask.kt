/*
 * Reloads one album by primaryKey and rebuilds the list with the album bean at index zero and its
 * sheets after it, then sets the title from the album's head.
 */
package app.belrazo.async

import app.net.ApiResult
import app.net.ServiceLocator
import com.garrera.guitok.bean.AlbumBean
import com.garrera.guitok.`fun`.belrazo.AlbumsDetailActivity

/**
 * 刷新专辑详情：专辑本身在前，曲谱列表在后
 */
suspend fun AlbumsDetailActivity.refreshData() {
    val params = HashMap<String, Any>()
    params["pk"] = primaryKey

    val result = ApiResult.parser.parse(ServiceLocator.getBelraZoApi().loadAlbum(params)) as AlbumBean?
    if (result != null) {
        // Clearing first keeps repeated refreshes from stacking duplicate albums and sheets.
        items.clear()
        items.add(result)
        binding.titleView.text = result.head
        items.addAll(result.sheets)
        adapter.items = items
        adapter.notifyDataSetChanged()
    }
    // A failed parse skips the block above, leaving the old items on screen.
    binding.srlRefresh.finishRefresh()

}
