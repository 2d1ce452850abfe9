/*
 * Binds sheet reply items into ItemNoteBinding rows and handles each row's like button, long-press
 * reporting and audio playback. Each holder attaches its listeners once in init, and they read the
 * holder's sheetNote, which onBindViewHolder replaces on every bind. A like tap sends a request in
 * the activity's lifecycleScope and changes the icon, the item's count and the shown count only
 * after a successful result. All rows of one delegate share a single Player, the loaded audio pk
 * and the active wave view, so starting a different clip first toggles the previous row's wave
 * view and then loads the new source.
 */
package app.mine.ui

import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.garrera.guitok.R
import com.bumptech.glide.Glide
import com.garrera.guitok.base.BaseActivity
import com.garrera.guitok.base.MyApp
import com.garrera.guitok.bean.SheetNoteBean
import com.garrera.guitok.widget.audiowave.AudioWaveLayout
import app.ui.binding.ItemNoteBinding
import app.dialog2.ReportDialog
import kotlinx.coroutines.launch
import app.view.ClickAction
import timber.log.Timber
import com.drakeet.multitype.ItemViewDelegate
import app.net.ApiClient
import app.net.ApiResult
import app.net.ServiceLocator
import app.avatar.UserManager
import app.media.Player
import app.media.RoundOutlineProvider
import app.media.TimeFormatter
import app.media.ToastUtils

/**
 * 歌单详情回复列表的Delegate
 */
class BelraZoDetailNoteDelegate : ItemViewDelegate<SheetNoteBean, BelraZoDetailNoteDelegate.InnerViewHolder>() {

    /**
     * Pk of the audio currently loaded into player, shared by every row; onPlay compares against
     * it to choose between resuming and loading a new source.
     */
    private var currentAudioPk: String? = null
    /**
     * Wave view of the row whose audio was last loaded; it is toggled when another row starts a
     * different clip.
     */
    @JvmField
    var waveLayout: AudioWaveLayout? = null
    /**
     * Created on the first play of any row and reused for all later clips of this delegate.
     */
    @JvmField
    var player: Player? = null

    inner class InnerViewHolder(val binding: ItemNoteBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Empty bean until the first bind replaces it; the listeners below always read whichever
         * item is bound at the time of the tap.
         */
        var sheetNote: SheetNoteBean = SheetNoteBean()

        init {
            // 回复点赞
            (binding.ivZan as ImageView).setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    val context = view.context
                    val activity = context as? BaseActivity
                    val id = view.id

                    when {
                        id == R.id.iv_zan -> {
                            // 校验是否登录
                            if (activity?.let { UserManager.shareInstance.checkLogin(it) } == true) {
                                return
                            }
                            if (activity != null) {
                                activity.lifecycleScope.launch {
                                    activity.showLoadingDialog()
                                    val params = HashMap<String, Any>()
                                    params.put("pk", sheetNote.pk)
                                    // The endpoint is chosen from the current didZan, and didZan
                                    // is flipped only after a successful result, so a failed call
                                    // leaves the item and the icon as they were.
                                    val bean = ApiResult.parse(
                                        if (sheetNote.didZan) {
                                            ServiceLocator.getBelraZoApi().cancelSheetNoteZan(params)
                                        } else {
                                            ServiceLocator.getBelraZoApi().zanSheetNote(params)
                                        }
                                    )
                                    activity.dismissDialog()
                                    if (bean?.result == true) {
                                        sheetNote.didZan = !sheetNote.didZan
                                        val zanTv = binding.tvZanCount as TextView
                                        // The label is updated from its own shown text rather than
                                        // from zanCount, so "12" becomes "13". Text that is not
                                        // digits-only is left unchanged, even though zanCount
                                        // still moves.
                                        val zanTvStr = zanTv.text.toString()
                                        if (sheetNote.didZan) {
                                            (view as? ImageView)?.setImageResource(R.mipmap.ic_zan_yellow)
                                            sheetNote.zanCount++
                                            if (TextUtils.isDigitsOnly(zanTvStr)) {
                                                val zanCount = Integer.parseInt(zanTvStr)
                                                zanTv.text = (zanCount + 1).toString()
                                            }
                                            ToastUtils.showToast("点赞成功")
                                        } else {
                                            (view as? ImageView)?.setImageResource(R.mipmap.ic_zan_black)
                                            // Keeps zanCount from going below zero; a count of 0
                                            // stays 0, and the label also stays at "0".
                                            if (sheetNote.zanCount > 0) sheetNote.zanCount--
                                            if (TextUtils.isDigitsOnly(zanTvStr)) {
                                                val zanCount = Integer.parseInt(zanTvStr)
                                                if (zanCount > 0) {
                                                    zanTv.text = (zanCount - 1).toString()
                                                }
                                            }
                                            ToastUtils.showToast("已取消点赞")
                                        }
                                    } else {
                                        // Also reached when parse returns null, because a null
                                        // bean does not equal true.
                                        ToastUtils.showToast("操作失败")
                                    }
                                }
                            }
                        }
                        else -> {
                        }
                    }
                }
            })

            // 圆角
            val root = binding.root
            // Rounds the row's corners by clipping the view to the outline that
            // RoundOutlineProvider supplies.
            root.outlineProvider = RoundOutlineProvider(R.dimen.radius_small)
            root.clipToOutline = true

            binding.root.setOnClickListener(ClickAction(this))

            // Opens a report dialog of type NOTE for the bound note's pk. Returning true consumes
            // the long press even when the context is not an AppCompatActivity.
            binding.root.setOnLongClickListener { v ->
                val fragmentActivity = v.getContext() as? AppCompatActivity
                if (fragmentActivity != null) {
                    val dialog = ReportDialog(fragmentActivity, sheetNote.pk, ReportDialog.ReportType.NOTE)
                    dialog.showReportDialog()
                }
                true
            }

            (binding.audioWave as AudioWaveLayout).setPlayListener(object : AudioWaveLayout.PlayListener {
                override fun onPlay() {
                    // Rows without an audio pk ignore play taps.
                    if (sheetNote.audioPk.isNullOrEmpty()) {
                        return
                    }
                    // Tapping play again on the clip that is already loaded resumes it without
                    // reloading the source.
                    if (TextUtils.equals(currentAudioPk, sheetNote.audioPk)) {
                        player?.play()
                    } else {
                        if (player == null) {
                            player = Player()
                            player!!.playOnPrepared()
                        }
                        // Replaces the listener whenever a new clip is loaded, so progress and
                        // completion go only to this row's wave view.
                        player!!.progressListener = object : Player.ProgressListener {
                            override fun onCompleted(duration: Int) {
                                (binding.audioWave as AudioWaveLayout).showCompleted()
                            }

                            override fun onProgress(percent: Int, remaining: Int, total: Int) {
                                (binding.audioWave as AudioWaveLayout).setProgress(percent)
                            }

                        }

                        // This toggles the wave view that was playing before. It has to run before
                        // waveLayout is reassigned below, or it would toggle the newly tapped
                        // view instead.
                        waveLayout?.performPlayClick()
                        // The source URL is mediaBase followed by "audio/" and the pk, for example
                        // mediaBase + "audio/abc".
                        player!!.loadSource("${ApiClient.mediaBase()}audio/" + sheetNote.audioPk!!)
                        // Both are recorded after the load so the next onPlay can tell a resume
                        // from a switch.
                        currentAudioPk = sheetNote.audioPk
                        waveLayout = (binding.audioWave as AudioWaveLayout)
                    }
                }

                // Pauses the shared player regardless of which row's wave view raised the event.
                override fun onPause() {
                    player?.pause()
                }

            })
        }
    }

    /**
     * Runs on every bind, including recycled holders, so every view state is set explicitly on
     * both branches.
     */
    override fun onBindViewHolder(holder: InnerViewHolder, item: SheetNoteBean) {
        holder.sheetNote = item
        val binding = holder.binding
        // Inserts sheetHead into the sheet_reply_format string resource.
        binding.tvTitle.text = String.format(MyApp.instance.resources.getString(R.string.sheet_reply_format), item.sheetHead)
        binding.tvContent.text = item.content
        binding.tvCreation.text = TimeFormatter.formatRelativeTime(item.creation)
        binding.tvZanCount.text = item.zanCount.toString()
        binding.tvReplyCount.text = item.replyCount.toString()
        (binding.ivZan as ImageView).setImageResource(if (item.didZan) R.mipmap.ic_zan_yellow else R.mipmap.ic_zan_black)

        // The wave view is hidden for replies without audio and shown with the clip's duration
        // otherwise.
        if (TextUtils.isEmpty(item.audioPk)) {
            (binding.audioWave as AudioWaveLayout).visibility = View.GONE
        } else {
            (binding.audioWave as AudioWaveLayout).visibility = View.VISIBLE
            (binding.audioWave as AudioWaveLayout).setAudioDuration(item.audioDuration.toFloat())
        }

        // 相对路径补全为带缩略参数的图片地址
        val avatarUrl = item.avatar?.let {
            // Relative names are expanded: "a.jpg" becomes mediaBase + "img/a.jpg?th=m". Values
            // starting with "http" pass through unchanged, and a null avatar stays null, so Glide
            // shows the error drawable.
            if (!TextUtils.isEmpty(it) && !it.startsWith("http")) "${ApiClient.mediaBase()}img/$it?th=m" else it
        }

        Glide.with(binding.ivAvatar)
            .load(avatarUrl)
            .placeholder(R.mipmap.ic_no_avatar_gray)
            .error(R.mipmap.ic_no_avatar_gray)
            .circleCrop()
            .into(binding.ivAvatar)

        binding.tvNick.text = item.nick
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): InnerViewHolder {
        // Inflates with the parent for layout params but does not attach, as RecyclerView attaches
        // the view itself.
        return InnerViewHolder(ItemNoteBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    /**
     * Simulates a play-button tap on the leaving row's wave view, which passes through the
     * PlayListener set in init.
     */
    override fun onViewDetachedFromWindow(holder: InnerViewHolder) {
        Timber.tag("BelraZoDetailNote").i("onViewDetachedFromWindow")
        (holder.binding.audioWave as AudioWaveLayout).performPlayClick()
    }
}
