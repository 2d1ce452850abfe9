package app.base;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.lifecycle.LifecycleOwnerKt;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import com.garrera.guitok.base.BaseActivity;
import com.garrera.guitok.base.MyApp;
import com.garrera.guitok.bean.UpdateBean;

import app.media.FileDownloadCallback;
import app.media.ToastHolder;
import app.mine.ui.fun.mine.holderdelegate.DeleteSheetNoteCoroutineKt;
import app.mine.ui.fun.mine.holderdelegate.MineRootSheetNoteDelegate;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.event.UpdateStateEvent;

import update.InAppUpdater;

import java.io.File;
import java.util.List;

public
final class UpdateClickListener implements DialogInterface.OnClickListener {

    // region "field"
    public final int kind;
    public final Object payload;
    public final Object context;

    /**
     * for AppUpdater
     */
    public UpdateClickListener(UpdateBean bean, AppUpdater updater) {
        kind = 0;
        payload = bean;
        context = updater;
    }

    /**
     * for InnerViewHolder
     */
    public UpdateClickListener(BaseActivity baseActivity, MineRootSheetNoteDelegate.InnerViewHolder holder) {
        kind = 1;
        payload = baseActivity;
        context = holder;
    }

    // endregion

    // region "util"
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0: {
                // region case 0
                UpdateBean bean = (UpdateBean) payload;
                AppUpdater updater = (AppUpdater) context;
                int updateMode = bean.getUpdateMode();
                if (updateMode == 1) {

                    // region app在后台更新下载
                    AppCompatActivity activity = updater.activity;
                    // Plain notification on the system channel that MyApp creates.
                    NotificationCompat.Builder builder = new NotificationCompat.Builder(activity, "channel_id_system")
                            .setSmallIcon(2131558421)
                            .setContentTitle("更新通知")
                            .setContentText("应用已转入后台更新")
                            .setWhen(System.currentTimeMillis())
                            .setShowWhen(true);
                    NotificationManagerCompat.from(activity).notify(1, builder.build());


                    AppUpdater.updateInProgress = true;
                    String msg = "应用后台更新中";
                    try {
                        if (!TextUtils.isEmpty(msg)) {
                            if (ToastHolder.toast == null) {
                                ToastHolder.toast = Toast.makeText(MyApp.getInstance(), "", Toast.LENGTH_SHORT);
                            }
                            Toast t = ToastHolder.toast;
                            Intrinsics.checkNotNull(t);
                            t.setDuration(Toast.LENGTH_SHORT);
                            t.setText(msg);
                            t.show();
                        }
                    } catch (Exception e) {
                        Log.e("ToastUtils", "error", e);
                    }
                    org.greenrobot.eventbus.EventBus.getDefault().post(new UpdateStateEvent());

                    String downloadUrl = bean.getDownloadUrl();
                    AppUpdater it = updater;

                    File apkFile = new File(it.activity.getCacheDir(), "update.apk");
                    UpdateCallback callback = new UpdateCallback(it);
                    Request.Builder requestBuilder = new Request.Builder();
                    requestBuilder.url(downloadUrl);
                    Request request = requestBuilder.build();
                    OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
                    Call call = clientBuilder.build().newCall(request);
                    FileDownloadCallback downloadCallback = new FileDownloadCallback(callback, apkFile);
                    call.enqueue(downloadCallback);
                    // endregion

                } else if (updateMode == 2) {
                    AppCompatActivity activity = updater.activity;
                    String downloadUrl = bean.getDownloadUrl();
                    if (downloadUrl != null && downloadUrl.length() != 0) {
                        Uri uri = Uri.parse(downloadUrl);
                        Intent getContent = new Intent("android.intent.action.VIEW", uri);
                        PackageManager packageManager = activity.getPackageManager();
                        List<ResolveInfo> resolveInfos = packageManager.queryIntentActivities(getContent, PackageManager.MATCH_DEFAULT_ONLY);
                        Intrinsics.checkNotNullExpressionValue(resolveInfos, "packageManager.queryInte…nager.MATCH_DEFAULT_ONLY)");
                        if (!resolveInfos.isEmpty()) {
                            activity.startActivity(getContent);
                        }
                    }
                } else if (updateMode == 3) {
                    if (InAppUpdater.instance == null) {
                        InAppUpdater.instance = new InAppUpdater();
                    }
                    InAppUpdater.instance.startUpdate(updater.activity);
                }
                return;
                // endregion
            }
            default: {
                // region case 1
                BaseActivity activity = (BaseActivity) payload;
                MineRootSheetNoteDelegate.InnerViewHolder this_ = (MineRootSheetNoteDelegate.InnerViewHolder) context;
                // endregion
                Intrinsics.checkNotNullParameter(this_, "this$0");

                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> DeleteSheetNoteCoroutineKt.deleteSheetNote(this_, c));
                return;
            }
        }
    }
    // endregion
}
