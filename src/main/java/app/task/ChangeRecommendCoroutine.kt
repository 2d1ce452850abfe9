/*
 * Advances the fragment's page counter, then refills the sheet adapter with that page's sheets
 * from the home API.
 */
package app.task

import app.avatar.UserManager
import app.net.ApiResult
import app.net.ServiceLocator

suspend fun HomeFragment.changeRecommend() {
    val map = HashMap<String, Any>()
    val pk = UserManager.instance.pk
    map["pk"] = pk
    // Pages wrap through one to five: a counter of 5 sends 5, and a counter of 6 sends 1.
    currentPage++
    map["sheetsPageIndex"] = ((currentPage - 1) % 5) + 1
    val data = ApiResult.parser.parse(ServiceLocator.getHomeApi().loadHomeSheets(map))
    data?.let {
        sheetAdapter.items = it.result
        sheetAdapter.notifyDataSetChanged()
    }
}
