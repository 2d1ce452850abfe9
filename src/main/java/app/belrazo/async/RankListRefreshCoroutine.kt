/*
 * Fetches all ranks with an empty parameter map and replaces the adapter's items; a null result
 * keeps the old list.
 */
package app.belrazo.async

import app.net.ApiResult
import app.net.ServiceLocator
import com.garrera.guitok.bean.RankListBean
import com.garrera.guitok.`fun`.belrazo.RankListActivity
import java.util.HashMap

suspend fun RankListActivity.refreshData() {
    val params = HashMap<String, String>()
    val result = ApiResult.parse(ServiceLocator.getBelraZoApi().listRanks(params)) as RankListBean?
    if (result != null) {
        items.clear()
        items.addAll(result.result)
        adapter.items = items
        adapter.notifyDataSetChanged()
    }
    // Runs unconditionally so a failed load still ends the refresh.
    bindingLazy.value.refreshLayout.finishRefresh()
}
