/*
 * Registers the app with WeChat through the login activity's IWXAPI whenever a broadcast arrives;
 * the received intent is not read.
 */
package app.login;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.garrera.guitok.fun.login.LoginActivity;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import kotlin.jvm.internal.Intrinsics;

public final class WxRegisterReceiver extends BroadcastReceiver {

    public final LoginActivity activity;

    @Override
    public void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        /// 向微信注册app
        IWXAPI api = activity.api;
        // An unset api throws UninitializedPropertyAccessException here instead of registering.
        if (api == null) {
            Intrinsics.throwUninitializedPropertyAccessException("api");
            throw null;
        }
        api.registerApp("YOUR_WECHAT_APP_ID");
    }

    public WxRegisterReceiver(LoginActivity activity) {
        this.activity=activity;
    }
}
