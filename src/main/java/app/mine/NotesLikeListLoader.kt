package app.mine

import app.avatar.UserManager
import app.net.ApiResult
import app.net.ServiceLocator
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.view.MapFactory
import kotlinx.coroutines.launch

/**
 * Loader: загружает отметки "нравится" на заметки текущего автора и кладёт их в список фрагмента.
 */
class NotesLikeListLoader(private val fragment: LikeMeFragment) {

    suspend operator fun invoke(params: Any? = null) {
        val p = MapFactory.createMap(params)
        val pk = UserManager.getInstance().getUserPk()
        // Set after copying params, so it replaces any author key passed in.
        p["author"] = pk

        val res = ApiResult.dataOrNull(ServiceLocator.getBelraZoApi().listSheetNoteZanMessages(p))
        res?.let { data ->

            // Когда bean null, список не очищается и функция ничего не делает
            fragment.items.clear()
            // Unlike the comment list, an empty result adds no placeholder, so the list is simply
            // left empty.
            fragment.items.addAll(
                data.result
            )
            fragment.adapter.items = fragment.items
            fragment.adapter.notifyDataSetChanged()

        }
        fragment.getBinding().refreshLayout.finishRefresh()
    }

    fun launchIn(owner: LifecycleOwner) = owner.lifecycleScope.launch { invoke() }
}
