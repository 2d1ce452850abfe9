package wiki

import app.net.ApiResult
import app.net.ServiceLocator
import com.garrera.guitok.bean.WikiBeanListModel

/**
 * Loads the wiki tab (LoadWikiRootViewModel): the recommended wikis as one strip, then the wikis
 * under a title for each kind. The refresh indicator stops whatever the result.
 */
class LoadWikiTask(private val fragment: WikiFragment) {

  suspend operator fun invoke() {
    ApiResult.parse(ServiceLocator.wikiApi.loadWikiRoot(HashMap()))?.run {
      fragment.items.clear()
      if (recommended.isNotEmpty()) fragment.items.add(WikiBeanListModel(recommended))
      wikis.groupBy { it.kind }.forEach { (kind, list) ->
        fragment.items.add(kind)
        fragment.items.addAll(list)
      }
      fragment.adapter.items = fragment.items
      fragment.adapter.notifyDataSetChanged()
    }
    fragment.getBinding().refreshLayout.finishRefresh()
  }
}
