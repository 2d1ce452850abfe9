/*
 * Posts the comment field's text against the reply pk, using the reply endpoint while replying and
 * the note-level endpoint otherwise. On a true result it shows a success toast, clears the field,
 * hides the keyboard and launches reloadComments; otherwise it shows a failure toast.
 */
package app.belrazo.async

import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.lifecycleScope
import app.media.ToastUtils
import app.net.ApiResult
import app.net.ServiceLocator
import com.garrera.guitok.bean.ResultBean
import com.garrera.guitok.`fun`.belrazo.BelraZoNoteDetailActivity
import kotlinx.coroutines.launch

suspend fun BelraZoNoteDetailActivity.sendComment() {
    val params = HashMap<String, Any>()
    params["relatePk"] = this.getReplyPk()
    params["content"] = this.getBinding().etComment.text.toString()
    val term = if(getIsReplying()) {
        ServiceLocator.getBelraZoApi().publishReply2(params)
    }
    else {
        ServiceLocator.getBelraZoApi().publishSheetNoteReply(params)
    }
    val result = ApiResult.parser.parse(term) as ResultBean?
    if (result != null && result.result) {
        ToastUtils.showShortToast("评论成功")
        BelraZoNoteDetailActivity.ZERO_CODE
        this.getBinding().etComment.setText("")
        // Hide the soft keyboard after sending
        val input = this.getBinding().etComment
        val manager = input.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        manager?.hideSoftInputFromWindow(input.windowToken, 0)
        // The reload runs in its own lifecycle-scoped coroutine, so sendComment returns without
        // waiting for the refreshed list.
        lifecycleScope
            .launch {
                this@sendComment.reloadComments()
            }
    } else {
        ToastUtils.showShortToast("评论失败")
    }
}
