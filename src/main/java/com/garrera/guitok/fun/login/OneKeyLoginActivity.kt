package com.garrera.guitok.`fun`.login

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.login.LoginWithTokenAction
import app.login.OneKeyTokenListener
import app.preview.CallbackHolder
import com.garrera.guitok.base.BaseActivity
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import kotlinx.coroutines.launch

/**
 * One-key (carrier) login: asks the number-auth SDK for a token of this phone's SIM; the token
 * listener then logs in with it (LoginWithTokenAction) or reports the failure and finishes.
 */
class OneKeyLoginActivity : BaseActivity() {

    lateinit var phoneNumberAuthHelper: PhoneNumberAuthHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        phoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(this, OneKeyTokenListener(this))
        phoneNumberAuthHelper.setUIClickListener(CallbackHolder(this))
        showLoadingDialog()
        phoneNumberAuthHelper.getLoginToken(this, 5000)
    }

    override fun onDestroy() {
        if (::phoneNumberAuthHelper.isInitialized) {
            phoneNumberAuthHelper.setAuthListener(null)
            phoneNumberAuthHelper.setUIClickListener(null)
        }
        super.onDestroy()
    }

    fun loginWithToken(token: String) {
        lifecycleScope.launch { LoginWithTokenAction(token, this@OneKeyLoginActivity)() }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
