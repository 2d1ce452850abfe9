/*
 * Plays one video full screen from a vid and play-auth token passed as Intent extras, and reports
 * where playback stopped when it closes. start builds the Intent, and onCreate turns those extras
 * into a VidAuth for the player view. onCreate also adds a LifecycleHooks object to
 * ApplicationObserver.observers that pauses on onPrepare and resumes on onRelease. onDestroy
 * removes that object before destroying the player view, and finish posts the current position as
 * a PlayerSeekEvent on the default EventBus so a subscriber can seek to it.
 */
package com.garrera.guitok.`fun`.wiki

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.RelativeLayout
import com.aliyun.player.alivcplayerexpand.constants.GlobalPlayerConfig
import com.aliyun.player.source.VidAuth
import com.garrera.guitok.base.ApplicationObserver
import com.garrera.guitok.base.BaseActivity
import com.garrera.guitok.databinding.ActivityVideoPlayBinding
import events.PlayerSeekEvent
import ext.viewBinding
import app.base.LifecycleHooks
import org.greenrobot.eventbus.EventBus
import app.preview.CallbackHolder

internal class VideoPlayActivity : BaseActivity() {

    val binding by viewBinding(ActivityVideoPlayBinding::inflate)
    /**
     * Shared through ApplicationObserver.observers between onCreate and onDestroy; both hooks act
     * on binding.playerView, so it must be removed before that view is destroyed.
     */
    private val callback = object : LifecycleHooks() {
        override fun onPrepare() {
            binding.playerView.pause()
        }

        override fun onRelease() {
            binding.playerView.start()
        }
    }

    /**
     * Only portrait and landscape reach the layout change at the end; any other orientation
     * returns early and leaves the window flags and player size untouched.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val orientation = resources.configuration.orientation
        when (orientation) {
            Configuration.ORIENTATION_PORTRAIT -> {
                window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                binding.playerView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
            }
            Configuration.ORIENTATION_LANDSCAPE -> {
                // Devices on which the fullscreen flags are not applied
                val isCompatible = ("mx5".equals(Build.DEVICE, ignoreCase = true)
                        || "Redmi Note2".equals(Build.DEVICE, ignoreCase = true)
                        || "Z00A_1".equals(Build.DEVICE, ignoreCase = true)
                        || "hwH60-L02".equals(Build.DEVICE, ignoreCase = true)
                        || "hermes".equals(Build.DEVICE, ignoreCase = true)
                        || "V4".equals(Build.DEVICE, ignoreCase = true)
                        && "Meitu".equals(Build.MANUFACTURER, ignoreCase = true)
                        || "m1metal".equals(Build.DEVICE, ignoreCase = true)
                        && "Meizu".equals(Build.MANUFACTURER, ignoreCase = true))
                // Because && binds tighter than ||, V4 and m1metal match only with manufacturer
                // Meitu and Meizu respectively, while the other five device names match alone; a
                // V4 device from another manufacturer therefore still gets the fullscreen flags
                // below.
                if (!isCompatible) {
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
            }
            else -> {
                return
            }
        }

        // Reached in portrait and in landscape, including on matched devices, so the player fills
        // its RelativeLayout parent in every handled orientation.
        val params = binding.playerView.layoutParams as RelativeLayout.LayoutParams
        params.height = RelativeLayout.LayoutParams.MATCH_PARENT
        params.width = RelativeLayout.LayoutParams.MATCH_PARENT
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val auth = VidAuth()
        // The region comes from the global player config rather than the Intent; vid and auth are
        // null if the caller passed null or left them out.
        auth.vid = intent.getStringExtra("vid")
        auth.region = GlobalPlayerConfig.mRegion
        auth.playAuth = intent.getStringExtra("auth")
        binding.playerView.setAuthInfo(auth)
        // Playback starts on open when the caller did not set auto_play.
        binding.playerView.setAutoPlay(intent.getBooleanExtra("auto_play", true))
        binding.playerView.setOnPreparedListener(CallbackHolder(this))

        ApplicationObserver.observers.add(callback)
    }

    override fun onDestroy() {
        super.onDestroy()

        // Removed before the player is destroyed so the hooks can no longer pause or start a
        // released view.
        ApplicationObserver.observers.remove(callback)
        binding.playerView.onDestroy()
    }

    override fun finish() {
        // Posted before super.finish() while the player still holds its position; the Long
        // position is narrowed to Int for PlayerSeekEvent.
        EventBus.getDefault().post(PlayerSeekEvent(binding.playerView.currentPosition.toInt()))
        super.finish()
    }

    companion object {
        const val DEFAULT_FLAG = 0

        @JvmStatic
        fun start(activity: Activity, vid: String?, auth: String?, cover: String?, seekMillis: Long, autoPlay: Boolean) {
            val intent = Intent(activity, VideoPlayActivity::class.java)
            intent.putExtra("vid", vid)
            intent.putExtra("auth", auth)
            if (cover != null) {
                intent.putExtra("cover", cover)
            }
            intent.putExtra("position", seekMillis)
            intent.putExtra("auto_play", autoPlay)
            activity.startActivity(intent)
        }

    }

}
