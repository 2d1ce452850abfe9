/*
 * Shows the settings screen. It inflates its layout through a lazily built view binding and fills
 * a subtitle with either a fixed in-progress message or the app's version name and code. It also
 * attaches a SettingClickListener carrying an index from 0 to 7 to each clickable row. It
 * registers on the default EventBus in onCreate and unregisters in onDestroy, so an
 * UpdateStateEvent posted in between recomputes the subtitle on the main thread. onActivityResult
 * handles request code 100 by continuing an APK install through the AppUpdater held by updateRef,
 * or by showing a toast when the request was refused.
 */
package com.garrera.guitok.fun.user;

import com.garrera.guitok.R;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.avatar.SettingClickListener;
import app.avatar.UserManager;

import tools.ViewBindingInitializer;

import com.garrera.guitok.base.BaseActivity;
import com.garrera.guitok.base.MyApp;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import databinding.ActivitySettingBinding;

import dialog.AboutDialog;

import app.event.UpdateStateEvent;

import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.task.ResourceUtils;

import kotlin.jvm.internal.Intrinsics;

import kotlin.LazyKt;

import app.base.AppUpdater;

import app.media.ToastHolder;

public final class SettingActivity extends BaseActivity {
    public static final int INIT_STATE;
    /** The same dead value under the name the row listeners read. */
    public static final int DEFAULT_VALUE = 0;
    /**
     * Holds the ActivitySettingBinding, which ViewBindingInitializer builds from
     * SettingBindingInflater and this activity on the first getValue call rather than in the
     * constructor.
     */
    public final Lazy binding;
    /**
     * Not assigned anywhere in this class; onActivityResult reads its appUpdater and does nothing
     * when this field or that updater is null.
     */
    public AboutDialog updateRef;

    static {
        INIT_STATE = 0;
    }

    public SettingActivity() {
        super();
        SettingBindingInflater inflater = SettingBindingInflater.INSTANCE;
        Intrinsics.checkNotNullParameter(this, "<this>");
        Intrinsics.checkNotNullParameter(inflater, "inflate");
        // LazyThreadSafetyMode.NONE drops locking, so the first read must come from a single
        // thread; in this class every read comes from onCreate or a MAIN-mode subscriber.
        binding = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewBindingInitializer(inflater, this));
    }

    public final ActivitySettingBinding getBinding() {
        return (ActivitySettingBinding) binding.getValue();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100 is handled here; any other code does nothing beyond the super
        // call.
        int REQUEST_CODE_UNKNOWN_APP = 100;
        // With RESULT_OK the install goes ahead only if the package manager now reports install
        // permission; if it still does not, nothing happens and no message is shown.
        if (requestCode == REQUEST_CODE_UNKNOWN_APP && resultCode == RESULT_OK) {
            if (getPackageManager().canRequestPackageInstalls()) {
                AppUpdater updater = null;
                // Reads updateRef once into a local so the null check and the later field read see
                // the same dialog.
                AboutDialog updateDialog = this.updateRef;
                if (updateDialog != null) {
                    updater = updateDialog.appUpdater;
                }
                if (updater != null) {
                    updater.installApk();
                }
            }
        } else if (requestCode == REQUEST_CODE_UNKNOWN_APP) {
            String content = "您必须授权安装才能更新";
            try {
                if (!TextUtils.isEmpty(content)) {
                    // One Toast kept in ToastHolder is created on first use with the application
                    // context and then reused, so a new message replaces the text of that same
                    // toast instead of creating another.
                    if (ToastHolder.toast == null) {
                        ToastHolder.toast = Toast.makeText(MyApp.Companion.getInstance(), "", Toast.LENGTH_SHORT);
                    }
                    Toast toast = ToastHolder.toast;
                    toast.setDuration(Toast.LENGTH_SHORT);
                    toast.setText(content);
                    toast.show();
                }
            } catch (Exception e) {
                // Any exception while building or showing the toast is logged and swallowed, so a
                // failed toast never breaks result handling.
                Log.e("ToastUtils", "error", e);
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Reading the binding here triggers the inflation, and the root must be set as content
        // before any child view is configured.
        setContentView(getBinding().getRoot());
        EventBus eventBus = EventBus.getDefault();
        // Pairs with the unregister in onDestroy; an UpdateStateEvent posted while registered
        // refreshes the subtitle.
        eventBus.register(this);
        View view = getBinding().imageView;
        view.setOnClickListener(new SettingClickListener(this, 0));
        TextView versionView = getBinding().subtitleView;
        // While AppUpdater.updateInProgress is true, the subtitle keeps this fixed message instead
        // of the version text.
        String text = "正在更新中";
        if (!AppUpdater.updateInProgress) {
            String version_pre = ResourceUtils.getResourceString("instance.resources", R.string.version_pre, "resources.getString(resId)");
            Object[] objArr = new Object[2];
            PackageManager packageManager = MyApp.Companion.getInstance().getPackageManager();
            String pkgName = MyApp.Companion.getInstance().getPackageName();
            // Flag value passed unchanged to both getPackageInfo calls.
            int GET_FLAG = 0x00004000;
            // Starts empty so formatting still works if the lookup fails: when the package is not
            // found, versionName stays empty and versionCode stays 0.
            String versionName = "";
            try {
                PackageInfo packageInfo = packageManager.getPackageInfo(pkgName, GET_FLAG);
                versionName = packageInfo.versionName;
                Intrinsics.checkNotNullExpressionValue(versionName, "pi.versionName");
            } catch (PackageManager.NameNotFoundException e) {
                // ignore
            }
            objArr[0] = versionName;
            packageManager = MyApp.Companion.getInstance().getPackageManager();
            pkgName = MyApp.Companion.getInstance().getPackageName();
            long versionCode = 0;
            try {
                PackageInfo packageInfo = packageManager.getPackageInfo(pkgName, GET_FLAG);
                // getLongVersionCode exists from API 28; older releases read the int versionCode,
                // which is widened to long.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    versionCode = packageInfo.getLongVersionCode();
                } else {
                    versionCode = packageInfo.versionCode;
                }
            } catch (PackageManager.NameNotFoundException e) {
                // ignore
            }
            // Example: versionName "2.1.0" and version code 21 give the arguments "2.1.0" and
            // "21", which String.format places into the version_pre pattern in that order.
            objArr[1] = String.valueOf(versionCode);
            text = java.lang.String.format(version_pre, Arrays.copyOf(objArr, objArr.length));
            Intrinsics.checkNotNullExpressionValue(text, "java.lang.String.format(this, *args)");
        }
        versionView.setText(text);
        view = getBinding().cellOne;
        // Indexes do not follow the field names: cellThree gets 2 and cellTwo gets 3, and each row
        // passes its own distinct index to SettingClickListener.
        view.setOnClickListener(new SettingClickListener(this, 1));
        view = getBinding().cellThree;
        view.setOnClickListener(new SettingClickListener(this, 2));
        view = getBinding().cellTwo;
        view.setOnClickListener(new SettingClickListener(this, 3));
        // For a guest, the exit and account rows are set to GONE so they take no layout space;
        // their click listeners are still attached below.
        if (UserManager.Companion.getInstance().isGuest()) {
            view = getBinding().tvExit;
            Intrinsics.checkNotNullExpressionValue(view, "tvExit");
            view.setVisibility(View.GONE);
            view = getBinding().rlRuinAccount;
            Intrinsics.checkNotNullExpressionValue(view, "rlRuinAccount");
            view.setVisibility(View.GONE);
        }
        view = getBinding().cellFive;
        view.setOnClickListener(new SettingClickListener(this, 4));
        view = getBinding().cellFour;
        view.setOnClickListener(new SettingClickListener(this, 5));
        view = getBinding().rlRuinAccount;
        view.setOnClickListener(new SettingClickListener(this, 6));
        view = getBinding().tvExit;
        view.setOnClickListener(new SettingClickListener(this, 7));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onMessageEvent(UpdateStateEvent event) {
        // Recomputes the subtitle exactly as onCreate does; ThreadMode.MAIN delivers the event on
        // the main thread, where the TextView may be updated.
        Intrinsics.checkNotNullParameter(event, "event");
        TextView versionView = getBinding().subtitleView;
        String text = "正在更新中";
        if (!AppUpdater.updateInProgress) {
            String version_pre = ResourceUtils.getResourceString("instance.resources", R.string.version_pre, "resources.getString(resId)");
            Object[] objArr = new Object[2];
            PackageManager packageManager = MyApp.Companion.getInstance().getPackageManager();
            String pkgName = MyApp.Companion.getInstance().getPackageName();
            int GET_FLAG = 0x00004000;
            String versionName = "";
            try {
                PackageInfo packageInfo = packageManager.getPackageInfo(pkgName, GET_FLAG);
                versionName = packageInfo.versionName;
                Intrinsics.checkNotNullExpressionValue(versionName, "pi.versionName");
            } catch (PackageManager.NameNotFoundException e) {
                // ignore
            }
            objArr[0] = versionName;
            packageManager = MyApp.Companion.getInstance().getPackageManager();
            pkgName = MyApp.Companion.getInstance().getPackageName();
            long versionCode = 0;
            try {
                PackageInfo packageInfo = packageManager.getPackageInfo(pkgName, GET_FLAG);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    versionCode = packageInfo.getLongVersionCode();
                } else {
                    versionCode = packageInfo.versionCode;
                }
            } catch (PackageManager.NameNotFoundException e) {
                // ignore
            }
            objArr[1] = String.valueOf(versionCode);
            text = java.lang.String.format(version_pre, Arrays.copyOf(objArr, objArr.length));
            Intrinsics.checkNotNullExpressionValue(text, "java.lang.String.format(this, *args)");
        }
        versionView.setText(text);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus eventBus = EventBus.getDefault();
        // Stops further events from reaching this destroyed activity and lets the default bus drop
        // its reference to it.
        eventBus.unregister(this);
    }

}
