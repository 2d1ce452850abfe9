/*
 * Application subclass that at startup sets the static instance, restores the saved user from
 * preferences, pre-initializes UMConfigure with a channel from manifest meta-data, observes the
 * process lifecycle, tracks whether a MainActivity is alive and, on API 26 and up, creates a
 * notification channel. The companion's init block runs when MyApp's class is initialized, before
 * onCreate, so its SmartRefreshLayout defaults reach every layout built later. All static
 * accessors read one lateinit instance that is set only in onCreate; reading it earlier throws
 * UninitializedPropertyAccessException.
 */
package com.garrera.guitok.base

import android.app.Activity
import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.TextUtils

import androidx.lifecycle.ProcessLifecycleOwner

import timber.log.Timber

import com.garrera.guitok.bean.UserInfo
import com.garrera.guitok.`fun`.MainActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.umeng.commonsdk.UMConfigure

import app.avatar.UserManager
import app.media.Preferences
import app.preview.RefreshFooterCreator
import app.preview.RefreshHeaderCreator

import com.google.gson.Gson

class MyApp : Application() {

    /**
     * MainActivity 是否已创建且尚未销毁
     */
    @JvmField
    var mainActivityOpen = false

    var count = 0

    var time = 0L

    /** Remaining VIP days, refreshed by MainActivity and VipActivity. */
    var activityCount = 0

    /** When MainActivity last refreshed the user's VIP days. */
    var launchTime = 0L

    override fun onCreate() {
        super.onCreate()
        // Set first so the rest of onCreate, and anything it starts, can already use instance and
        // context.
        instance = this
        Timber.plant(Timber.DebugTree())
        val userJson = Preferences.get("key_user_info", "")
        // An empty stored string skips Gson, and a stored JSON null makes fromJson return null;
        // both cases install a fresh UserInfo. Malformed JSON is not caught here.
        UserManager.getInstance().userInfo = (
            if (TextUtils.isEmpty(userJson)) null
            else Gson().fromJson(userJson, UserInfo::class.java)
        ) ?: UserInfo()
        var channel: String? = ""
        try {
            val appInfo = packageManager.getApplicationInfo(
                packageName,
                PackageManager.GET_META_DATA
            )
            // metaData is null when the manifest has no meta-data, so this throws, is caught, and
            // channel stays ""; a missing CHANNEL key gives null. Both cases reach preInit as
            // "unknown".
            channel = appInfo.metaData.getString("CHANNEL")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        UMConfigure.preInit(
            this,
            "YOUR_UMENG_APP_KEY",
            if (channel.isNullOrEmpty()) "unknown" else channel
        )

        ProcessLifecycleOwner.get().lifecycle.addObserver(ApplicationObserver.INSTANCE)
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                if (activity is MainActivity) {
                    mainActivityOpen = true
                }
            }

            override fun onActivityDestroyed(activity: Activity) {
                if (activity is MainActivity) {
                    mainActivityOpen = false
                }
            }

            override fun onActivityStarted(activity: Activity) {
            }

            override fun onActivityResumed(activity: Activity) {
            }

            override fun onActivityPaused(activity: Activity) {
            }

            override fun onActivityStopped(activity: Activity) {
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            }

        })

        // Channels exist only from API 26; creating the same id again on later launches keeps a
        // single channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                "channel_id_system", "系统消息",
                NotificationManager.IMPORTANCE_DEFAULT
            )
            channel.description = "系统消息通知，比如应用更新消息"
            val notificationManager =
                getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
    }

    /** The companion under the other names some callers give it. */
    interface AppCompanion {
        /**
         * Gives Java callers MyApp.AppCompanion.getInstance(), which returns the same instance as
         * the companion's own accessor.
         */
        companion object {
            @JvmStatic
            fun getInstance(): MyApp = MyApp.instance
        }
    }

    object InstanceAccessor {
        @JvmStatic
        fun getInstance(): MyApp = MyApp.instance
    }

    companion object : AppCompanion {

        @JvmStatic
        lateinit var instance: MyApp
            private set

        @JvmStatic
        val context: Context
            get() = instance

        /**
         * Every SmartRefreshLayout then starts with auto load-more switched off.
         */
        init {
            //设置全局默认配置
            SmartRefreshLayout.setDefaultRefreshInitializer { _, layout ->
                layout.setEnableAutoLoadMore(false)
            }
            //设置全局的Header构建器
            SmartRefreshLayout.setDefaultRefreshHeaderCreator(RefreshHeaderCreator())
            //设置全局的Footer构建器
            SmartRefreshLayout.setDefaultRefreshFooterCreator(RefreshFooterCreator())
        }
    }
}
