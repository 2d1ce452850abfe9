/*
 * Routes clicks from many screens and list items through one View.OnClickListener, choosing the
 * action by an integer kind. The primary constructor is private, so kind can only be set by the
 * secondary constructors, each of which fixes the kind and the concrete types stored in target and
 * argument. onClick then casts target and argument back to the types that its kind was built with.
 * Some branches call an adapter callback straight away, while others check input, permissions or
 * membership first and then start an activity or a coroutine.
 */
package app.mine.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.text.TextUtils
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.lifecycleScope
import app.adapter.AutoCompletionAdapter
import app.adapter.SearchHistoryAdapter
import app.adapters.BelraZoAdapter3
import app.adapters.BelraZoDetailAdapter
import app.adapters.NoteFirstCommentAdapter
import app.avatar.PictureAdapter
import app.avatar.ruinAccount
import app.avatar.saveAvatar
import app.avatar.submitFeedback
import app.media.FileUtils
import app.media.ToastUtils
import util.ItemCallback
import app.preview.ItemClickListener
import app.preview.NoteCallback
import app.avatar.UserManager
import databinding.FeedbackBinding
import app.ui.binding.ActivityPublishNewSheetNoteBinding
import app.ui.binding.EditFormBinding
import com.garrera.guitok.base.MyApp
import com.garrera.guitok.`fun`.home.VipActivity
import com.garrera.guitok.`fun`.belrazo.AlbumListActivity
import com.garrera.guitok.`fun`.belrazo.PublishNewSheetNoteActivity
import com.garrera.guitok.`fun`.belrazo.RankListActivity
import com.garrera.guitok.`fun`.user.ChangeAvatarActivity
import com.garrera.guitok.`fun`.user.FeedbackActivity
import com.garrera.guitok.`fun`.user.RuinAccountActivity
import com.garrera.guitok.`fun`.wiki.VideoPlayActivity
import kotlinx.coroutines.launch

/**
 * 多处共用的点击监听，由 kind 决定执行哪一段逻辑，
 * target 与 argument 为各处传入的两个对象。
 */
class ClickDispatcher private constructor(
    @JvmField val kind: Int,
    @JvmField val target: Any,
    @JvmField val argument: Any,
) : View.OnClickListener {

    // kind=1 删除已录制的音频
    constructor(
        activity: PublishNewSheetNoteActivity,
        binding: ActivityPublishNewSheetNoteBinding
    ) : this(1, activity, binding)

    // kind=7 保存头像
    constructor(
        activity: ChangeAvatarActivity,
        launcher: ActivityResultLauncher<String>
    ) : this(7, activity, launcher)

    // kind=2 播放曲谱视频
    constructor(
        adapter: BelraZoDetailAdapter,
        holder: BelraZoDetailAdapter.BelraZoDetailViewHolder
    ) : this(2, adapter, holder)

    // kind=3 排行榜 / 专辑入口
    constructor(
        holder: BelraZoAdapter3.BelraZoViewHolder,
        adapter: BelraZoAdapter3
    ) : this(3, holder, adapter)

    // kind=5 搜索历史
    constructor(
        adapter: SearchHistoryAdapter,
        keyword: String
    ) : this(5, adapter, keyword)

    // kind=9 图片列表
    constructor(
        adapter: PictureAdapter,
        holder: PictureAdapter.PictureViewHolder
    ) : this(9, adapter, holder)

    // kind=4 一级评论
    constructor(
        callback: NoteCallback,
        holder: NoteFirstCommentAdapter.NoteFirstCommentViewHolder
    ) : this(4, callback, holder)

    // kind=0 评论消息
    constructor(
        callback: ItemClickListener,
        holder: SheetNoteCommentAdapter.CommentViewHolder
    ) : this(0, callback, holder)

    // kind=6 自动补全关键词
    constructor(
        callback: ItemCallback,
        holder: AutoCompletionAdapter.AutoCompletionHolder
    ) : this(6, callback, holder)

    // kind=8 提交反馈
    constructor(
        binding: FeedbackBinding,
        activity: FeedbackActivity
    ) : this(8, binding, activity)

    // kind=10 注销账号
    constructor(
        binding: EditFormBinding,
        activity: RuinAccountActivity
    ) : this(10, binding, activity)

    /**
     * Each branch casts target and argument to the types paired with its kind. The casts hold
     * because only the matching secondary constructor can create that kind, so a new kind needs a
     * constructor and a branch that agree on types and order.
     */
    override fun onClick(view: View) {
        // A kind with no branch here, meaning any value outside 0 to 10, makes the click do
        // nothing.
        when (kind) {
            0 -> { // 评论消息
                val callback = target as ItemClickListener
                val holder = argument as SheetNoteCommentAdapter.CommentViewHolder
                // This passes the holder's whole noteData, whereas kind 4 passes noteData.data.
                callback.onItemClick(holder.noteData)
            }
            1 -> { // 删除已录制的音频
                val activity = target as PublishNewSheetNoteActivity
                val binding = argument as ActivityPublishNewSheetNoteBinding
                // When no recording exists, the click is ignored. Otherwise the recorded-content
                // row is hidden, the record row is shown again, the file is deleted and the field
                // is cleared, so the next recording starts from an empty state.
                if (activity.audioFile != null) {
                    activity.binding.llRecordContent.visibility = View.GONE
                    activity.binding.llRecord.visibility = View.VISIBLE
                    FileUtils.fileDelete(activity.audioFile)
                    activity.audioFile = null
                    // The record view is reset through the binding passed to the constructor,
                    // while the visibility changes above go through activity.binding.
                    binding.recordView.reset()
                }
            }
            2 -> { // 播放曲谱视频
                val adapter = target as BelraZoDetailAdapter
                val holder = argument as BelraZoDetailAdapter.BelraZoDetailViewHolder
                val context = view.context
                val activity = context as? Activity
                // The rest of this branch runs only when the view's context is an Activity and
                // isVip returns false for it.
                if (activity != null && !UserManager.instance.isVip(activity)) {
                    // A positive activityCount leads to the title check and playback. A count of
                    // zero shows the membership toast and opens VipActivity.
                    if (MyApp.instance.activityCount > 0) {
                        // TextUtils.isEmpty treats both null and "" as empty, so a missing title
                        // shows the toast instead of starting playback.
                        if (TextUtils.isEmpty(adapter.title)) {
                            ToastUtils.showShortToast("没有视频授权")
                        } else {
                            // A null video, title or cover is replaced with an empty string before
                            // it is passed on.
                            VideoPlayActivity.start(
                                activity,
                                holder.data.sheet.video ?: "",
                                adapter.title ?: "",
                                holder.data.sheet.cover ?: "",
                                0L,
                                false
                            )
                        }
                    } else {
                        ToastUtils.showShortToast("请先成为会员")
                        VipActivity.start(activity)
                    }
                }
            }
            3 -> { // 排行榜 / 专辑入口
                val holder = target as BelraZoAdapter3.BelraZoViewHolder
                val adapter = argument as BelraZoAdapter3
                val context = view.context
                val activity = context as? Activity
                if (activity != null) {
                    // Ordinal 0 opens the rank list and ordinal 1 opens the album list. Any other
                    // ordinal, or a context that is not an Activity, does nothing.
                    when (holder.item.ordinal) {
                        0 -> {
                            activity.startActivity(Intent(activity, RankListActivity::class.java))
                        }
                        1 -> {
                            val id = adapter.title
                            // A null adapter title skips navigation entirely, so AlbumListActivity
                            // is never started without its "pk" extra.
                            if (id != null) {
                                val intent = Intent(activity, AlbumListActivity::class.java)
                                intent.putExtra("pk", id)
                                activity.startActivity(intent)
                            }
                        }
                    }
                }
            }
            4 -> { // 一级评论
                val callback = target as NoteCallback
                val holder = argument as NoteFirstCommentAdapter.NoteFirstCommentViewHolder
                callback.onItemClick(holder.noteData.data)
            }
            5 -> { // 搜索历史
                val adapter = target as SearchHistoryAdapter
                val keyword = argument as String
                // The keyword captured when the listener was built is forwarded as it was stored,
                // with no trimming or checks.
                adapter.callback.onClick(keyword)
            }
            6 -> { // 自动补全关键词
                val callback = target as ItemCallback
                val holder = argument as AutoCompletionAdapter.AutoCompletionHolder
                // The keyword is read from holder.data at click time, so it reflects whatever data
                // the holder is bound to when the click happens.
                callback.onClick(holder.data.keyword)
            }
            7 -> { // 保存头像，低版本先申请写存储权限
                val activity = target as ChangeAvatarActivity
                @Suppress("UNCHECKED_CAST")
                val launcher = argument as ActivityResultLauncher<String>
                // An empty currentAvatar means there is nothing to save, so the click is ignored.
                if (activity.currentAvatar.isNotEmpty()) {
                    // On API 29 and above, saveAvatar runs directly without asking for a
                    // permission. Below that, the launcher asks for WRITE_EXTERNAL_STORAGE, and
                    // the launcher's result callback decides what happens after the user answers.
                    if (Build.VERSION.SDK_INT >= 29) {
                        // lifecycleScope cancels this coroutine when the activity is destroyed, so
                        // an unfinished save stops with the screen.
                        activity.lifecycleScope.launch {
                            activity.saveAvatar()
                        }
                    } else {
                        // The second argument is the launch options, and null means no options are
                        // passed.
                        launcher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE, null)
                    }
                }
            }
            8 -> { // 提交反馈
                val binding = target as FeedbackBinding
                val activity = argument as FeedbackActivity
                val content = binding.editText.text.toString()
                // Checking after trim means input such as "   " counts as empty and only shows the
                // toast. The content itself is not passed to submitFeedback.
                if (content.trim().isEmpty()) {
                    ToastUtils.showShortToast("请输入内容")
                } else {
                    // The submission runs in the activity's lifecycleScope and is cancelled if the
                    // activity is destroyed before it finishes.
                    activity.lifecycleScope.launch {
                        activity.submitFeedback()
                    }
                }
            }
            9 -> { // 图片列表
                val adapter = target as PictureAdapter
                val holder = argument as PictureAdapter.PictureViewHolder
                // getBindingAdapterPosition can return RecyclerView.NO_POSITION (-1) when the
                // holder is not bound, and that value is passed to onItemRemove unchanged.
                adapter.callback.onItemRemove(holder.getBindingAdapterPosition())
            }
            10 -> { // 注销账号
                val binding = target as EditFormBinding
                val activity = argument as RuinAccountActivity
                val content = binding.etContent.text.toString()
                // As with feedback, input made only of whitespace is rejected with a toast, and
                // only non-blank input starts ruinAccount.
                if (content.trim().isEmpty()) {
                    ToastUtils.showShortToast("请输入内容")
                } else {
                    // ruinAccount is launched in lifecycleScope, so it is cancelled together with
                    // the activity.
                    activity.lifecycleScope.launch {
                        activity.ruinAccount()
                    }
                }
            }
        }
    }
}
