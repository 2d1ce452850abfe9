/*
 * Receives the result of the update APK download for one AppUpdater. On success with a file ending
 * in .apk, it stores the file on the updater. On API 26 to 29, without permission to install
 * unknown apps, it then opens the system settings screen for this package with request code 100;
 * otherwise it installs directly. Both outcomes clear the static updateInProgress flag, and
 * failure also posts the failure toast to the UI thread.
 */
package app.base;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.activity.ComponentActivity;

import app.media.DownloadListener;
import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

import java.io.File;
import java.util.Arrays;

public final class UpdateCallback implements DownloadListener {

    // region "field"
    public final AppUpdater controller;


    public UpdateCallback(AppUpdater controller) {
        this.controller = controller;
    }
    // endregion

    // region "util"
    @Override
    public void onSuccess(File file) {
        AppUpdater controller = this.controller;

        String fileName = file.getName();
        Intrinsics.checkNotNullExpressionValue(fileName, "file.name");
        if (fileName.endsWith(".apk")) {
            controller.apkFile = file;
            int apiVersion = Build.VERSION.SDK_INT;
            // API 30 and later skip this permission check and go straight to installApk, as do 26
            // to 29 when installs are already allowed.
            if (apiVersion >= 26 && apiVersion < 30 && !controller.activity.getPackageManager().canRequestPackageInstalls()) {
                ComponentActivity activity = controller.activity;
                String authority = activity.getPackageName();
                String format = String.format("package:%s", Arrays.copyOf(new Object[]{authority}, 1));
                Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
                Uri data = Uri.parse(format);
                activity.startActivityForResult(new Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES").setData(data), 100);
            } else {
                controller.installApk();
            }
        }
        // The flag is cleared even when the file is not an APK and nothing is installed.
        AppUpdater.updateInProgress = false;
        // 4: INFO
        Timber.tag("UpdateApp").i("安装中");
    }

    @Override
    public void onFail() {
        AppUpdater.updateInProgress = false;
        this.controller.activity.runOnUiThread(ToastRunnable.SHOW_FAILURE);
    }


    // endregion
}
