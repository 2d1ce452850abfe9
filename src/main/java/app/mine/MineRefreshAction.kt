/*
 * Rebuilds the profile list from the mine-root request. When data arrives, the fragment's items
 * are replaced by a header model plus either the sheet notes or one EmptyResult placeholder, and
 * the list is handed to the adapter. The refresh indicator finishes either way, so a null result
 * keeps the old rows.
 */
package app.mine

import app.mine.ui.MineHeaderDelegate
import app.net.ApiResult
import app.net.ServiceLocator
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.view.MapFactory
import kotlinx.coroutines.launch
import com.garrera.guitok.bean.MineRootHeaderModel

/**
 * Обновляет данные экрана "Мой профиль": заголовок с избранным и пользователем,
 * затем заметки или плейсхолдер, если их нет.
 */

class MineRefreshAction(private val fragment: MineFragment) {

    suspend operator fun invoke(params: Any? = null) {
        val p = MapFactory.createMap(params)

        val res = ApiResult.dataOrNull(ServiceLocator.getUserApi().getMineRoot(p))
        res?.let { data ->
            fragment.items.clear()
            fragment.items.add(
                MineRootHeaderModel(
                    data.favorites,
                    data.user,
                )
            )

            // Null and empty sheetNotes both lead here, which gives exactly two rows: the header
            // and the placeholder.
            if (data.sheetNotes == null || data.sheetNotes?.isEmpty() == true) {
                // если пусто — покажем плейсхолдер
                fragment.items.add(MineHeaderDelegate.PlaceholderType.EmptyResult)
            } else {
                fragment.items.addAll(
                    data.sheetNotes ?: mutableListOf(),
                )
            }


            fragment.adapter.items = fragment.items
            fragment.adapter.notifyDataSetChanged()

        }
        // This sits outside the let, so the spinner also stops when no data came back.
        fragment.getBinding().refreshLayout.finishRefresh()
    }

    fun launchIn(owner: LifecycleOwner) = owner.lifecycleScope.launch { invoke() }
}
