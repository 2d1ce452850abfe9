/*
 * Loads a note and its comment list for the detail screen, starting both requests concurrently in
 * the given scope and awaiting both before the activity is touched. Comments are appended only
 * when the note itself loaded, and the refresh layout is finished in every case.
 */
package app.belrazo.async

import app.net.ApiResult
import app.net.ServiceLocator
import com.garrera.guitok.bean.SheetNoteBean
import com.garrera.guitok.bean.SheetNoteCommentListBean
import com.garrera.guitok.bean.SheetNoteFirstCommentModel
import com.garrera.guitok.`fun`.belrazo.BelraZoNoteDetailActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun CoroutineScope.noteDetailCoroutine(activity: BelraZoNoteDetailActivity) {
    val params = HashMap<String, String>()
    params["pk"] = activity.getSheetPk()
    // Note detail and its comment list are requested concurrently
    val digest = async {
        ServiceLocator.getBelraZoApi().loadSheetNote(params)
    }
    val paging = async {
        ServiceLocator.getBelraZoApi().listSheetNoteReplies(params)
    }
    val result1 = digest.await()
    val result2 = paging.await()
    // Loading and error results both map to null, which skips the whole list rebuild.
    val result = when (result1) {
        is ApiResult.ApiResultLoading -> null
        is ApiResult.ApiResultError -> null
        is ApiResult.ApiResultSuccess -> result1.data
    } as SheetNoteBean?
    if (result != null) {
        activity.setSheetNoteBean(result)
        activity.getItems().clear()
        activity.getItems().add(result)
        activity.setDraftText(result.avatar?:"")
        activity.loadAvatar(activity.getDraftText()?:"")
        val result = when(result2) {
            is ApiResult.ApiResultLoading -> null
            is ApiResult.ApiResultError -> null
            is ApiResult.ApiResultSuccess -> result2.data
        } as SheetNoteCommentListBean?
        if (result != null) {
            // Each top-level comment is wrapped and then followed directly by its replies, so
            // replies sit under their parent in the flat list; a failed comment request leaves the
            // note as the only item.
            for (result in result.result) {
                activity.getItems().add(SheetNoteFirstCommentModel(result))
                if (!result.replies.isNullOrEmpty()) {
                    activity.getItems()
                        .addAll(result.replies)
                }
            }
        }
        activity.getAdapter().items = activity.getItems()
        activity.getAdapter().notifyDataSetChanged()
    }
    activity.getBinding().refreshLayout.finishRefresh()
}
