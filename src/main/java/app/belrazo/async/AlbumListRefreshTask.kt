/*
 * Reloads the album section for the activity's primaryKey and stops the pull-to-refresh spinner.
 * The adapter's items are replaced only when the reply carries at least one album.
 */
package app.belrazo.async

import app.net.ApiResult
import app.net.ServiceLocator
import com.garrera.guitok.bean.SectionBean
import com.garrera.guitok.`fun`.belrazo.AlbumListActivity

/**
 * 刷新专辑列表，列表为空时保留原有数据
 */
suspend fun AlbumListActivity.refreshData() {
    val params = HashMap<String, Any>()
    params["pk"] = primaryKey

    val result = ApiResult.parser.parse(ServiceLocator.getBelraZoApi().loadSection(params)) as SectionBean?
    if (result != null) {
        // A null or empty albums list keeps the old items, so a blank reply never wipes the
        // screen.
        if (!result.albums.isNullOrEmpty()) {
            items.clear()
            items.addAll(result.albums!!)
            adapter.items = items
            adapter.notifyDataSetChanged()
        }
    }
    // Runs for any reply, even when the list was left unchanged.
    binding.srlRefresh.finishRefresh()
}
