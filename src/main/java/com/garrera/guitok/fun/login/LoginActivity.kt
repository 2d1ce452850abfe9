/*
 * onCreate creates the WeChat API object, registers a receiver for WeChat's refresh broadcast and
 * subscribes to EventBus. It then wires the close, agreement, login and policy-link clicks to
 * listener objects. Both registrations are undone in onDestroy. Whenever a LoginEvent arrives, the
 * screen closes if UserManager reports a logged-in user.
 */
package com.garrera.guitok.`fun`.login

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import app.avatar.UserManager
import app.event.LoginEvent
import app.login.LoginClickListener
import app.login.PolicyOpenListener
import app.login.WxRegisterReceiver
import app.ui.binding.ActivityLoginBinding
import app.view.ClickAction
import com.garrera.guitok.base.BaseActivity
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Login screen: WeChat login and one-key login, both only once the agreement is ticked; the
 * agreement and privacy texts open as web pages. Closes once a login has saved the user.
 */
class LoginActivity : BaseActivity() {

    /**
     * Reading this before onCreate assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var api: IWXAPI

    private lateinit var receiver: BroadcastReceiver

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true)
        receiver = WxRegisterReceiver(this)
        val filter = IntentFilter(ConstantsAPI.ACTION_REFRESH_WXAPP)
        // The flag overload exists from API 33, and EXPORTED lets a broadcast sent by another app,
        // such as WeChat, reach this receiver. Older versions only have the two-argument form.
        if (Build.VERSION.SDK_INT >= 33) registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED)
        else registerReceiver(receiver, filter)
        // Registration needs the @Subscribe method below. onDestroy unregisters it so EventBus
        // does not keep the finished activity.
        EventBus.getDefault().register(this)
        binding.run {
            ivClose.setOnClickListener(ClickAction(this@LoginActivity))
            agreementCheck.isSelected = false
            // Inside run, this is the binding, so this listener gets the binding while the close
            // button's listener gets the activity.
            agreementCheck.setOnClickListener(ClickAction(this))
            tvWxLogin.setOnClickListener(LoginClickListener(this, this@LoginActivity, 0))
            tvOneKeyLogin.setOnClickListener(LoginClickListener(this, this@LoginActivity, 1))
            tvAgreement.text = SpannableStringBuilder("我已阅读并同意").apply {
                link("《用户协议》", PolicyOpenListener(this@LoginActivity, 0))
                append("和")
                link("《隐私协议》", PolicyOpenListener(this@LoginActivity, 1))
            }
            // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpans.
            tvAgreement.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    /**
     * Appends the text with a span covering only that text. EXCLUSIVE_EXCLUSIVE keeps text
     * appended afterwards, such as "和", outside the link.
     */
    private fun SpannableStringBuilder.link(text: String, open: Runnable) {
        append(text, object : ClickableSpan() {
            override fun onClick(widget: View) = open.run()
            override fun updateDrawState(ds: TextPaint) {
                ds.color = Color.parseColor("#FF9800")
                ds.isUnderlineText = false
            }
        }, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /**
     * Events arrive on the main thread because the handler calls finish.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: LoginEvent) {
        // Any LoginEvent triggers the check, but the screen stays open unless a user is logged in.
        if (UserManager.getInstance().isLoggedIn()) finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(receiver)
        EventBus.getDefault().unregister(this)
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
