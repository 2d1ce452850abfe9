/*
 * Splash screen gated on a stored privacy-consent flag. If the flag is set, analytics starts at
 * once. Otherwise a non-cancelable privacy dialog appears and analytics starts only from its
 * confirm callback. Starting analytics also schedules the splash task, so the screen does not move
 * on until consent is given.
 */
package com.garrera.guitok.fun;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import app.ui.binding.ImagePageBinding;

import com.garrera.guitok.base.BaseActivity;
import com.umeng.commonsdk.UMConfigure;

import app.dialog.PrivacyPolicyDialog;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import app.media.Preferences;

import tools.ViewBindingInitializer;

import support.SplashTask;

public final class SplashActivity extends BaseActivity {
    public static final int REQUEST_CODE = 0;

    public final Lazy binding = LazyKt.lazy(
            LazyThreadSafetyMode.NONE, new ViewBindingInitializer(SplashBindingInflater.INSTANCE, this));

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(((ImagePageBinding) binding.getValue()).rootView);
        // Falls back to false when the key was never stored, which leads to the dialog.
        Object obj = Preferences.get("privacy_shown", Boolean.FALSE);
        boolean isConfirmed = (Boolean) obj;
        if (isConfirmed) {
            initAnalytics();
        } else {
            PrivacyPolicyDialog dialog = new PrivacyPolicyDialog(this, new PrivacyPolicyDialog.DialogCallback() {

                @Override
                public void onConfirm() {
                    initAnalytics();
                }
            });
            dialog.setCancelable(false);
            dialog.show();
        }
    }

    public final void initAnalytics() {
        // Any failure while reading the meta-data, including an absent meta-data bundle, is only
        // logged and leaves the channel empty.
        String channelName = "";
        try {
            ApplicationInfo appInfo = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            channelName = appInfo.metaData.getString("CHANNEL");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A null or empty channel is reported as unknown; once init returns, the splash task is
        // posted through the image view to run 2000 ms later.
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", channelName == null || channelName.length() == 0 ? "unknown" : channelName, UMConfigure.DEVICE_TYPE_PHONE, "");

        ((ImagePageBinding) binding.getValue()).iuCover.postDelayed(new SplashTask(this), 2000);
    }
}
