/*
 * Sends the typed feedback text and any picked images to the user API, then reports the outcome
 * with a toast. execute shows a loading dialog, reads each chosen image file into Base64, posts
 * the map and dismisses the dialog after the reply is parsed. On success the screen closes; on a
 * null or false result it stays open.
 */
package app.avatar

import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.widget.Toast
import timber.log.Timber
import app.media.ToastHolder
import app.net.ApiResult
import app.net.ServiceLocator
import com.garrera.guitok.base.MyApp
import com.garrera.guitok.bean.ResultBean
import com.garrera.guitok.`fun`.user.FeedbackActivity
import com.luck.picture.lib.entity.LocalMedia
import java.io.File
import java.io.FileInputStream

class SendFeedbackTask(private val activity: FeedbackActivity) {

    suspend fun execute() {
        activity.showLoadingDialog()

        val param = HashMap<String, Any>()
        param["content"] = activity.getBinding().editText.text.toString().trim()

        val imageBase64List = mutableListOf<String>()
        for (selectedImage in activity.selectedImages) {
            // String entries in selectedImages are skipped, as is anything that is not a
            // LocalMedia.
            if (selectedImage is String) continue
            val localMedia = selectedImage as? LocalMedia ?: continue
            val imagePath = localMedia.realPath
            Timber.tag("FeedbackActivity").i("反馈图片 ： $imagePath")
            val file = File(imagePath)
            // The whole file is read into memory, and use closes the stream even if the read
            // throws.
            val buffer = FileInputStream(file).use { it.readBytes() }
            // Base64.DEFAULT adds line breaks every 76 characters, so a large image produces a
            // multi-line string.
            val base64 = Base64.encodeToString(buffer, Base64.DEFAULT)
            imageBase64List.add(base64)
        }
        // When no image was read, the images key is left out entirely instead of being sent as an
        // empty list.
        if (imageBase64List.isNotEmpty()) {
            param["images"] = imageBase64List
        }

        val result = ApiResult.parser.parse<ResultBean>(
            ServiceLocator.getUserApi().sendFeedback(param)
        )

        activity.dismissDialog()
        // A null parse result falls into the failure branch.
        if (result != null && result.result) {
            try {
                if (!TextUtils.isEmpty("感谢您的反馈")) {
                    if (ToastHolder.toast == null) {
                        ToastHolder.toast = Toast.makeText(MyApp.context, "", Toast.LENGTH_SHORT)
                    }
                    val toast = ToastHolder.toast!!
                    toast.duration = Toast.LENGTH_SHORT
                    toast.setText("感谢您的反馈")
                    toast.show()
                }
            } catch (e: Exception) {
                Log.e("ToastUtils", "error", e)
            }
            activity.finish()
        } else {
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
}

/** Sends the feedback typed on this screen (the submit button checks that it is not empty). */
suspend fun FeedbackActivity.submitFeedback() = SendFeedbackTask(this).execute()
