/*
 * Drives the membership screen: it shows the signed-in user's avatar and nickname, an agreement
 * line with a clickable link and a list of promotion rows, then launches loadVipInfo.
 * refreshVipInfo fetches user info in a lifecycle coroutine, stores it in userInfo and in MyApp's
 * activityCount, and passes the activity to updateVipState. updateVipState switches the layout
 * between a free-trial offer and a purchase panel that shows either the remaining days or an
 * expired notice. Promotion rows call refreshVipInfo through their TaskInfo, so the screen redraws
 * after they act. From onCreate to onDestroy the activity listens on EventBus for VipPayEvent.
 */
package com.garrera.guitok.`fun`.home

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.transition.TransitionManager
import app.adapter2.PromotionListAdapter
import app.avatar.UserManager
import app.dialog.VipDialog
import app.dialog2.PayVipDialog
import app.event.VipPayEvent
import app.media.FontHelper
import app.media.ScreenUtil
import app.media.StatusBarUtil
import app.net.ApiResult
import app.net.ServiceLocator
import app.preview.ProtocolHandler
import app.task.VipClickListener
import app.task.loadVipInfo
import app.task.VipPriceBinder
import app.callback.TaskInfo
import app.view.ClickAction
import com.bumptech.glide.Glide
import com.drakeet.multitype.MultiTypeAdapter
import com.garrera.guitok.R
import com.garrera.guitok.base.BaseActivity
import com.garrera.guitok.base.MyApp
import com.garrera.guitok.bean.UserInfo
import com.garrera.guitok.bean.VipInfoBean
import com.garrera.guitok.databinding.ActivityVipBinding
import kotlinx.coroutines.launch
import span.ReplyTextBuilder
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class VipActivity : BaseActivity() {

    // Inflates the layout and sets it as the content view on first access
    val binding by lazy(LazyThreadSafetyMode.NONE) {
        // NONE mode does no locking, so binding should only be read on the main thread.
        ActivityVipBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    val adapter = MultiTypeAdapter()

    @JvmField
    var userInfo: UserInfo? = null

    /**
     * If parse returns null, nothing is changed, so a failed or empty response leaves the screen
     * as it was.
     */
    fun refreshVipInfo() {
        lifecycleScope.launch {
            val service = ServiceLocator.userApi.fetchUserInfo(HashMap<String, Any>())
            val info = ApiResult.parse(service)
            if (info != null) {
                // The remaining-days count is copied to app-wide state before the view is redrawn
                // from the new userInfo.
                MyApp.instance.activityCount = info.sheetPlusDays
                userInfo = info
                updateVipState(this@VipActivity)
            }
        }
    }

    @JvmField
    var loadingDialog2: PayVipDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is the first access to binding, which inflates the layout and sets the content
        // view, so it must come before any other view work.
        StatusBarUtil.applyTransparentStatusBar(this, binding.ivBack)
        // This pairs with unregister in onDestroy; without that call the bus would keep a
        // reference to the destroyed activity.
        EventBus.getDefault().register(this)
        binding.run {

            FontHelper.let {
                it.applyStyle(tvToBeVip, R.dimen.vip_style_regular)
                it.applyStyle(tvRenew, R.dimen.vip_style_regular)
                it.applyStyle(ivHead, R.dimen.vip_style_regular)
                it.applyStyle(tvVipDays, R.dimen.vip_style_medium)
            }

            ivBack.setOnClickListener(ClickAction(this@VipActivity))
            recyclerView.layoutManager = LinearLayoutManager(this@VipActivity)
            // Promotion rows get a TaskInfo whose onRefresh reloads the user info, so the
            // membership state redraws after a row acts.
            adapter.register(VipInfoBean.Promotion::class.java, PromotionListAdapter(object : TaskInfo {
                override fun onRefresh() {
                    refreshVipInfo()
                }
            }))
            recyclerView.adapter = adapter
            // This local shadows the userInfo field and comes from the stored session, so the
            // header fills in before any network result arrives.
            val userInfo = UserManager.instance.getSession().getUser()
            Glide.with(this@VipActivity).load(
                userInfo.avatar
            ).placeholder(R.drawable.error_drawable)
                .error(R.drawable.error_drawable).into(ivHead)
            tvNick.text = userInfo.nick
            tvAgreement.text = ReplyTextBuilder().run {
                append("我已阅读并同意")
                append("《会员协议》")
                setLinkColor(ScreenUtil.getColor(R.color.color_IM_highlighted))
                setClickSpan(ProtocolHandler(this@VipActivity), ScreenUtil.getColor(R.color.color_IM_highlighted))
                build()
            }
            tvAgreement.movementMethod = LinkMovementMethod.getInstance()
            // The agreement checkbox starts unselected each time the screen is created;
            // ClickAction with the binding handles its toggling.
            ivCheck.isSelected = false
            ivCheck.setOnClickListener(ClickAction(binding))
            lifecycleScope.launch { loadVipInfo() }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: VipPayEvent) {
        // The safe call lets the event show VipDialog even when no pay dialog was ever assigned.
        loadingDialog2?.dismiss()
        VipDialog(this).show()
    }

    companion object {

        const val DEFAULT_MODE = 0

        @JvmStatic
        fun start(activity: Activity) {
            val intent = Intent(activity, VipActivity::class.java)
            activity.startActivity(intent)
        }

        @JvmStatic
        fun updateVipState(activity: VipActivity) {
            // Until refreshVipInfo has stored a result there is nothing to render, so calls made
            // before that do nothing.
            if (activity.userInfo == null) {
                return
            }
            activity.binding.apply {
                // A user who has not claimed the free period sees only the free-offer block; the
                // user card and purchase panel stay hidden.
                if (!activity.userInfo!!.didReceiveFreePlus) {
                    clNotVip.setVisibility(View.VISIBLE)
                    clUser.setVisibility(View.GONE)
                    buyVipView.setVisibility(View.GONE)
                    tvToBeVip.text = "免费领30天会员"
                    tvToBeVip.setOnClickListener(
                        VipClickListener(
                            this,
                            activity
                        )
                    )
                } else {
                    // The transition, price text and listeners are set up only the first time the
                    // purchase panel becomes visible; later refreshes only redo the days section
                    // below.
                    if (buyVipView.getVisibility() != View.VISIBLE) {
                        TransitionManager.beginDelayedTransition(root, null)
                        buyVipView.setVisibility(View.VISIBLE)
                        llAgreement.setVisibility(View.GONE)
                        tvToBeVip.text = MyApp.instance.resources.getString(R.string.vip_buy_price)
                            .format(buyVipView.getCurrentProductsPrice())
                        buyVipView.setOnProductSelectListener(
                            VipPriceBinder(
                                this
                            )
                        )
                        tvToBeVip.setOnClickListener(
                            VipClickListener(
                                activity, this
                            )
                        )
                    }
                    clNotVip.setVisibility(View.GONE)
                    clUser.setVisibility(View.VISIBLE)
                    // For example, sheetPlusDays 0 gives the grey expired label, while 5 fills the
                    // remaining-days string with 5 and the expiry string with sheetPlusExpire.
                    if (activity.userInfo!!.sheetPlusDays <= 0) {
                        tvVipDays.setBackgroundColor(MyApp.instance.resources.getColor(R.color.color_ECECEC, null))
                        tvVipDays.text = "已过期"
                        tvVipDays.setTextColor(MyApp.instance.resources.getColor(R.color.color_999999, null))
                        tvExpire.text = "立即续费会员，享专属权益"
                    } else {
                        tvVipDays.setBackgroundResource(R.drawable.bg_gradient_vip_day)
                        tvVipDays.setTextColor(MyApp.instance.resources.getColor(R.color.white, null))
                        tvVipDays.text = MyApp.instance.resources.getString(R.string.vip_remaining_days)
                            .format(activity.userInfo!!.sheetPlusDays)
                        tvExpire.text = MyApp.instance.resources.getString(R.string.vip_expire_time)
                            .format(activity.userInfo!!.sheetPlusExpire)
                    }
                }
            }
        }

    }
}
