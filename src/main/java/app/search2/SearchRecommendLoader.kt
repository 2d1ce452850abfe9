package app.search2

import app.net.ApiResult
import app.net.ServiceLocator
import com.garrera.guitok.`fun`.search.SearchActivity

/**
 * Loads the search start page: the user's history (listUserKeywords) under its tab when there is
 * any, then the hot sheets (listHotSearchSheets) under theirs. The refresh indicator stops either way.
 */
class SearchRecommendLoader(private val fragment: SearchRecommendFragment) {

  suspend operator fun invoke() {
    val history = ApiResult.parse(ServiceLocator.belraZoApi.listUserKeywords(HashMap()))
    val hot = ApiResult.parse(ServiceLocator.belraZoApi.listHotSearchSheets(HashMap()))
    if (history != null || hot != null) {
      fragment.items.clear()
      if (!history?.result.isNullOrEmpty()) {
        fragment.items.add(SearchActivity.SearchTab.SearchHistory)
        fragment.items.add(history!!)
      }
      fragment.items.add(SearchActivity.SearchTab.HotRank)
      hot?.let { fragment.items.addAll(it.result) }
      fragment.adapter.items = fragment.items
      fragment.adapter.notifyDataSetChanged()
    }
    fragment.binding.refreshLayout.finishRefresh()
  }
}
