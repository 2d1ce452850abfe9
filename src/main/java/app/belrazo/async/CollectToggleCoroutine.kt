/*
 * Toggles the favorite state of the activity's sheet by calling the add or remove endpoint based
 * on isCollect, shows a toast for the outcome, then writes the new state to isCollect, the collect
 * icon and the activity result under is_collect.
 */
package app.belrazo.async

import com.garrera.guitok.R
import android.app.Activity
import android.content.Intent
import app.media.ToastUtils
import app.net.ApiResult
import app.net.ServiceLocator
import com.garrera.guitok.bean.ResultBean
import com.garrera.guitok.`fun`.belrazo.ScrollableBelraZoContentActivity
import java.util.ArrayList
import java.util.HashMap

suspend fun ScrollableBelraZoContentActivity.collectOrUnCollect() {
    // Stays false unless the sheet is newly collected or a removal fails.
    var collect = false
    showLoadingDialog()
    if (!isCollect) {
        val params = HashMap<String, String>()
        // pk must be non-null here, or the !! throws before any request.
        params["pk"] = pk!!
        val result = ApiResult.parse(ServiceLocator.getBelraZoApi().addFavoriteSheet(params)) as ResultBean?
        if (result == null || !result.result) {
            ToastUtils.showText("收藏失败")
        } else {
            ToastUtils.showText("收藏成功")
            collect = true
        }
    } else {
        val params = HashMap<String, Any>()
        val pks = ArrayList<String>()
        pks.add(pk!!)
        params["pks"] = pks
        val result = ApiResult.parse(ServiceLocator.getBelraZoApi().removeFavoriteSheets(params)) as ResultBean?
        if (result?.result == true) {
            ToastUtils.showText("取消收藏成功")
        } else {
            ToastUtils.showText("取消收藏失败")
            // A failed removal means the sheet is still collected, so the state stays true.
            collect = true
        }
    }
    this.isCollect = collect
    dismissDialog()
    // 设置收藏按钮的图片
    binding.ivCollect.setImageResource(if (isCollect) R.mipmap.ic_yishoucang else R.mipmap.ic_shoucang)
    val intent = Intent()
    intent.putExtra("is_collect", isCollect)
    setResult(Activity.RESULT_OK, intent)
}
