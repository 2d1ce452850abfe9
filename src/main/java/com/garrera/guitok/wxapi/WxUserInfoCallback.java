/*
 * Third step of the WeChat login. It parses the WeChat user profile and builds login parameters
 * from the nickname, the openid and the access_token from the previous step. It posts them to the
 * app backend through an ApiService.WxLogin built here with Retrofit. The backend reply goes to
 * TempUserInfoCallback, which saves the user and finishes the activity. A network failure or
 * non-2xx profile response instead closes the dialog and finishes here, with a toast only on
 * network failure.
 */
package com.garrera.guitok.wxapi;

import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import okhttp3.Callback;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import com.garrera.guitok.base.MyApp;
import com.garrera.guitok.bean.TempUserInfo;

import java.io.IOException;
import java.util.HashMap;

import com.google.gson.Gson;

import interceptor.HeaderInterceptor;
import interceptor.ResponseInterceptor;

import retrofit2.Retrofit;

import retrofit2.converter.gson.GsonConverterFactory;

import app.login.ApiService;
import app.net.ApiClient;

import app.media.ToastHolder;

public final class WxUserInfoCallback implements Callback {
    /**
     * The token reply from the previous step. Only its access_token is read here.
     */
    public final WxLoginRespEntity loginEntity;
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
            Gson gson = new Gson();
            final String json = response.body().string();
            // 获取用户信息
            final WxUserInfoEntity userEntity = gson.fromJson(json, WxUserInfoEntity.class);
            // 登录参数
            final HashMap params = new HashMap();
            params.put("nick", userEntity.getNickname());
            params.put("channel", 1);
            params.put("channelId", userEntity.getOpenid());
            // The WeChat access_token is sent to the backend as channelDetail, alongside the
            // openid as channelId.
            params.put("channelDetail", loginEntity.getAccess_token());
            // 请求日志拦截
            final HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
            // BODY level logs full request and response bodies, including these login parameters.
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            final OkHttpClient.Builder client = new OkHttpClient.Builder();
            // Interceptors run in the order they are added: logging, then HeaderInterceptor, then
            // ResponseInterceptor.
            client.addInterceptor(loggingInterceptor);
            client.addInterceptor(new HeaderInterceptor());
            client.addInterceptor(new ResponseInterceptor());

            // A fresh client and Retrofit instance are built for each login, using Gson for the
            // TempUserInfo body.
            Retrofit.Builder retrofit = new Retrofit.Builder();
            retrofit.client(client.build());
            retrofit.addConverterFactory(GsonConverterFactory.create(new Gson()));
            retrofit.baseUrl(ApiClient.baseUrl());
            ApiService.WxLogin service = retrofit.build().create(ApiService.WxLogin.class);
            retrofit2.Call<TempUserInfo> call2 = service.login(params);
            // On Android, Retrofit delivers TempUserInfoCallback's methods on the main thread.
            call2.enqueue(new TempUserInfoCallback(activity));
        } else {
            response.close();
            activity.dismissDialog();
            activity.finish();
        }
    }

    public WxUserInfoCallback(final WxLoginRespEntity entity, final WXEntryActivity activity) {
        super();
        this.loginEntity = entity;
        this.activity = activity;
    }
}
