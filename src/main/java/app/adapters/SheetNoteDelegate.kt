/*
 * Binds sheet-note rows in a multitype RecyclerView list. Each row shows the text, relative time,
 * like count and icon, a round avatar and a reply count, plus an audio waveform only when the note
 * has audio. The delegate holds one lazily created Player that all rows share, along with the
 * waveform and audio key currently tied to it, so starting another row's audio stops and resets
 * the previous row. Each holder installs its listeners once in init and reads the `note` field
 * that every bind refreshes. Liking calls the like or cancel API, then updates both the bean and
 * the shown count.
 */
package app.adapters

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.avatar.UserManager
import app.media.Player
import app.media.RoundOutlineProvider
import app.media.TimeFormatter
import app.media.ToastUtils
import app.net.ApiClient
import app.net.ApiResult
import app.net.ServiceLocator
import com.garrera.guitok.databinding.SheetNoteItemBinding
import com.drakeet.multitype.ItemViewDelegate
import com.bumptech.glide.Glide
import com.garrera.guitok.R
import com.garrera.guitok.base.BaseActivity
import com.garrera.guitok.base.MyApp
import com.garrera.guitok.bean.ResultBean
import com.garrera.guitok.bean.SheetNoteBean
import com.garrera.guitok.widget.audiowave.AudioWaveLayout
import kotlinx.coroutines.launch

class SheetNoteDelegate : ItemViewDelegate<SheetNoteBean, SheetNoteDelegate.InnerViewHolder>() {
    /**
     * Created on the first play and reused for every row afterwards; pausing never releases it.
     */
    var player: Player? = null //播放器
    /**
     * Waveform of the row that last started playback, reset to its completed look when a different
     * note's audio is loaded.
     */
    var currentWaveLayout: AudioWaveLayout? = null //当前正在播放的layout
    /**
     * Compared with a row's audioPk to choose between resuming and loading a new source; null
     * until the first load.
     */
    var playingAudioPk: String? = null //当前播放器加载的音频

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): InnerViewHolder {
        // Inflated with attachToRoot false because RecyclerView attaches the row view itself.
        val binding = SheetNoteItemBinding.bind(LayoutInflater.from(context).inflate(R.layout.sheet_note_item, parent, false))
        return InnerViewHolder(binding)
    }

    override fun onBindViewHolder(holder: InnerViewHolder, item: SheetNoteBean) {
        val binding = holder.binding
        val bean = item

        // Must be set on every bind because the click and play listeners read `note` when they
        // fire, and recycled holders are reused for other notes.
        holder.note = bean

        binding.tvContent.text = bean.content //笔记文字
        binding.tvTime.text = TimeFormatter.formatRelativeTime(bean.creation) //时间
        binding.tvZanCount.text = bean.zanCount.toString() //点赞人数
        //点赞图标
        if (bean.didZan) {
            binding.ivZan.setImageResource(R.drawable.has_zan)
        } else {
            binding.ivZan.setImageResource(R.drawable.no_zan)
        }
        //头像缩略图地址，完整地址不做处理
        val avatar = bean.avatar?.let {
            // Bare file names become thumbnail URLs, for example "a.jpg" turns into mediaBase +
            // "img/a.jpg?th=m"; empty or "http" values pass unchanged and a null avatar stays
            // null.
            if (it.isEmpty() || it.startsWith("http")) it else "${ApiClient.mediaBase()}img/$it?th=m"
        }
        //加载头像
        Glide.with(binding.ivAvatar)
            .load(avatar)
            .circleCrop() //圆形裁剪
            .placeholder(R.drawable.empty_user_avatar_ic)
            .error(R.drawable.empty_user_avatar_ic)
            .into(binding.ivAvatar)

        binding.tvNick.text = bean.nick //昵称
        binding.tvReply.text =
            String.format(MyApp.instance.resources.getString(R.string.chat_reply_title), bean.replyCount)

        //处理音频波形资源显示
        if (TextUtils.isEmpty(bean.audioPk)) {
            // Both branches set visibility because a recycled row may still carry the state left
            // by a previous note.
            binding.audioWaveLayout.visibility = View.GONE

        } else {
            //音频不空
            binding.audioWaveLayout.visibility = View.VISIBLE
            binding.audioWaveLayout.setAudioDuration(bean.audioDuration.toFloat()) //显示音频时间
        }
    }


    /*
   * 嵌套使用一个ViewHolder
   * */
    inner class InnerViewHolder(val binding: SheetNoteItemBinding) : RecyclerView.ViewHolder (binding.root) {
        /**
         * Holds an empty bean until the first bind replaces it.
         */
        var note= SheetNoteBean()

        init {
            //获取负责展示笔记的线性布局，给它添加剪切功能
            val bubble = binding.llTop

            //点赞机制
            binding.ivZan.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    // When the view's context is not a BaseActivity, the cast yields null and the
                    // `context?.run` below sends no request.
                    val context = view.context as? BaseActivity
                    if (view.getId() == R.id.iv_zan) {
                        if (context != null && UserManager.instance.checkNotLogin(context)) return  //用户不登录，无法点赞
                        context?.run {
                            // The request runs in the activity's lifecycleScope, so it is tied to
                            // that activity's lifecycle rather than to the row.
                            context.lifecycleScope.launch {
                                context.showLoadingDialog()
                                val params: MutableMap<String, Any> = HashMap()
                                // Read at click time, so a recycled row sends the key of the note
                                // it currently shows.
                                params["pk"] = note.pk
                                //点赞或取消点赞
                                val res: ResultBean? = ApiResult.unwrap(
                                        if (note.didZan) ServiceLocator.getBelraZoApi().cancelSheetNoteZan(params)
                                        else ServiceLocator.getBelraZoApi().zanSheetNote(params))

                                context.dismissDialog()
                                // A null unwrap result or a false result flag both count as
                                // failure and leave the like state unchanged.
                                if (res != null && res.result) {
                                    // Flipped first, so the branch below describes the new state
                                    // rather than the old one.
                                    note.didZan = !note.didZan
                                    // The shown count is derived from the displayed text, and
                                    // bean.zanCount follows for the next bind. For example, "5"
                                    // becomes "6" on like and "4" on unlike.
                                    val zanStr = binding.tvZanCount.text.toString()
                                    if (note.didZan) {
                                        if (view is ImageView) view.setImageResource(R.drawable.has_zan)
                                        note.zanCount++
                                        if (TextUtils.isDigitsOnly(zanStr)) {
                                            binding.tvZanCount.text = (zanStr.toInt() + 1).toString()
                                        }
                                        ToastUtils.showToast("点赞成功")
                                    } else {
                                        if (view is ImageView) view.setImageResource(R.drawable.no_zan)
                                        // The bean count never drops below zero, and the shown
                                        // text is guarded the same way below.
                                        if (note.zanCount > 0) note.zanCount--
                                        if (TextUtils.isDigitsOnly(zanStr)) {
                                            val originZanCount = zanStr.toInt()
                                            if (originZanCount > 0) binding.tvZanCount.text = (originZanCount - 1).toString()
                                        }
                                        ToastUtils.showToast("已取消点赞")
                                    }
                                } else ToastUtils.showToast("操作失败")
                            }

                        }
                    }
                }
            })

            //裁剪播放器形状
            bubble?.run {
                // Rounds the corners of llTop; when the binding has no such view, `bubble?.run`
                // skips the clipping.
                outlineProvider = RoundOutlineProvider(R.dimen.player_corner_radius)
                clipToOutline = true
            }

            //  播放事件
            binding.audioWaveLayout.setPlayListener(object : AudioWaveLayout.PlayListener {
                override fun onPlay() {
                    // A row with no audio key ignores the play tap.
                    if (note.audioPk.isNullOrEmpty()) {
                        return  //不能进行播放
                    }
                    if (player == null) player = Player()
                    // Another note's audio: stop the one playing, reset its row, and load this one.
                    if (playingAudioPk != note.audioPk) {
                        // Stops whatever the shared player was playing before its listener and
                        // source are replaced.
                        player!!.pause()
                        // Skips this row's own layout so a recycled view that already belongs to
                        // this row is not reset.
                        currentWaveLayout?.takeIf { it != binding.audioWaveLayout }?.showCompleted()
                        // The new listener captures this holder's binding, so progress and
                        // completion go to the row that started playback.
                        player!!.progressListener = object : Player.ProgressListener {
                            override fun onCompleted(progress: Int) {
                                //播放完成变成播放按钮
                                binding.audioWaveLayout.showCompleted()
                            }

                            override fun onProgress(percent: Int, remaining: Int, total: Int) {
                                //更新进度
                                binding.audioWaveLayout.setProgress(percent)
                            }
                        }
                        // Set before loadSource so playback begins as soon as preparing finishes.
                        player!!.playOnPrepared() //指定音频播放器在准备完成后立即播放音频。
                        player!!.loadSource(
                            "${ApiClient.mediaBase()}audio/" + note.audioPk
                        )
                        // Recorded after loading, so a second tap on the same note resumes instead
                        // of reloading.
                        playingAudioPk = note.audioPk
                    } else player?.play() //播放音频

                    //记录已经播放的layout
                    currentWaveLayout =binding.audioWaveLayout
                }

                override fun onPause() {
                    // Only pauses; the source and playingAudioPk are kept, so the next play on the
                    // same note resumes from here.
                    if (player != null) player!!.pause()
                }
            })
        }
    }
}
