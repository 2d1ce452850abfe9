/*
 * Toggles the favourite state of the current sheet. When isActive is false it calls
 * addFavoriteSheet with pk; otherwise it calls removeFavoriteSheets with a one-item pks list. The
 * collect button is then redrawn from the resulting isActive. A loading dialog stays up across the
 * request, and every message goes through one shared Toast.
 */
package app.belrazo.async

import android.text.TextUtils
import android.util.Log
import android.widget.Toast
import app.media.ToastHolder
import app.net.ApiResult
import app.net.ServiceLocator
import com.garrera.guitok.R
import com.garrera.guitok.base.MyApp
import com.garrera.guitok.bean.ResultBean
import com.garrera.guitok.`fun`.belrazo.BelraZoDetailActivity

/**
 * 收藏或者取消收藏
 */
suspend fun BelraZoDetailActivity.collectOrUnCollect() {
    showLoadingDialog()

    if (!isActive) {
        val params = HashMap<String, Any>()
        params["pk"] = primaryKey

        val result = ApiResult.parser.parse(ServiceLocator.getBelraZoApi().addFavoriteSheet(params)) as ResultBean?
        if (result == null || !result.result) {
            showToast("收藏失败")
            // Both failure paths restore the value isActive had before the call, so the button
            // icon set at the end stays the same.
            isActive = false
        } else {
            showToast("收藏成功")
            isActive = true
        }
    } else {
        val params = HashMap<String, Any>()
        val list = ArrayList<String>()
        list.add(primaryKey)
        // The remove call takes a list of keys, so the single primaryKey is wrapped in one.
        params["pks"] = list

        val result = ApiResult.parser.parse(ServiceLocator.getBelraZoApi().removeFavoriteSheets(params)) as ResultBean?
        if (result != null && result.result) {
            showToast("取消收藏成功")
            isActive = false
        } else {
            showToast("取消收藏失败")
            isActive = true
        }
    }

    dismissDialog()

    binding.collectButton.setImageResource(if (isActive) R.drawable.bt_sheet_collect_sel else R.drawable.bt_sheet_collect_nor)
}

/** 复用同一个 Toast 显示提示，出错时只记录日志 */
private fun showToast(text: String) {
    try {
        if (TextUtils.isEmpty(text)) return

        // The Toast is created once with the application instance and then reused, so each later
        // call only swaps its text and duration.
        if (ToastHolder.toast == null) {
            ToastHolder.toast = Toast.makeText(MyApp.instance, "", Toast.LENGTH_SHORT)
        }
        val toast = ToastHolder.toast!!
        toast.duration = Toast.LENGTH_SHORT
        toast.setText(text)
        toast.show()
    } catch (e: Exception) {
        Log.e("ToastUtils", "error", e)
    }
}
