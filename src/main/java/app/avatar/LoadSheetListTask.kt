package app.avatar

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.net.ApiResult
import app.net.ServiceLocator
import app.view.MapFactory
import com.garrera.guitok.bean.BelraZoListBean
import com.garrera.guitok.`fun`.user.MyCollectSheetListActivity
import kotlinx.coroutines.launch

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
            // Each page replaces the list instead of appending to it; an empty or null page
            // empties it.
            activity.sheetList.clear()
            it.result?.let { list -> activity.sheetList.addAll(list) }
            activity.adapter.items = activity.sheetList
            activity.adapter.notifyDataSetChanged()
        }
        // Runs for any reply, even an empty page or none.
        activity.getBinding().refreshLayout.finishRefresh()
    }

    fun launchIn(owner: LifecycleOwner) = owner.lifecycleScope.launch { execute() }
}
