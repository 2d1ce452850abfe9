package app.avatar

import app.net.ApiResult
import app.net.ServiceLocator
import app.view.MapFactory
import com.garrera.guitok.bean.BelraZoListBean
import com.garrera.guitok.`fun`.user.MyCollectSheetListActivity

/**
 * Loads one page of collected sheets using the activity's pageIndex as skip and pageSize as take.
 */
class LoadSheetListTask(private val activity: MyCollectSheetListActivity) {

    suspend fun execute() {
        val param = MapFactory.createMap()
        param["skip"] = activity.pageIndex
        param["take"] = activity.pageSize

        val result = ApiResult.parser.parse<BelraZoListBean>(
            ServiceLocator.getUserApi().loadCollectSheets(param)
        )

        result?.let {
            val list = it.result
            if (list != null && list.isNotEmpty()) {
                // A non-empty page replaces the list instead of appending to it. An empty or null
                // page keeps the current rows.
                activity.sheetList.clear()
                activity.sheetList.addAll(it.result!!)
                activity.adapter.setData(activity.sheetList)
                activity.adapter.notifyDataSetChanged()
            }

            // Runs for any parsed reply, even an empty page.
            activity.binding.refreshLayout.q()
        }
    }
}
