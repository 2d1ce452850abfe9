/*
 * Sends the adapter's current keyword to the search-keyword feedback endpoint and reports the
 * outcome in a toast. invoke suspends on the call and parses the reply. It picks the failure text
 * when the parse is null or its result is false, and the success text otherwise. showToast reuses
 * the one Toast kept in ToastHolder, creating it from the application context on first use.
 */
package app.adapter

import android.text.TextUtils
import android.util.Log
import android.widget.Toast
import app.media.ToastHolder
import app.net.ApiResult
import app.net.ServiceLocator
import com.garrera.guitok.base.MyApp

class FeedbackSubmit(private val delegate: SearchHeaderAdapter) {

  suspend operator fun invoke() {
    ApiResult.parser.parse(ServiceLocator.belraZoApi.feedbackSearchKeyword(HashMap<String, String>().apply { put("keyword", delegate.keyword) })).apply {
      showToast(if (this == null || !result) {
        "你的反馈提交失败"
      } else {
        "你的反馈已提交成功"
      })
    }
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
