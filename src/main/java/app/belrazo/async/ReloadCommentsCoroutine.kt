/*
 * Refetches the comment list for the current note while a loading dialog is shown. It rebuilds the
 * items with the note bean first, then each top-level comment followed by its replies, and
 * dismisses the dialog even when no list is parsed.
 */
package app.belrazo.async

import app.net.ApiResult
import app.net.ServiceLocator
import com.garrera.guitok.bean.SheetNoteCommentListBean
import com.garrera.guitok.bean.SheetNoteFirstCommentModel
import com.garrera.guitok.`fun`.belrazo.BelraZoNoteDetailActivity

suspend fun BelraZoNoteDetailActivity.reloadComments() {
    this.showLoadingDialog()
    val params = HashMap<String, Any>()
    params["pk"] = this.getSheetPk()
    val term = ServiceLocator.getBelraZoApi().listSheetNoteReplies(params)
    val result = ApiResult.parser.parse(term) as SheetNoteCommentListBean?
    if (result != null) {
        this.getItems().clear()
        // Reuses the note bean saved by setSheetNoteBean instead of fetching it again.
        this.getItems().add(this.getSheetNoteBean())
        for (result in result.result) {
            this.getItems().add(SheetNoteFirstCommentModel(result))
            if (!result.replies.isNullOrEmpty()) {
                this.getItems().addAll(result.replies)
            }
        }
        this.getAdapter().notifyDataSetChanged()
    }
    this.dismissDialog()
}
