/*
 * Second step of the WeChat login. It parses the access-token reply with Gson into
 * WxLoginRespEntity. It then uses that reply's access_token and openid to request the user
 * profile, reusing the OkHttpClient it was given. The entity is passed on to WxUserInfoCallback. A
 * network failure or a non-2xx status closes the loading dialog and finishes the activity, but
 * only the network failure shows a toast.
 */
package com.garrera.guitok.wxapi;

import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import okhttp3.Callback;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import com.garrera.guitok.base.MyApp;

import java.io.IOException;

import com.google.gson.Gson;

import app.media.ToastHolder;

public final class WxAccessTokenCallback implements Callback {
    /**
     * The client created in WXEntryActivity, reused for the profile request.
     */
    public final OkHttpClient client;
    public final WXEntryActivity activity;

    @Override
    public void onFailure(Call call, IOException e) {
        activity.dismissDialog();
        activity.finish();
        try {
            if (!TextUtils.isEmpty("网络异常")) {
                if (ToastHolder.toast == null) {
                    ToastHolder.toast = Toast.makeText(MyApp.Companion.getContext(), "", Toast.LENGTH_SHORT);
                }
                Toast toast = ToastHolder.toast;
                toast.setDuration(Toast.LENGTH_SHORT);
                toast.setText("网络异常");
                toast.show();
            }
        } catch (Exception e1) {
            Log.e("ToastUtils", "error", e1);
        }
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        if (response.isSuccessful()) {
            // string() reads the whole body and closes it, so the body can be read only once.
            final String json = response.body().string();
            // 获取access_token
            WxLoginRespEntity entiy = new Gson().fromJson(json, WxLoginRespEntity.class);
            // 获取用户信息
            final StringBuilder getUserInfoUrl = new StringBuilder("https://api.weixin.qq.com/sns/userinfo")
                    .append("?access_token=").append(entiy.getAccess_token())
                    .append("&openid=").append(entiy.getOpenid());
            Request.Builder builder = new Request.Builder();
            builder.url(getUserInfoUrl.toString());
            builder.method("GET", null);
            Request request = builder.build();
            Call call2 = client.newCall(request);
            // The token entity is carried forward because the backend login later sends its
            // access_token.
            call2.enqueue(new WxUserInfoCallback(entiy, activity));
        } else {
            // Closes the unread response so its connection is released before the chain stops.
            response.close();
            activity.dismissDialog();
            activity.finish();
        }
    }

    public WxAccessTokenCallback(final OkHttpClient client, final WXEntryActivity activity) {
        super();
        this.client = client;
        this.activity = activity;
    }
}
