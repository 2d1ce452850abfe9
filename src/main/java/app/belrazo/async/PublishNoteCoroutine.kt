/*
 * Sends a new note for the sheet whose pk came in the launching intent, with text, visibility and
 * optional Base64 audio; success returns RESULT_OK and finishes, failure only toasts.
 */
package app.belrazo.async

import android.app.Activity
import android.content.Intent
import android.util.Base64
import com.garrera.guitok.bean.ResultBean
import com.garrera.guitok.`fun`.belrazo.PublishNewSheetNoteActivity
import app.media.ToastUtils
import app.net.ApiResult
import app.net.ServiceLocator
import java.io.FileInputStream
import java.util.HashMap

suspend fun PublishNewSheetNoteActivity.publishNewNote() {
    showLoadingDialog()
    val params = HashMap<String, Any>()
    // A missing pk is sent as an empty string rather than failing.
    params["sheetPk"] = intent.getStringExtra("pk") ?: ""
    params["content"] = binding.etInput.text.trim().toString()
    // 公开权限分享
    params["isOpen"] = !binding.privateToggle.isSelected
    // 音频文件
    if (audioFile != null){
        // The whole file is encoded, and the duration getter's value is divided by 1000 as a
        // Double, so 2500 becomes 2.5.
        FileInputStream(audioFile!!).use { bufferedInputStream ->
            val audioBuffer = ByteArray(bufferedInputStream.available())
            bufferedInputStream.read(audioBuffer)
            params["audio"] = Base64.encodeToString(audioBuffer, Base64.DEFAULT)
        }
        // 声音时长
        params["audioDuration"] = PublishNewSheetNoteActivity.getAudioDuration(this).toDouble() / 1000
    }
    val result = ApiResult.parse(ServiceLocator.getBelraZoApi().publishSheetNote(params)) as ResultBean?
    dismissDialog()
    if (result?.result == true) {
        ToastUtils.showText("发布成功")
        setResult(Activity.RESULT_OK, Intent())
        finish()
    } else {
        ToastUtils.showText("发布失败")
    }
}
