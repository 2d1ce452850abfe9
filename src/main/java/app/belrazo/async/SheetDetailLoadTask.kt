/*
 * Loads the sheet detail page by starting three requests at once: the sheet info, the notes list
 * and the video auth. Only then does it parse the replies and update the UI. The sheet bean
 * becomes item zero, followed by its notes, and the collect state, title and click listener all
 * come from it. The video auth result is applied on its own, even when the sheet failed to parse.
 */
package app.belrazo.async

import app.net.ApiResult
import app.net.ServiceLocator
import com.garrera.guitok.R
import com.garrera.guitok.bean.BelraZoDetailBean
import com.garrera.guitok.bean.SheetDetailNoteListBean
import com.garrera.guitok.bean.VideoAuthBean
import com.garrera.guitok.`fun`.belrazo.BelraZoDetailActivity
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * 获取所有页面数据
 */
suspend fun BelraZoDetailActivity.getBelraZoDetailData() {
    coroutineScope {
        // 谱子信息
        val params = HashMap<String, String>()
        params["pk"] = primaryKey
        // Each async starts its request right away. coroutineScope does not return until all three
        // children finish, and it cancels the others if one throws.
        val belraZoDetailAsync = async { ServiceLocator.getBelraZoApi().loadSheet(params) }
        // 笔记列表
        val params2 = HashMap<String, String>()
        params2["sheetPk"] = primaryKey
        params2["lastNotePk"] = ""
        val belraZoDetailItemAsync = async { ServiceLocator.getBelraZoApi().listSheetNotes(params2) }
        // 视频权限，与谱子信息共用参数
        val authResultAsync = async { ServiceLocator.getBelraZoApi().loadSheetVideoAuth(params) }

        // 三个请求全部完成后再刷新页面
        val detailResult = belraZoDetailAsync.await()
        val noteListResult = belraZoDetailItemAsync.await()
        val authResult = authResultAsync.await()

        val bean = ApiResult.parser.parse(detailResult) as BelraZoDetailBean?
        if (bean != null) {
            items.clear()
            items.add(bean)
            // 二级数据
            val beanItem = ApiResult.parser.parse(noteListResult) as SheetDetailNoteListBean?
            if (null != beanItem) {
                items.addAll(beanItem.notes)
            }

            adapter.items = items
            adapter.notifyDataSetChanged()
            binding.srlRefresh.finishRefresh()
            // 收藏状态
            isActive = bean.didFavorite
            binding.collectButton.setImageResource(if (isActive) R.drawable.bt_sheet_collect_sel else R.drawable.bt_sheet_collect_nor)
            binding.titleView.text = bean.sheet.head
            // 收藏点击事件
            binding.collectButton.setOnClickListener(SheetClickListener(this@getBelraZoDetailData, 1))
        } else {
            // The spinner is stopped on both branches, so a failed sheet parse still ends the
            // refresh.
            binding.srlRefresh.finishRefresh()
        }

        // 视频权限
        val result3 = ApiResult.parser.parse(authResult) as VideoAuthBean?
        if (result3 != null) {
            noteProvider.title = result3.auth
        }
    }
}
