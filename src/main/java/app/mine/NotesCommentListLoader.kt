/*
 * Loads the reply messages on the current user's notes by setting author to the stored user pk. It
 * then replaces the fragment's items with the results, or with a single EmptyResult state if there
 * are none. A null response leaves the list untouched, while the refresh indicator finishes in
 * every case.
 */
package app.mine

import app.avatar.UserManager
import app.net.ApiResult
import app.net.ServiceLocator
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.view.MapFactory
import kotlinx.coroutines.launch
import com.garrera.guitok.`fun`.mine.CommentMeFragment

/**
 * Loader: загружает ответы на заметки текущего автора и кладёт их в список фрагмента.
 */

class NotesCommentListLoader(private val fragment: CommentMeFragment) {

    suspend operator fun invoke(params: Any? = null) {

        val p = MapFactory.createMap(params)
        val pk = UserManager.getInstance().getUserPk()
        // Any author entry the caller passed in params is overwritten here.
        p["author"] = pk

        val res = ApiResult.dataOrNull(ServiceLocator.getBelraZoApi().listSheetNoteReplyMessage(p))
        res?.let { data ->
            fragment.items.clear()
            // A null result and an empty result are treated alike.
            if (data.result == null || data.result?.isEmpty() == true){
                fragment.items.add(CommentMeFragment.ListState.EmptyResult)
            }else {
                fragment.items.addAll(
                    data.result ?: mutableListOf()
                )
            }

            fragment.adapter.items = fragment.items
            fragment.adapter.notifyDataSetChanged()

        }
        fragment.getBinding().refreshLayout.finishRefresh()
    }

    fun launchIn(owner: LifecycleOwner) = owner.lifecycleScope.launch { invoke() }
}
