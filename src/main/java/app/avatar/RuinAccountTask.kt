/*
 * Submits an account-deletion request built from the screen's two text fields. If the server
 * confirms it, the task logs the user out locally and closes the screen. The loading dialog is
 * shown before the call and dismissed once the reply is parsed, and both outcomes show a toast.
 * The extension at the end lets the activity start this from its own coroutine.
 */
package app.avatar

import android.text.TextUtils
import android.util.Log
import android.widget.Toast
import app.media.ToastHolder
import app.net.ApiResult
import app.net.ServiceLocator
import com.garrera.guitok.base.MyApp
import com.garrera.guitok.bean.ResultBean
import com.garrera.guitok.`fun`.user.RuinAccountActivity

class RuinAccountTask(private val activity: RuinAccountActivity) {

    suspend fun execute() {
        activity.showLoadingDialog()

        val param = HashMap<String, Any>()
        // The reason is always sent, trimmed, even when it is blank.
        param["reason"] = RuinAccountActivity.getBinding(activity).etContent.text.toString().trim()
        // The mobile field is sent only when its trimmed text is not empty, so an input of "  " is
        // left out.
        if (RuinAccountActivity.getBinding(activity).etTitle.text.toString().trim().length > 0) {
            param["mobile"] = RuinAccountActivity.getBinding(activity).etTitle.text.toString().trim()
        }

        val result = ApiResult.parser.parse<ResultBean>(
            ServiceLocator.getUserApi().ruinAccount(param)
        )

        activity.dismissDialog()
        if (result != null && result.result) {
            try {
                if (!TextUtils.isEmpty("已为您注销账号，并退出登录")) {
                    if (ToastHolder.toast == null) {
                        ToastHolder.toast = Toast.makeText(MyApp.context, "", Toast.LENGTH_SHORT)
                    }
                    val toast = ToastHolder.toast!!
                    toast.duration = Toast.LENGTH_SHORT
                    toast.setText("已为您注销账号，并退出登录")
                    toast.show()
                }
            } catch (e: Exception) {
                Log.e("ToastUtils", "error", e)
            }
            // Local logout runs only after the server reports success, so a failed request leaves
            // the session in place.
            UserManager.getInstance().logout()
            activity.finish()
            return
        }
        try {
            if (!TextUtils.isEmpty("提交失败")) {
                if (ToastHolder.toast == null) {
                    ToastHolder.toast = Toast.makeText(MyApp.context, "", Toast.LENGTH_SHORT)
                }
                val toast = ToastHolder.toast!!
                toast.duration = Toast.LENGTH_SHORT
                toast.setText("提交失败")
                toast.show()
            }
        } catch (e: Exception) {
            Log.e("ToastUtils", "error", e)
        }

    }
}

/** Sends the account-deletion request typed on this screen (the submit button checks the reason). */
suspend fun RuinAccountActivity.ruinAccount() = RuinAccountTask(this).execute()
