/*
 * Removes the sheets selected in the collection list from the favorites and updates the list to
 * match. execute shows a loading dialog, sends the selected pks and dismisses the dialog whatever
 * the reply. On a true result it shows a toast, leaves edit mode, turns pull-to-refresh back on
 * and drops the removed rows. Otherwise it shows a failure toast and keeps the selection.
 */
package app.avatar

import android.text.TextUtils
import android.util.Log
import android.widget.Toast
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.media.ToastHolder
import app.net.ApiResult
import app.net.ServiceLocator
import com.garrera.guitok.base.MyApp
import com.garrera.guitok.bean.BelraZoBean
import com.garrera.guitok.bean.ResultBean
import com.garrera.guitok.`fun`.user.MyCollectSheetListActivity
import kotlinx.coroutines.launch

class RemoveFavoriteSheetsTask(private val activity: MyCollectSheetListActivity) {

    suspend fun execute() {
        activity.showLoadingDialog()

        val param = HashMap<String, Any>()
        param["pks"] = activity.sheetItemBinder.selectedPks

        val result = ApiResult.parser.parse<ResultBean>(
            ServiceLocator.getBelraZoApi().removeFavoriteSheets(param)
        )

        activity.dismissDialog()
        // A null parse result counts as failure, the same as a false result.
        if (result != null && result.result) {

            try {
                if (!TextUtils.isEmpty("已取消收藏")) {
                    // One Toast held in ToastHolder is created only once and reused for later
                    // messages.
                    if (ToastHolder.toast == null) {
                        ToastHolder.toast = Toast.makeText(MyApp.context, "", Toast.LENGTH_SHORT)
                    }
                    val toast = ToastHolder.toast!!
                    toast.duration = Toast.LENGTH_SHORT
                    toast.setText("已取消收藏")
                    toast.show()
                }
            } catch (e: Exception) {
                Log.e("ToastUtils", "error", e)
            }
            activity.sheetItemBinder.setEditMode(false)
            activity.getBinding().tvDate.text = "编辑"

            activity.getBinding().refreshLayout.setEnableRefresh(true)

            // Rows are removed by pk, so removing one does not shift the others.
            activity.sheetList.removeAll { (it as BelraZoBean).pk in activity.sheetItemBinder.selectedPks }
            // The pks may be cleared only after removeAll, because removeAll reads them to pick
            // the rows.
            activity.sheetItemBinder.selectedPks.clear()
            activity.sheetItemBinder.selectedPositions.clear()
            activity.adapter.notifyDataSetChanged()
            return
        }

        // This is reached on a null or false result; the selection and edit mode stay as they
        // were, so the user can try again.
        try {
            if (!TextUtils.isEmpty("操作失败")) {
                if (ToastHolder.toast == null) {
                    ToastHolder.toast = Toast.makeText(MyApp.context, "", Toast.LENGTH_SHORT)
                }
                val toast = ToastHolder.toast!!
                toast.duration = Toast.LENGTH_SHORT
                toast.setText("操作失败")
                toast.show()
            }
        } catch (e: Exception) {
            Log.e("ToastUtils", "error", e)
        }
    }

    fun launchIn(owner: LifecycleOwner) = owner.lifecycleScope.launch { execute() }
}
