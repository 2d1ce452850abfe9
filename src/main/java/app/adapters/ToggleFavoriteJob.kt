/*
 * Toggles a sheet's favorite state on the server and mirrors the outcome in the bean and in the
 * row's collect label, showing a loading dialog while the request runs. Adding sends the single
 * pk, while removing wraps it in a "pks" list. didFav ends up true when an add succeeded or a
 * removal failed, so the label follows the state the server actually holds.
 */
package app.adapters

import app.media.ToastUtils
import app.net.ApiResult
import app.net.ServiceLocator
import app.ui.binding.ItemBelraZoBinding
import com.garrera.guitok.base.BaseActivity
import com.garrera.guitok.bean.BelraZoBean
import java.util.ArrayList
import java.util.HashMap

/**
 * 处理收藏/取消收藏逻辑
 */
suspend fun toggleFavorite(activity: BaseActivity, bean: BelraZoBean, @Suppress("UNUSED_PARAMETER") adapter: BelraZoAdapter2, binding: ItemBelraZoBinding) {
    activity.showLoadingDialog()

    val (didFav, tip) = if (!bean.didFavorite) {
        // 曲谱加收藏
        val params: MutableMap<String, Any> = HashMap()
        params["pk"] = bean.pk
        val res = ApiResult.unwrap(ServiceLocator.getBelraZoApi().addFavoriteSheet(params))
        val did = res?.result == true
        did to if (did) "收藏成功" else "收藏失败"
    } else {
        // 取消收藏
        val params: MutableMap<String, Any> = HashMap()
        val pk = ArrayList<String?>()
        pk.add(bean.pk)
        params["pks"] = pk
        val res = ApiResult.unwrap(ServiceLocator.getBelraZoApi().removeFavoriteSheets(params))
        // The flag is inverted here: a successful removal gives false, and a failed one gives
        // true, which keeps the item favorited.
        val did = res?.result != true
        did to if (did) "取消收藏失败" else "取消收藏成功"
    }

    ToastUtils.showToast(tip)
    activity.dismissDialog()
    // 更新数据
    bean.didFavorite = didFav

    // The label is derived from the updated bean, so it shows "已收藏" only when the sheet is still,
    // or newly, a favorite.
    binding.tvCollect.text = if (bean.didFavorite) "已收藏" else "收藏"
}
