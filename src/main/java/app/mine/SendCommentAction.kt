/*
 * Posts a reply to the comment selected in the fragment, with relatePk taken from replyComment and
 * content taken from the input field. Only a non-null response whose result flag is true counts as
 * success: it shows a toast, clears the input and hides the soft keyboard. Any other outcome shows
 * a failure toast and keeps the typed text.
 */
package app.mine

import android.content.Context
import android.view.inputmethod.InputMethodManager
import app.media.ToastUtils
import app.net.ApiResult
import app.net.ServiceLocator
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.view.MapFactory
import kotlinx.coroutines.launch
import com.garrera.guitok.`fun`.mine.CommentMeFragment

/**
 * Отправляет ответ на выбранный комментарий и показывает результат.
 * При успехе очищает поле ввода и скрывает клавиатуру.
 */

class SendCommentAction(private val fragment: CommentMeFragment) {

    suspend operator fun invoke(params: Any? = null) {

        val p = MapFactory.createMap(params)
        // replyComment must be set before this runs; if it is null, the !! throws before any
        // request is sent.
        val replyPk = fragment.replyComment!!.replyPk
        p["relatePk"] = replyPk

        val content = fragment.getBinding().edInput.text.toString()
        p["content"] = content

        val res = ApiResult.dataOrNull(ServiceLocator.getBelraZoApi().publishReply2(p))
        if (res != null && res.result){
            ToastUtils.showToast(
                "评论成功"
            )
            fragment.getBinding().edInput.setText("")
            val imm = fragment.getBinding().edInput.context
                .getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.hideSoftInputFromWindow(fragment.getBinding().edInput.windowToken, 0)
        }else{
            ToastUtils.showToast("评论失败")
        }
    }

    fun launchIn(owner: LifecycleOwner) = owner.lifecycleScope.launch { invoke() }
}
