/*
 * Receives WeChat Pay results. onCreate and onNewIntent both pass their intent to the same IWXAPI,
 * which then calls onResp. A pay response with ERR_OK posts a VipPayEvent on the default EventBus.
 * Any other pay result shows a toast for either cancel or a general error. Every response, pay or
 * not, finishes the activity.
 */
package com.garrera.guitok.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.garrera.guitok.R;
import com.garrera.guitok.base.MyApp;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

import app.event.VipPayEvent;

import app.media.ToastHolder;

/**
 * 微信支付回调
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    /**
     * Set in onCreate and reused by onNewIntent, so onNewIntent depends on onCreate having run
     * first.
     */
    public IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wxpay_entry);

        // 初始化微信API
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so that a later getIntent() returns it rather than the launching
        // one.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    // 支付请求的响应回调
    @Override
    public void onResp(BaseResp baseResp) {
        // 处理支付请求的响应结果
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
                EventBus.getDefault().post(new VipPayEvent());
            } else {
                String message;
                switch (baseResp.errCode) {
                    case BaseResp.ErrCode.ERR_OK:
                        message = "支付成功";
                        break;
                    case BaseResp.ErrCode.ERR_USER_CANCEL:
                        message = "取消支付";
                        break;
                    // Every code except user cancel, such as ERR_SENT_FAILED or ERR_AUTH_DENIED,
                    // gets the general error message.
                    default:
                        message = "微信支付时发生异常";
                        break;
                }
                try {
                    if (!TextUtils.isEmpty(message)) {
                        if (ToastHolder.toast == null) {
                            ToastHolder.toast = Toast.makeText(MyApp.Companion.getContext(), "", Toast.LENGTH_SHORT);
                        }
                        Toast toast = ToastHolder.toast;
                        toast.setDuration(Toast.LENGTH_SHORT);
                        toast.setText(message);
                        toast.show();
                    }
                } catch (Exception e) {
                    Log.e("ToastUtils", "error", e);
                }
            }
        }
        // Runs for every response, including non-pay types, so this activity never stays open
        // after a callback.
        finish();
    }
}
