/*
 * Shows a wiki detail page with an inline player that can hand its video to VideoPlayActivity for
 * full-screen playback and then take the position back. onCreate sets up the screen-mode click,
 * launches loadDetail in lifecycleScope, registers with EventBus and adds a LifecycleHooks object
 * to ApplicationObserver.observers; onDestroy undoes those registrations and destroys the player
 * view. The fromFullScreen flag links these steps: the click sets it before starting
 * VideoPlayActivity, the hooks do nothing while it is set, and onMessageEvent clears it when a
 * PlayerSeekEvent arrives. onConfigurationChanged switches the player between a 16:9 inline strip
 * and a full landscape view.
 */
package com.garrera.guitok.`fun`.wiki

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.aliyun.player.IPlayer
import com.aliyun.player.alivcplayerexpand.widget.CustomPlayerView
import com.aliyun.player.aliyunplayerbase.util.ScreenUtils
import com.garrera.guitok.R
import com.garrera.guitok.base.ApplicationObserver
import com.garrera.guitok.base.BaseActivity
import com.garrera.guitok.databinding.ActivityWikiDetailBinding
import detail.loadDetail
import events.PlayerSeekEvent
import ext.viewBinding
import app.base.LifecycleHooks
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.media.ScreenUtil
import app.media.StatusBarUtil

internal class WikiDetailActivity : BaseActivity() {

    val binding by viewBinding(ActivityWikiDetailBinding::inflate)
    /**
     * While fromFullScreen is true the full-screen activity is playing the video, so these hooks
     * neither pause nor restart the inline player.
     */
    private val callback = object : LifecycleHooks() {
        override fun onPrepare() {
            if (fromFullScreen) {
                return
            }
            binding.playerView.pause()
        }

        override fun onRelease() {
            if (fromFullScreen) {
                return
            }
            binding.playerView.start()
        }
    }
    /**
     * Read only by the screen-mode click; the click does nothing until videoId and playAuth are
     * both non-empty, while cover may stay null.
     */
    var playAuth: String? = null
    var videoId: String? = null
    var cover: String? = null
    /**
     * Set by the screen-mode click and cleared only by onMessageEvent; if no PlayerSeekEvent
     * arrives, it stays true and the hooks remain muted.
     */
    private var fromFullScreen = false

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val params: ViewGroup.LayoutParams
        when (resources.configuration.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> {
                window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                binding.playerView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
                params = binding.playerView.layoutParams as ConstraintLayout.LayoutParams
                 // A 16:9 strip: the height is 0.5625 of the screen width, so a 1080-pixel-wide
                 // screen gives 607.5, truncated to 607.
                 params.height = (0.5625f * ScreenUtils.getWidth(this)).toInt()
            }
            Configuration.ORIENTATION_LANDSCAPE -> {
                // Some devices are left without the fullscreen flags
                val shouldUseFullScreenFlag = !"mx5".equals(Build.DEVICE, ignoreCase = true)
                        && !"Redmi Note2".equals(Build.DEVICE, ignoreCase = true)
                        && !"Z00A_1".equals(Build.DEVICE, ignoreCase = true)
                        && !"hwH60-L02".equals(Build.DEVICE, ignoreCase = true)
                        && !"hermes".equals(Build.DEVICE, ignoreCase = true)
                        && !("V4".equals(Build.DEVICE, ignoreCase = true) && "Meitu".equals(Build.MANUFACTURER, ignoreCase = true))
                        && !("m1metal".equals(Build.DEVICE, ignoreCase = true) && "Meizu".equals(Build.MANUFACTURER, ignoreCase = true))

                // The device list matches VideoPlayActivity's but is written negated; V4 and
                // m1metal are excluded only with manufacturer Meitu and Meizu respectively.
                if (shouldUseFullScreenFlag) {
                    window.setFlags(
                            WindowManager.LayoutParams.FLAG_FULLSCREEN,
                            WindowManager.LayoutParams.FLAG_FULLSCREEN)
                    binding.playerView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            or View.SYSTEM_UI_FLAG_FULLSCREEN)
                }

                params = binding.playerView.layoutParams as ConstraintLayout.LayoutParams
                params.height = ConstraintLayout.LayoutParams.MATCH_PARENT
            }
            else -> {
                // This return is also what lets params stay unassigned; every other branch assigns
                // it before the width is set below.
                return
            }
        }

        // Shared by both orientations: the width always fills the parent, and only the height
        // differs.
        params.width = ConstraintLayout.LayoutParams.MATCH_PARENT
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        StatusBarUtil.setStatusBarColor2(this, ScreenUtil.getColor(R.color.colorPrimary), 0)

        binding.playerView.setOnScreenModeClickListener(object : CustomPlayerView.OnScreenModeClickListener {
            override fun onClick() {
                if (videoId.isNullOrEmpty()
                        || playAuth.isNullOrEmpty()
                ) {
                    return
                }

                // Playback continues in the fullscreen player; the position comes back as PlayerSeekEvent
                binding.playerView.pause()
                fromFullScreen = true
                
                // The full-screen player auto-plays only if this one was in IPlayer.started at the
                // click; the values under !! were checked non-empty above.
                VideoPlayActivity.start(
                        this@WikiDetailActivity, 
                        videoId!!, 
                        playAuth!!, 
                        cover, 
                        binding.playerView.currentPosition, 
                        binding.playerView.playerState == IPlayer.started)
            }
        })

        // Runs in lifecycleScope, so it is cancelled when the activity is destroyed.
        lifecycleScope.launch { loadDetail() }

        // Registration lets onMessageEvent receive the PlayerSeekEvent posted by
        // VideoPlayActivity.finish; onDestroy unregisters it.
        EventBus.getDefault().register(this)
        ApplicationObserver.observers.add(callback)
    }

    override fun onDestroy() {
        super.onDestroy()

        EventBus.getDefault().unregister(this)
        ApplicationObserver.observers.remove(callback)
        binding.playerView.onDestroy()
    }

    /**
     * Delivered on the main thread because it touches the player view; clearing fromFullScreen
     * re-enables the hooks before the seek to the returned position.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: PlayerSeekEvent) {
        fromFullScreen = false
        binding.playerView.seekTo(event.position)
    }

    companion object {

        @JvmStatic
        fun start(activity: Activity, pk: String) {
            val intent = Intent(activity, WikiDetailActivity::class.java)
            intent.putExtra("pk", pk)
            activity.startActivity(intent)
        }

    }

}
