/*
 * Shows a sheet's pages as images stacked inside a scroll view, with a collect button, two other
 * buttons and an auto-scroll popup. onCreate reads the sheet content, collect state and pk from
 * the intent, adds one image per entry and wires the click listeners, which receive this activity.
 * Auto-scroll is a self-reposting scrollRunnable on the main-looper handler that moves scrollStep
 * pixels per animation frame until the bottom. Rotating to a non-portrait orientation hides the
 * system bars, except on the listed devices. Returning to portrait restores the bars and stops the
 * scroll loop.
 */
package com.garrera.guitok.`fun`.belrazo

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.garrera.guitok.R
import com.garrera.guitok.base.BaseActivity
import databinding.ActivityMusicSheetContentScrollableBinding
import app.belrazo.async.AutoScrollStateListener
import app.belrazo.async.ScrollActivityClickListener
import app.belrazo.async.SheetPopup
import app.media.CircleOutlineProvider
import app.media.ScreenUtil
import app.net.ApiClient

/**
 * 自动滚屏功能
 */
class ScrollableBelraZoContentActivity : BaseActivity() {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * The binding is created on first access, which is setContentView in onCreate; it is not
     * synchronized, so it is only meant for main-thread use.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityMusicSheetContentScrollableBinding.inflate(layoutInflater) }

    /**
     * Both values are set from intent extras in onCreate and are public (pk as a plain Java
     * field), so other code holding this activity can read them.
     */
    var isCollect: Boolean = false
    @JvmField var pk: String? = null

    @SuppressLint("SetTextI18n")
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Any orientation other than portrait, including undefined, takes this branch.
        if (newConfig.orientation != Configuration.ORIENTATION_PORTRAIT) {
            // Fullscreen is skipped for the listed device names. "V4" and "m1metal" are skipped
            // only when the manufacturer is also Meitu or Meizu respectively, so a "V4" from
            // another maker still goes fullscreen.
            if (!Build.DEVICE.equals("mx5", ignoreCase = true)
                and !Build.DEVICE.equals("Redmi Note2", ignoreCase = true)
                and !Build.DEVICE.equals("Z00A_1", ignoreCase = true)
                and !Build.DEVICE.equals("hwH60-L02", ignoreCase = true)
                and !Build.DEVICE.equals("hermes", ignoreCase = true)
                and (!Build.DEVICE.equals("V4", ignoreCase = true) or !Build.MANUFACTURER.equals(
                    "Meitu",
                    ignoreCase = true
                ))
                and (!Build.DEVICE.equals("m1metal", ignoreCase = true) or !Build.MANUFACTURER.equals(
                    "Meizu",
                    ignoreCase = true
                ))) {
                // 隐藏状态栏和导航栏
                window.setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN
                )
                binding.layoutContent.systemUiVisibility =
                    (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                            or View.SYSTEM_UI_FLAG_FULLSCREEN // hide status
                            or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
            }
            // The label is reset on every non-portrait change, even on devices that skipped
            // fullscreen.
            binding.tvAutoScroll.text = "开启自动滚谱"
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            binding.layoutContent.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
            // The runnable only continues by reposting itself, so removing its pending callback
            // ends auto-scroll.
            handler.removeCallbacks(scrollRunnable)//竖屏，则主动关闭自动滚屏
            binding.scrollContent.setOnTouchListener(null)
        }
    }


    //以下是自动滚屏功能的变量和方法

    @JvmField val handler = Handler(Looper.getMainLooper())
    /**
     * This is the number of pixels scrolled per tick. It is public, so other code can change the
     * speed while the loop runs.
     */
    @JvmField var scrollStep = 1

    @JvmField val scrollRunnable = object : Runnable {
        override fun run() {
            val content: ScrollView = binding.scrollContent
            // The maximum scroll is the content height minus the viewport height. For example,
            // with 5000 and 1800 the loop stops reposting at scrollY 3200.
            if (content.scrollY < binding.layoutContent.height - content.height) {
                content.scrollBy(0, scrollStep)
                handler.postDelayed(this, ValueAnimator.getFrameDelay())
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        //曲谱内容
        val content = intent.getSerializableExtra("sheet_content") as ArrayList<String>

        isCollect = intent.getBooleanExtra("is_collect", false)
        pk = intent.getStringExtra("pk")
        //设置收藏图标
        if (isCollect) {
            binding.ivCollect.setImageResource(R.mipmap.ic_yishoucang)
        } else {
            binding.ivCollect.setImageResource(R.mipmap.ic_shoucang)
        }

        //内容加入到View中
        for (s in content) {
            val imageView = ImageView(this)
            val params =
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            imageView.layoutParams = params
            // With a wrap_content height, this lets each image take the full width and scale its
            // height to keep the aspect ratio.
            imageView.adjustViewBounds = true
            Glide.with(this)
                .load(if (!TextUtils.isEmpty(s) && !s.startsWith("http")) "${ApiClient.mediaBase()}img/$s?th=l" else s)
                .into(imageView)
            binding.layoutContent.addView(imageView)
        }

        //设置按钮点击事件
        binding.ivFirst.setOnClickListener(ScrollActivityClickListener(this, 2))
        binding.ivThird.setOnClickListener(ScrollActivityClickListener(this, 0))
        binding.ivCollect.setOnClickListener(ScrollActivityClickListener(this, 1))
        binding.tvAutoScroll.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {

                SheetPopup(this@ScrollableBelraZoContentActivity, AutoScrollStateListener(this@ScrollableBelraZoContentActivity)).apply {
                    val anchor = binding.tvAutoScroll
                    val location = IntArray(2)
                    anchor.getLocationOnScreen(location)
                    // The content view has not been laid out before it is shown, so it is measured
                    // unconstrained to get a real size for positioning.
                    popupWindow.contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
                    val measuredWidth = popupWindow.contentView.measuredWidth
                    val measuredHeight = popupWindow.contentView.measuredHeight
                    val offsetY = ScreenUtil.getDimenPixelSize(R.dimen.au_space_m)
                    // The popup is centered horizontally on the anchor. For example, an anchor at
                    // x 500 with width 100 and a popup width of 300 gives 500 + 50 − 150 = 400.
                    // yPos places the popup's bottom edge au_space_m above the anchor.
                    val xPos = anchor.width / 2 + location[0] - measuredWidth / 2
                    val yPos = location[1] - measuredHeight - offsetY
                    popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, xPos, yPos)
                }
            }
        })

        val autoScrollBtn: TextView = binding.tvAutoScroll
        // The auto-scroll button is clipped to a circular outline.
        autoScrollBtn.outlineProvider = CircleOutlineProvider()
        autoScrollBtn.clipToOutline = true

        // The button starts hidden, and nothing in this activity makes it visible.
        autoScrollBtn.visibility = View.GONE
    }

}
