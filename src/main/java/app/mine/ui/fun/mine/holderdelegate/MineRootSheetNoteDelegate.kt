/*
 * Binds sheet-note items into list rows and handles each row's like toggle, delete confirmation,
 * detail navigation and audio playback. onBindViewHolder fills the views and stores the item in
 * the holder's sheetNote, and every click handler, registered once when the holder is built, reads
 * that field at click time. Like requests run in the activity's lifecycleScope and change the bean
 * and the shown count only after the server reports success. Playback goes through the
 * delegate-level player, playingPk and audioWave, which all holders read and write, so switching
 * to a new source first toggles the previous wave and then records the new one.
 */
package app.mine.ui.`fun`.mine.holderdelegate

import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.base.UpdateClickListener
import timber.log.Timber
import app.media.Player
import app.media.RoundOutlineProvider
import app.media.TimeFormatter
import app.media.showToast
import app.net.ApiClient
import app.net.ApiResult
import app.net.ServiceLocator
import app.ui.binding.SheetNoteItemBinding
import app.view.ClickAction
import com.garrera.guitok.R
import com.drakeet.multitype.ItemViewDelegate
import com.garrera.guitok.base.BaseActivity
import com.garrera.guitok.base.MyApp
import com.garrera.guitok.bean.SheetNoteBean
import com.garrera.guitok.`fun`.belrazo.BelraZoDetailActivity
import com.garrera.guitok.widget.audiowave.AudioWaveLayout
import kotlinx.coroutines.launch

/**
 * One player, playing key and active wave view are shared by every holder this delegate creates,
 * so only one note's audio plays at a time.
 */
class MineRootSheetNoteDelegate : ItemViewDelegate<SheetNoteBean, MineRootSheetNoteDelegate.InnerViewHolder>() {
    /**
     * Created lazily on the first play of any note and reused for every later source; it stays
     * null until then, so calls on it use the safe-call form.
     */
    var musicPlayer: Player? = null
    /**
     * The audioPk last loaded into musicPlayer; an onPlay with an equal pk resumes the player
     * instead of loading the source again.
     */
    var playingPk: String? = null
    /**
     * Wave view of the holder whose audio was loaded last; onPlay toggles it before a different
     * note's audio is loaded.
     */
    var audioWave: AudioWaveLayout? = null

    /**
     * sheetNote is assigned before any view is filled, so later clicks on this row act on the item
     * now shown, not on the one bound before recycling.
     */
    override fun onBindViewHolder(holder: InnerViewHolder, item: SheetNoteBean) {
        holder.sheetNote = item
        with(holder.binding) {
            //具体数据绑定
            sheetHeadText.text = String.format(MyApp.instance.resources.getString(R.string.sheet_title), item.sheetHead)
            contentText.text = item.content
            creationText.text = TimeFormatter.formatRelativeTime(item.creation)
            // Counts are shown as plain integers, which the like handlers later parse back from
            // this text.
            zanCountText.text = item.zanCount.toString()
            replyCountText.text = item.replyCount.toString()
            // The icon reflects didZan only at bind time; the like handlers change it afterwards
            // without a rebind.
            zanIcon.setImageResource(if (item.didZan) R.drawable.ic_heart_filled else R.drawable.ic_heart_outline)
            // TextUtils.isEmpty also covers a null audioPk, so notes without audio hide the wave.
            if (TextUtils.isEmpty(item.audioPk)) {
                audioWaveLayout.visibility = View.GONE
            } else {
                audioWaveLayout.visibility = View.VISIBLE
                audioWaveLayout.setAudioDuration(item.audioDuration.toFloat())
            }
        }
    }


    /**
     * Inflated with attachToRoot false because RecyclerView adds the row view to the parent
     * itself.
     */
    override fun onCreateViewHolder(context: Context, parent: ViewGroup): InnerViewHolder {
        val binding = SheetNoteItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return InnerViewHolder(binding)
    }

    /**
     * performPlayClick runs on every detach, whether or not this row was the one playing.
     */
    override fun onViewDetachedFromWindow(holder: InnerViewHolder) {
        Timber.tag("MineRootSheetNote").i("onViewDetachedFromWindow")
        //清除音频播放状态
        holder.binding.audioWaveLayout.performPlayClick()
    }

    override fun onViewRecycled(holder: InnerViewHolder) {
        Timber.tag("MineRootSheetNote").i("onViewRecycled")
    }


    /**
     * Declared inner so every holder reaches the delegate's shared musicPlayer, playingPk and
     * audioWave.
     */
    inner class InnerViewHolder(val binding: SheetNoteItemBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Placeholder until the first bind, so click handlers never see an uninitialised note.
         */
        var sheetNote: SheetNoteBean = SheetNoteBean()

        /**
         * Listeners are set up once per holder, not per bind; they read sheetNote when clicked, so
         * they follow whatever item is bound at that moment.
         */
        init {
            //点赞、删除和跳转详情的点击处理
            val onClickListener = object : View.OnClickListener {
                override fun onClick(v: View) {
                    // Each branch needs a BaseActivity for its lifecycleScope, dialogs or
                    // navigation; with any other context the branch returns without doing
                    // anything.
                    val activity = if (v.context is BaseActivity) (v.context as BaseActivity) else null
                    when (v.id) {
                        R.id.iv_zan_note -> {
                            if (activity == null) {
                                return
                            }
                            // Running in the activity's lifecycleScope means the request is
                            // cancelled if the activity is destroyed before the response arrives.
                            activity.lifecycleScope.launch {
                                activity.showLoadingDialog()
                                val requestParams = HashMap<String, Any>().apply {
                                    put("pk", sheetNote.pk)
                                }

                                // The current didZan flag picks the request: cancel if already
                                // liked, like otherwise. The flag flips only after the server
                                // reports success.
                                val noteZanResult =
                                    ApiResult.parse(if (sheetNote.didZan) ServiceLocator.getBelraZoApi().cancelSheetNoteZan(requestParams) else ServiceLocator.getBelraZoApi().zanSheetNote(requestParams))

                                // The loading dialog is dismissed before the result is checked, so
                                // it closes on success and failure alike.
                                activity.dismissDialog()
                                if (noteZanResult != null && noteZanResult.result) {
                                    sheetNote.didZan = !sheetNote.didZan
                                    // The shown count is adjusted from the displayed text, and the
                                    // bean's count follows for the next bind. Non-digit text, such
                                    // as a formatted count, is left unchanged.
                                    val zan = binding.zanCountText.text.toString()
                                    // Here the icon change goes through the clicked view v, so it
                                    // takes effect only when v is an ImageView; the tv_zan_note
                                    // branch sets binding.zanIcon instead.
                                    if (sheetNote.didZan) {
                                        (v as? ImageView)?.setImageResource(R.drawable.ic_heart_filled)
                                        sheetNote.zanCount++
                                        if (TextUtils.isDigitsOnly(zan)) {
                                            binding.zanCountText.text = (zan.toInt() + 1).toString()
                                        }
                                        "点赞成功".showToast()
                                    } else {
                                        (v as? ImageView)?.setImageResource(R.drawable.ic_heart_outline)
                                        // The bean count is floored at zero separately from the
                                        // text; e.g. with zanCount 0 and "3" shown, unliking keeps
                                        // zanCount at 0 and shows "2".
                                        if (sheetNote.zanCount > 0) sheetNote.zanCount--
                                        if (TextUtils.isDigitsOnly(zan)) {
                                            val zanCount = zan.toInt()
                                            // Keeps the shown count from going below zero.
                                            if (zanCount > 0) {
                                                binding.zanCountText.text = (zanCount - 1).toString()
                                            }
                                        }
                                        "已取消点赞".showToast()
                                    }
                                } else {
                                    "操作失败".showToast()
                                }
                            }
                        }

                        // Deletion is not done here; the positive button hands the activity and
                        // this holder to UpdateClickListener, and the negative button only closes
                        // the dialog.
                        R.id.iv_more_note -> {
                            if (activity == null) {
                                return
                            }
                            AlertDialog.Builder(activity)
                                .setMessage("确认删除吗")
                                .setPositiveButton("删除", UpdateClickListener(activity, this@InnerViewHolder))
                                .setNegativeButton("取消") { dialog, _ -> dialog.dismiss() }.show()
                        }

                        // Same request and success handling as iv_zan_note, but the icon is
                        // updated through binding.zanIcon, whichever view was clicked.
                        R.id.tv_zan_note -> {
                            if (activity == null) {
                                return
                            }
                            activity.lifecycleScope.launch {
                                activity.showLoadingDialog()
                                val requestParams = HashMap<String, Any>().apply {
                                    put("pk", sheetNote.pk)
                                }
                                val result =
                                    ApiResult.parse(if (sheetNote.didZan) ServiceLocator.getBelraZoApi().cancelSheetNoteZan(requestParams) else ServiceLocator.getBelraZoApi().zanSheetNote(requestParams))
                                activity.dismissDialog()
                                if (result != null && result.result) {
                                    sheetNote.didZan = !sheetNote.didZan
                                    val zan = binding.zanCountText.text.toString()
                                    if (sheetNote.didZan) {
                                        binding.zanIcon.setImageResource(R.drawable.ic_heart_filled)
                                        sheetNote.zanCount++
                                        if (TextUtils.isDigitsOnly(zan)) {
                                            binding.zanCountText.text = (zan.toInt() + 1).toString()
                                        }
                                        "点赞成功".showToast()
                                    } else {
                                        binding.zanIcon.setImageResource(R.drawable.ic_heart_outline)
                                        if (sheetNote.zanCount > 0) sheetNote.zanCount--
                                        if (TextUtils.isDigitsOnly(zan)) {
                                            val zanCount = zan.toInt()
                                            if (zanCount > 0) {
                                                binding.zanCountText.text = (zanCount - 1).toString()
                                            }
                                        }
                                        "已取消点赞".showToast()
                                    }
                                } else {
                                    "操作失败".showToast()
                                }
                            }

                        }

                        R.id.tv_sheet_head -> {
                            if(activity==null){
                                return
                            }
                            // Navigation uses the note's sheetPk, not its own pk.
                            BelraZoDetailActivity.start(activity, sheetNote.sheetPk)
                        }
                    }
                }

            }
            // The icon, count text and button share one listener, which dispatches on the clicked
            // view's id.
            binding.zanIcon.setOnClickListener(onClickListener)
            binding.zanCountText.setOnClickListener(onClickListener)
            binding.zanButton.setOnClickListener(onClickListener)
            // Clips the card to rounded corners.
            binding.root.apply {
                outlineProvider = RoundOutlineProvider(R.dimen.card_picture_corner_radius_music_sheet)
                clipToOutline = true
            }
            // The row's root gets a ClickAction built from this holder rather than the shared
            // listener.
            binding.root.setOnClickListener(ClickAction(this))
            binding.sheetHeadText.setOnClickListener(onClickListener)
            // The wave layout reports play and pause through this listener; both act on the
            // delegate's shared player.
            binding.audioWaveLayout.setPlayListener(object : AudioWaveLayout.PlayListener {
                override fun onPlay() {
                    // A null audioPk skips the let block and an empty one returns, so such notes
                    // never start playback.
                    sheetNote.audioPk?.let { playPk ->
                        if (playPk.isEmpty()) {
                            return
                        }
                        //如果是同一个pk就不用重复创建MusicPlayer了
                        if (TextUtils.equals(playingPk, sheetNote.audioPk)) {
                            //是同一个pk直接操作原始的player播放就行
                            musicPlayer?.play()
                            Log.i("MineRootSheetNote", "onPlay: 相同pk")
                        } else {
                            //不是相同pk直接创建播放器
                            if (musicPlayer == null) {
                                // The first play anywhere in the list creates the player once and
                                // calls playOnPrepared on it before any source is loaded.
                                musicPlayer = Player()
                                musicPlayer!!.playOnPrepared()
                                Log.i("MineRootSheetNote", "onPlay: 初始化MusicPlayer")

                            }
                            // The listener is replaced on every new source so progress goes to the
                            // wave of the holder now playing.
                            musicPlayer!!.progressListener = object : Player.ProgressListener {
                                // Only percent is used; remaining and total are ignored.
                                override fun onProgress(percent: Int, remaining: Int, total: Int) {
                                    binding.audioWaveLayout.setProgress(percent)
                                }

                                override fun onCompleted(complete: Int) {
                                    binding.audioWaveLayout.showCompleted()
                                }
                            }
                            // Toggles the previously active wave off. This must run before
                            // audioWave is reassigned, or it would toggle this holder's own wave.
                            audioWave?.performPlayClick()
                            // The source URL is the media base followed by audio/ and the pk, e.g.
                            // pk p1 gives the media base plus audio/p1.
                            musicPlayer!!.loadSource("${ApiClient.mediaBase()}audio/$playPk")
                            Log.i("MineRootSheetNote", "onPlay: 不同pk")
                            // Stored only after loading, so the next tap on the same note resumes
                            // instead of reloading.
                            playingPk = sheetNote.audioPk
                            audioWave = binding.audioWaveLayout
                        }
                    }

                }

                // Pauses the shared player without clearing playingPk, so the next onPlay for the
                // same note resumes it.
                override fun onPause() {
                    Log.i("MineRootSheetNote", "onPlay: onPause")
                    musicPlayer?.pause()
                }

            })
        }
    }
}
