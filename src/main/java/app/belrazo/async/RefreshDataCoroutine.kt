/*
 * Reloads the fragment's root data in one request. When parsing yields a bean, it rebuilds the
 * adapter list as marker items, each followed by its data, and it finishes the refresh layout
 * either way.
 */
package app.belrazo.async

import app.net.ApiResult
import app.net.ServiceLocator
import com.garrera.guitok.bean.BelraZoRootBean
import com.garrera.guitok.bean.BelraZoRootBeanAlbumListModel
import com.garrera.guitok.bean.RankBeanListModel
import com.garrera.guitok.`fun`.belrazo.BelraZoFragment

suspend fun BelraZoFragment.refreshDataCoroutine() {
    val params = HashMap<String, String>()
    val term = ServiceLocator.getBelraZoApi().loadSheetRoot(params)
    val result = ApiResult.parser.parse(term) as BelraZoRootBean?
    if (result != null) {
        items.clear()
        items.add(BelraZoFragment.SheetType.Rank)
        items.add(RankBeanListModel(result.ranks))
        // Only the first section is used: its pk becomes the section adapter title, and its marker
        // and albums are added only when albums exist.
        if (result.sections.isNotEmpty()) {
            mSectionAdapter.title = result.sections[0].pk
            val albums = result.sections[0].albums
            if (!albums.isNullOrEmpty()) {
                items.add(BelraZoFragment.SheetType.Section)
                items.add(BelraZoRootBeanAlbumListModel(albums))
            }
        }
        items.add(BelraZoFragment.SheetType.New)
        items.addAll(result.sheets)
        mAdapter.items = items
        mAdapter.notifyDataSetChanged()
    }
    binding.refreshLayout.finishRefresh()
}
