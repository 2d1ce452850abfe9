/*
 * Reloads one rank by kind and rebuilds the list with the rank bean first, followed by its sheets.
 */
package app.belrazo.async

import app.net.ApiResult
import app.net.ServiceLocator
import com.garrera.guitok.bean.RankBean
import com.garrera.guitok.`fun`.belrazo.RankDetailActivity
import java.util.HashMap

suspend fun RankDetailActivity.refreshData() {
    val params = HashMap<String, Int>()
    params["kind"] = kind
    val result = ApiResult.parse(ServiceLocator.getBelraZoApi().loadRank(params)) as RankBean?
    if (result != null) {
        items.clear()
        items.add(result)
        binding.tvHead.text = result.head
        items.addAll(result.sheets)
        adapter.items = items
        adapter.notifyDataSetChanged()
    }
    // Runs even when the result is null, so the refresh indicator always stops.
    binding.refreshLayout.finishRefresh()
}
