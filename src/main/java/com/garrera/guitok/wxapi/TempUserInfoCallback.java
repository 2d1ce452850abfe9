/*
 * Handles the app backend's login reply, the last step of the WeChat login chain. When the body
 * and its data are both present, it first turns a relative avatar path into a full media URL. It
 * then builds a UserInfo from the data and saves it through UserManager. Success and failure both
 * close the loading dialog and finish the WXEntryActivity passed in, and failure also shows a
 * short toast.
 */
package com.garrera.guitok.wxapi;

import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.garrera.guitok.base.MyApp;
import com.garrera.guitok.bean.TempUserInfo;
import com.garrera.guitok.bean.UserInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.avatar.UserManager;

import app.media.ToastHolder;
import app.net.ApiClient;

public final class TempUserInfoCallback implements Callback<TempUserInfo> {
    public final WXEntryActivity activity;

    @Override
    public void onFailure(Call<TempUserInfo> call, Throwable t) {
        activity.dismissDialog();
        activity.finish();
        try {
            if (!TextUtils.isEmpty("网络异常")) {
                // Creates one app-wide Toast on the application context the first time, then
                // reuses that same object for later messages.
                if (ToastHolder.toast == null) {
                    ToastHolder.toast = Toast.makeText(MyApp.Companion.getContext(), "", Toast.LENGTH_SHORT);
                }
                Toast toast = ToastHolder.toast;
                toast.setDuration(Toast.LENGTH_SHORT);
                toast.setText("网络异常");
                toast.show();
            }
        } catch (Exception e) {
            Log.e("ToastUtils", "error", e);
        }
    }

    @Override
    public void onResponse(Call<TempUserInfo> call, Response<TempUserInfo> response) {
        TempUserInfo success;
        // A null body or null data skips saving, but the dialog is still closed and the activity
        // finished below.
        if ((success = response.body()) != null) {
            final TempUserInfo.Data data = success.getData();
            if (null != data) {
                // 不是完整链接则自动拼接
                final String avatar = data.getAvatar();
                // For example, avatar "a.jpg" becomes mediaBase() + "img/a.jpg?th=s". An empty
                // avatar, or one already starting with "http", is kept unchanged.
                data.setAvatar(!TextUtils.isEmpty(avatar) && !avatar.startsWith("http")
                        ? ApiClient.mediaBase() + "img/" + avatar + "?th=" + "s" : avatar);
                // Only avatar, channel, nick, uid and signature come from the response. Every
                // other constructor argument is a fixed default.
                final UserInfo userInfo = new UserInfo(data.getAvatar(), data.getChannel(), data.getNick(), data.getUid(), data.getSignature(), false, "", false, 0, 0, 0, 0, 0, 0, 0, 0, "", 0, 0, 0, false, 0);
                // 保存用户信息
                UserManager.Companion.getInstance().saveUser(userInfo, true);
            }

        }
        activity.dismissDialog();
        activity.finish();
    }

    public TempUserInfoCallback(final WXEntryActivity activity) {
        super();
        this.activity = activity;
    }
}
