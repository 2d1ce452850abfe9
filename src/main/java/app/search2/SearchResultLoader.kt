package app.search2

import app.net.ApiResult
import app.net.ServiceLocator
import com.garrera.guitok.bean.BelraZoListBean
import com.garrera.guitok.`fun`.search.SearchActivity
import kotlinx.coroutines.CoroutineScope

class SearchResultLoader(private val fragment: SearchResultFragment) {

  suspend operator fun invoke(coroutineScope: CoroutineScope) {
    // The query goes out as the only "keyword" field. A null parse leaves the list and adapter
    // untouched; the refresh indicator stops either way.
    ApiResult.parser.parse(ServiceLocator.belraZoApi.searchSheets(HashMap<String, String>().apply {
      put("keyword", fragment.query)
    })).apply {
      if (this != null) {
        fragment.items.clear()
        result(fragment.items)
        fragment.adapter.items = fragment.items
        fragment.adapter.notifyDataSetChanged()
        fragment.binding.recyclerView.smoothScrollToPosition(0)
      }
    }
    fragment.binding.refreshLayout.finishRefresh()
  }

  private fun BelraZoListBean?.result(items: MutableList<Any>) {
    this?.run {
      if (result.isNullOrEmpty()) {
        // An empty result hands the query to resultAdapter and adds a single empty-state marker.
        fragment.resultAdapter.keyword = fragment.query
        items.add(SearchActivity.SearchEmptyState.SearchEmptyResult)
      } else {
        // A count string goes in as the first item, ahead of the sheets themselves.
        items.add(result.size.toString())
        items.addAll(result)
      }
    }
  }
}
