package app.search2

import app.net.ApiResult
import app.net.ServiceLocator

/** Asks for the keywords that complete the typed text (listRecommendKeywords) and lists them. */
class AutoCompleteQueryTask(private val query: String, private val fragment: AutoCompleteFragment) {

  suspend operator fun invoke() {
    val keywords = ApiResult.parse(ServiceLocator.belraZoApi.listRecommendKeywords(hashMapOf("keyword" to query))) ?: return
    fragment.items.clear()
    fragment.items.addAll(keywords.result)
    fragment.adapter.items = fragment.items
    fragment.adapter.notifyDataSetChanged()
  }
}
