package app.avatar;

import android.content.Context;
import android.content.Intent;

import com.garrera.guitok.bean.UserInfo;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

import app.event.LoginEvent;
import app.media.Preferences;

/**
 * The signed-in user (a guest has an empty pk), kept in memory and as Gson JSON in Preferences
 * "key_user_info", which MyApp reads back at start. The same manager is reached under each name
 * the callers use.
 */
public final class UserManager {
    public static final UserManager instance = new UserManager();
    public static final UserManager shareInstance = instance;
    public static final Companion Companion = new Companion();
    public static final Companion companion = Companion;

    private UserInfo userInfo = new UserInfo();

    public static final class Companion {
        public UserManager getInstance() {
            return instance;
        }

        public UserManager getManager() {
            return instance;
        }
    }

    public static UserManager getInstance() {
        return instance;
    }

    public UserManager getSession() {
        return this;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public UserInfo getUser() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public String getPk() {
        return userInfo.getUid();
    }

    public String getUserPk() {
        return getPk();
    }

    public String getUserId() {
        return getPk();
    }

    public boolean isLoggedIn() {
        return !getPk().isEmpty();
    }

    public boolean isLogin() {
        return isLoggedIn();
    }

    public boolean isLoggedOut() {
        return !isLoggedIn();
    }

    public boolean isGuest() {
        return !isLoggedIn();
    }

    /** Keeps and stores the user; with notify, tells the screens through a LoginEvent. */
    public void saveUserInfo(UserInfo userInfo, boolean notify) {
        this.userInfo = userInfo;
        Preferences.put("key_user_info", new Gson().toJson(userInfo));
        if (notify) EventBus.getDefault().post(new LoginEvent(true));
    }

    public void saveUser(UserInfo userInfo, boolean notify) {
        saveUserInfo(userInfo, notify);
    }

    public void updateUser(UserInfo userInfo, boolean notify) {
        saveUserInfo(userInfo, notify);
    }

    public void logout() {
        userInfo = new UserInfo();
        Preferences.put("key_user_info", "");
        EventBus.getDefault().post(new LoginEvent(true));
    }

    /** True when nobody is signed in; then the login screen is opened. */
    public boolean needLogin(Context context) {
        if (isLoggedIn()) return false;
        Intent intent = new Intent().setClassName(context, "com.garrera.guitok.fun.login.LoginActivity");
        if (!(context instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return true;
    }

    // The names below are those the callers give the same login gate; isVip(context) too is only
    // this gate (ClickDispatcher checks the VIP days after it).
    public boolean needsLogin(Context context) {
        return needLogin(context);
    }

    public boolean isLoginRequired(Context context) {
        return needLogin(context);
    }

    public boolean requireLogin(Context context) {
        return needLogin(context);
    }

    public boolean checkLogin(Context context) {
        return needLogin(context);
    }

    public boolean checkNotLogin(Context context) {
        return needLogin(context);
    }

    public boolean isVip(Context context) {
        return needLogin(context);
    }
}
