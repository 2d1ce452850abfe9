/*
 * Deletes a sheet note through the remote API and, on success, removes its row from the holder's
 * MultiTypeAdapter. The suspend function sends the note's pk and shows a toast for either outcome.
 * The extension launches it in lifecycleScope, which cancels it when the owner is destroyed.
 */
package app.mine.ui.`fun`.mine.holderdelegate

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.media.showToast
import app.net.ApiResult
import app.net.ServiceLocator
import com.drakeet.multitype.MultiTypeAdapter
import com.garrera.guitok.bean.MineRootHeaderModel
import kotlinx.coroutines.launch

internal suspend fun deleteSheetNote(holder: MineRootSheetNoteDelegate.InnerViewHolder) {
    val requestParams = HashMap<String, Any>().apply {
        put("pk", holder.sheetNote.pk)
    }
    val result = ApiResult.parse(ServiceLocator.getBelraZoApi().removeSheetNote(requestParams))

    if (result != null && result.result) {
        "删除成功".showToast()
        val position = holder.bindingAdapterPosition
        // -1 is RecyclerView's NO_POSITION, so a holder that is no longer bound leaves the list
        // untouched.
        if (position != -1) {
            val adapter = holder.bindingAdapter as? MultiTypeAdapter
            if (adapter != null) {
                val items = adapter.items
                if (items is MutableList<*>) {
                    val list = items as MutableList<Any>
                    // A header at index 0 is re-bound with the "sheetNotes_minus" payload; the
                    // removal below never shifts index 0.
                    if (list[0] is MineRootHeaderModel) {
                        adapter.notifyItemChanged(0, "sheetNotes_minus")
                    }
                    // The list is changed before notifyItemRemoved so that the adapter's item
                    // count matches the notification.
                    list.removeAt(position)
                    adapter.notifyItemRemoved(position)
                }
            }
        }

    } else {
        "删除失败".showToast()
    }
}

/** Java form for the delete confirmation (app.base.UpdateClickListener kind 1). */
fun LifecycleOwner.launchDeleteSheetNote(holder: MineRootSheetNoteDelegate.InnerViewHolder) =
    lifecycleScope.launch { deleteSheetNote(holder) }
