/*
 * Receives WeChat SDK callbacks and starts the login chain. onCreate hands the launching intent to
 * the SDK, which calls onResp. A successful auth response shows a loading dialog and exchanges the
 * returned code for an access token through WxAccessTokenCallback. That callback chains to
 * WxUserInfoCallback and then TempUserInfoCallback, all sharing this activity. Each of them ends
 * the chain by calling dismissDialog and finish. Denied, failed or cancelled responses show a
 * toast and finish at once.
 */
package com.garrera.guitok.wxapi;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import timber.log.Timber;

import com.garrera.guitok.R;
import com.garrera.guitok.base.MyApp;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.media.ToastHolder;

/**
 * 微信回传
 */
public final class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    public static final int defaultCode = 0;
    // 加载对话框
    public Dialog loadingDialog;

    @Override
    public void onResp(BaseResp resp) {
        Timber.tag("WXEntryActivity").d("\u5fae\u4fe1\u9519\u8bef\u7801 : " + resp.errCode);
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                // Type 1 is the auth response (it is cast to SendAuth.Resp) and type 2 is a share
                // response. Other successful types return without finishing.
                switch (resp.getType()) {
                    // 授权登录
                    case 1:
                        // 微信授权成功
                        final String code = ((SendAuth.Resp) resp).code;
                        Timber.tag("WXEntryActivity").d("微信授权成功");
                        // 显示加载弹窗
                        Dialog dialog = new Dialog(this, R.style.mdStyle2);
                        dialog.setContentView(R.layout.view_md_progress);
                        dialog.setCancelable(false);
                        loadingDialog = dialog;
                        loadingDialog.show();

                        // 通过code获取access_token
                        final String appID = "YOUR_WECHAT_APP_ID";
                        final String secretid = "YOUR_WECHAT_APP_SECRET";
                        final OkHttpClient client = new OkHttpClient.Builder().build();

                        Request.Builder builder = new Request.Builder();
                        // Sends the one-time auth code to WeChat's OAuth endpoint.
                        // WxAccessTokenCallback parses the reply for access_token and openid.
                        final StringBuilder loginUrl = new StringBuilder("https://api.weixin.qq.com/sns/oauth2/access_token")
                                .append("?appid=").append(appID)
                                .append("&secret=").append(secretid)
                                .append("&code=").append(code)
                                .append("&grant_type=").append("authorization_code");
                        builder.url(loginUrl.toString());
                        builder.method("GET", null);
                        Request request = builder.build();
                        Call call = client.newCall(request);
                        // The request runs asynchronously. The return skips finish() so the
                        // activity stays alive until one of the callbacks finishes it.
                        call.enqueue(new WxAccessTokenCallback(client, this));
                        return;
                    case 2:
                        // 分享成功
                        break;
                    default:
                        return;
                }
                // A successful share breaks out to finish() below.
                break;

            // 分享失败、授权失败、分享取消
            case BaseResp.ErrCode.ERR_USER_CANCEL:
            case BaseResp.ErrCode.ERR_SENT_FAILED:
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                String message;
                // A type 2 (share) response gets one message and any other type gets the other.
                if (2 == resp.getType()) {
                    message = "\u5206\u4eab\u5931\u8d25";
                } else {
                    message = "\u767b\u5f55\u5931\u8d25";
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
                break;
            default:
                // Error codes other than the three above return without finishing the activity.
                return;
        }
        finish();
    }


    /**
     * 关闭加载弹窗并释放引用
     */
    public final void dismissDialog() {
        // The isShowing check and the null reset make a second call do nothing, because the
        // callbacks and onDestroy may each call this.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.cancel();
            loadingDialog = null;
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 启动接收微信请求
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes a dialog that is still showing if the activity is destroyed before the chain
        // ends.
        dismissDialog();
    }
}
