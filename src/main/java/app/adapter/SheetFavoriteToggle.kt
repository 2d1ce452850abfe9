/*
 * Toggles the favorite state of the holder's sheet while a loading dialog is shown. If the sheet
 * is already a favorite, it calls the remove endpoint with a one-element list of its pk; otherwise
 * it calls the add endpoint with the single pk. A parsed true result flips didFavorite after the
 * dialog is dismissed, and a failure leaves it unchanged. tvCollect is then redrawn from the final
 * flag. Toasts go through the shared ToastHolder instance.
 */
package app.adapter

import android.text.TextUtils
import android.util.Log
import android.widget.Toast
import app.media.ToastHolder
import app.net.ApiResult
import app.net.ServiceLocator
import com.garrera.guitok.base.BaseActivity
import com.garrera.guitok.base.MyApp

class SheetFavoriteToggle(private val activity: BaseActivity, private val holder: BelraZoAdapter.BelraZoHolder) {

  suspend operator fun invoke() {
    var toast = ""
    // isFavorite records that the call succeeded, not the new state; for example, a successful
    // removal sets it true, which flips didFavorite from true to false.
    var isFavorite = false
    activity.showLoadingDialog()
    if (holder.bean.didFavorite) {
      ApiResult.parser.parse(ServiceLocator.belraZoApi.removeFavoriteSheets(hashMapOf<String, Any>().apply {
        this["pks"] = arrayListOf(holder.bean.pk)
      })).apply {
        if (this != null && result) {
          isFavorite = true
          toast = "取消收藏成功"
        } else {
          toast = "取消收藏失败"
        }
      }
    } else {
      ApiResult.parser.parse(ServiceLocator.belraZoApi.addFavoriteSheet(hashMapOf<String, String>().apply {
        this["pk"] = holder.bean.pk
      })).apply {
        if (this != null && result) {
          toast = "收藏成功"
          isFavorite = true
        } else {
          toast = "收藏失败"
        }
      }
    }
    if (!TextUtils.isEmpty(toast)) {
      showToast(toast)
    }
    activity.dismissDialog()
    holder.bean.didFavorite = if (isFavorite) {
      holder.bean.didFavorite.not()
    } else {
      holder.bean.didFavorite
    }
    holder.binding.tvCollect.text = if (holder.bean.didFavorite) "已收藏" else "收藏"
  }

  private fun showToast(message: String) {
    try {
      if (TextUtils.isEmpty(message)) {
        return
      }
      if (ToastHolder.toast == null) {
        ToastHolder.toast = Toast.makeText(MyApp.context, "", Toast.LENGTH_SHORT)
      }
      val instance = ToastHolder.toast!!
      instance.duration = Toast.LENGTH_SHORT
      instance.setText(message)
      instance.show()
    } catch (e: Exception) {
      Log.e("ToastUtils", "error", e)
    }
  }
}
