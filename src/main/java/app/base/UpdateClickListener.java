/*
 * Dialog click listener with two roles, chosen by the constructor. Kind 0 carries an UpdateBean
 * and an AppUpdater and runs the update mode the bean asks for. Kind 1 carries an activity and a
 * sheet-note view holder and starts deleting that note. Update mode 1 builds and posts a fixed
 * background-update notification, sets AppUpdater.updateInProgress, shows a toast, posts an
 * UpdateStateEvent, and downloads the APK with OkHttp, with the result reaching UpdateCallback.
 * Mode 2 opens the download URL in a viewer app, and mode 3 hands off to a shared InAppUpdater.
 */
package app.base;

import com.garrera.guitok.R;
import android.app.Notification;
import androidx.core.app.Person;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.RemoteViews;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import androidx.appcompat.app.AppCompatActivity;

import com.garrera.guitok.base.BaseActivity;
import com.garrera.guitok.base.MyApp;
import com.garrera.guitok.bean.UpdateBean;

import app.media.FileDownloadCallback;
import app.media.ToastHolder;
import app.mine.ui.fun.mine.holderdelegate.DeleteSheetNoteCoroutineKt;
import app.mine.ui.fun.mine.holderdelegate.MineRootSheetNoteDelegate;
import kotlin.jvm.internal.Intrinsics;

import app.event.UpdateStateEvent;

import notification.PeopleLists;


import update.InAppUpdater;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public
final class UpdateClickListener implements DialogInterface.OnClickListener {

    // region "field"
    public final int kind;
    /**
     * Holds either the UpdateBean or the BaseActivity, depending on kind; the casts in onClick
     * rely on the constructor having paired it with the matching context.
     */
    public final Object payload;
    /**
     * Holds either the AppUpdater or the InnerViewHolder, matching payload for the same kind.
     */
    public final Object context;

    /**
     * for AppUpdater
     */
    public UpdateClickListener(UpdateBean bean, AppUpdater updater) {
        // Kind 0 sends onClick to the update branch.
        kind = 0;
        payload = bean;
        context = updater;
    }

    /**
     * for InnerViewHolder
     */
    public UpdateClickListener(BaseActivity baseActivity, MineRootSheetNoteDelegate.InnerViewHolder holder) {
        // Kind 1 reaches the default branch, which starts deleting the sheet note.
        kind = 1;
        payload = baseActivity;
        context = holder;
    }

    // endregion

    // region "util"
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Only the two constructors set kind, so it is always 0 or 1 and the default branch is
        // reached only by kind 1.
        switch (kind) {
            case 0: {
                // region case 0
                UpdateBean bean = (UpdateBean) payload;
                AppUpdater updater = (AppUpdater) context;
                // Modes other than 1, 2 and 3 fall through every test and just return.
                int updateMode = bean.getUpdateMode();
                if (updateMode == 1) {

                    // region app在后台更新下载
                    String channelId = "channel_id_system";
                    // This local shadows the context field inside the branch; it is the activity
                    // used as the Context for the notification builder.
                    AppCompatActivity context = updater.activity;
                    ArrayList<NotificationCompat.Action> actions = new ArrayList<>();
                    ArrayList<Person> persons = new ArrayList<>();
                    ArrayList<NotificationCompat.Action> invisibleActions = new ArrayList<>();
                    // A blank Notification serves only as a source of default values (when, icon,
                    // flags, sound and so on) that are copied into the builder below.
                    Notification notif = new Notification();
                    notif.when = System.currentTimeMillis();
                    notif.audioStreamType = -1;
                    List<String> legacyPeople = new ArrayList<>();
                    int smallIcon = R.mipmap.ic_launcher;
                    notif.icon = smallIcon;

                    AppCompatActivity activity = updater.activity;

                    NotificationManagerCompat notificationCompat = NotificationManagerCompat.from(activity);
                    new ArrayList<>();
                    Bundle sideChannelBundle = new Bundle();

                    Notification.Builder builder;
                    // On API 26 and later, the builder posts to the channel_id_system channel;
                    // older versions have no channels.
                    if (Build.VERSION.SDK_INT >= 26) {
                        builder = new Notification.Builder(context, channelId);
                    } else {
                        builder = new Notification.Builder(context);
                    }
                    long when = notif.when;
                    int smallIcon1 = notif.icon;
                    int iconLevel = notif.iconLevel;
                    RemoteViews contentView = notif.contentView;
                    Notification notif_ = notif;
                    // Because notif is fresh, its flags are 0, so ongoing, only-alert-once,
                    // auto-cancel and full-screen priority all come out false. Only the title,
                    // text, icon and time are specific to this notification, and a progress max of
                    // 0 shows no progress bar.
                    builder.setWhen(when)
                            .setSmallIcon(smallIcon1, iconLevel)
                            .setContent(contentView)
                            .setTicker(notif.tickerText, null)
                            .setVibrate(notif.vibrate)
                            .setLights(notif_.ledARGB, notif_.ledOnMS, notif_.ledOffMS)
                            // region flag
                            .setOngoing((notif_.flags & Notification.FLAG_ONGOING_EVENT) != 0)
                            .setOnlyAlertOnce((notif_.flags & Notification.FLAG_ONLY_ALERT_ONCE) != 0)
                            .setAutoCancel((notif_.flags & Notification.FLAG_AUTO_CANCEL) != 0)
                            // endregion
                            .setDefaults(notif.defaults)
                            .setContentTitle("更新通知")
                            .setContentText("应用已转入后台更新")
                            .setContentInfo(null)
                            .setContentIntent(null)
                            .setDeleteIntent(notif.deleteIntent)
                            .setFullScreenIntent(null, (notif.flags & Notification.FLAG_HIGH_PRIORITY) != 0)
                            .setLargeIcon((Bitmap) null)
                            .setNumber(0)
                            .setProgress(0, 0, false);
                    // Priority 0 is the default priority level.
                    builder
                            .setSubText(null)
                            .setUsesChronometer(false)
                            .setPriority(0);

                    // The actions list is created empty above, so no action is added. Each entry
                    // would get its extras mirrored into a Bundle, with newer setters applied only
                    // on the API levels that have them.
                    for (NotificationCompat.Action action : actions) {
                        int sdkInt = Build.VERSION.SDK_INT;
                        Notification.Action.Builder actionBuilder;
                        if (sdkInt >= 23) {
                            actionBuilder = new Notification.Action.Builder(null, null, null);
                        } else {
                            actionBuilder = new Notification.Action.Builder(0, null, null);
                        }
                        Bundle extras = new Bundle();

                        extras.putBoolean("android.support.allowGeneratedReplies", false);
                        if (sdkInt >= 24) {
                            actionBuilder.setAllowGeneratedReplies(false);
                        }
                        extras.putInt("android.support.action.semanticAction", 0);
                        if (sdkInt >= 28) {
                            actionBuilder.setSemanticAction(0);
                        }
                        if (sdkInt >= 29) {
                            actionBuilder.setContextual(false);
                        }
                        extras.putBoolean("android.support.action.showsUserInterface", false);
                        actionBuilder.addExtras(extras);
                        Notification.Action build = actionBuilder.build();

                        builder.addAction(build);
                    }
                    // sdkInt is read once here and drives every version gate that follows.
                    int sdkInt = Build.VERSION.SDK_INT;
                    // Shows the timestamp taken from notif.when.
                    builder.setShowWhen(true);
                    String group = null;
                    boolean groupSummary = false;
                    String sortKey = null;
                    String category = null;
                    int color = 0; //Notification.COLOR_DEFAULT;
                    int visibility = 0; //Notification.VISIBILITY_PRIVATE;
                    Notification publicVersion = null;

                    builder.setLocalOnly(false)
                            .setGroup(group)
                            .setGroupSummary(groupSummary)
                            .setSortKey(sortKey);

                    builder.setCategory(category)
                            .setColor(color)
                            .setVisibility(visibility)
                            .setPublicVersion(publicVersion)
                            .setSound(notif.sound, notif.audioAttributes);

                    // Below API 28, compat persons are turned into strings and merged with
                    // legacyPeople. From API 28, persons are added as platform Person objects
                    // further down instead. Both lists start empty, so no person is added either
                    // way.
                    List<String> people;
                    if (sdkInt < 28) {
                        people = PeopleLists.combine(PeopleLists.peopleOf(persons), legacyPeople);
                    } else {
                        people = legacyPeople;
                    }

                    if (people != null && !people.isEmpty()) {
                        for (String person : people) {
                            builder.addPerson(person);
                        }
                    }

                    Bundle allExtras;
                    // invisibleActions is empty, so allExtras stays null and no car extension
                    // bundle is built. If it had entries, each action would be stored under its
                    // index as the key ("0", "1", ...) in both the extras and the side-channel
                    // bundle.
                    if (invisibleActions.size() > 0) {
                        allExtras = new Bundle();
                        Bundle carExtras = allExtras.getBundle("android.car.EXTENSIONS");
                        if (carExtras == null) {
                            carExtras = new Bundle();
                        }
                        // Two separate outer bundles are kept, one for the notification extras and
                        // one for the side channel, though both receive the same actionBundles.
                        Bundle carExtrasCopy = new Bundle(carExtras);
                        Bundle actionBundles = new Bundle();
                        for (int index = 0; index < invisibleActions.size(); index++) {
                            String key = Integer.toString(index);
                            NotificationCompat.Action action = invisibleActions.get(index);
                            Bundle actionBundle = new Bundle();
                            actionBundle.putInt("icon", 0);
                            actionBundle.putCharSequence("title", null);
                            actionBundle.putParcelable("actionIntent", null);
                            Bundle actionExtras = new Bundle();
                            actionExtras.putBoolean("android.support.allowGeneratedReplies", false);
                            actionBundle.putBundle("extras", actionExtras);
                            actionBundle.putParcelableArray("remoteInputs", null);
                            actionBundle.putBoolean("showsUserInterface", false);
                            actionBundle.putInt("semanticAction", 0);
                            actionBundles.putBundle(key, actionBundle);
                        }
                        carExtras.putBundle("invisible_actions", actionBundles);
                        carExtrasCopy.putBundle("invisible_actions", actionBundles);
                        allExtras.putBundle("android.car.EXTENSIONS", carExtras);

                        sideChannelBundle.putBundle("android.car.EXTENSIONS", carExtrasCopy);
                    } else {
                        allExtras = null;
                    }

                    // setExtras needs API 24; below that, extras reach the notification only
                    // through sideChannelBundle further down.
                    if (sdkInt >= 24) {
                        builder.setExtras(allExtras).setRemoteInputHistory((CharSequence[]) null);
                    }
                    // channelId is a non-empty constant, so on API 26 and later sound, defaults,
                    // lights and vibration are always cleared here, leaving those to the channel.
                    if (sdkInt >= 26) {
                        builder.setBadgeIconType(0)
                                .setSettingsText(null)
                                .setShortcutId(null)
                                .setTimeoutAfter(0L)
                                .setGroupAlertBehavior(0);

                        if (!TextUtils.isEmpty(channelId)) {
                            builder.setSound(null)
                                    .setDefaults(0)
                                    .setLights(0, 0, 0)
                                    .setVibrate(null);
                        }
                    }

                    // persons is empty, so no platform Person is added.
                    if (sdkInt >= 28) {
                        for (Person person : persons) {
                            builder.addPerson(new android.app.Person.Builder().setName(null)
                                    .setIcon(null)
                                    .setUri(null)
                                    .setKey(null)
                                    .setBot(false)
                                    .setImportant(false)
                                    .build());
                        }
                    }

                    // On API 29 and later the system may add contextual actions, and bubble
                    // metadata is left unset.
                    if (sdkInt >= 29) {
                        builder.setAllowSystemGeneratedContextualActions(true);
                        builder.setBubbleMetadata(null);
                    }
                    // Below API 24 the side-channel bundle becomes the extras, since the earlier
                    // setExtras call was skipped.
                    if (sdkInt < 26 && sdkInt < 24) {
                        builder.setExtras(sideChannelBundle);
                    }

                    Notification notif2 = builder.build();

                    boolean useSideChannel = false;
                    Bundle extras2 = notif2.extras;
                    // The flag is read from the built notification's extras, but both paths post
                    // under id 1, so each new post replaces any notification this app showed with
                    // that id.
                    if (extras2 != null && extras2.getBoolean("android.support.useSideChannel")) {
                        useSideChannel = true;
                    }

                    if (useSideChannel) {
                        notificationCompat.notify(1, notif2);
                    } else {
                        notificationCompat.notify(1, notif2);
                    }


                    // Setting the flag before the download starts lets UpdateCallback clear it on
                    // either success or failure.
                    AppUpdater.updateInProgress = true;
                    String msg = "应用后台更新中";
                    try {
                        if (!TextUtils.isEmpty(msg)) {
                            // Reuses ToastHolder's single Toast in the same way as ToastRunnable,
                            // creating it from the application instance if it does not exist yet.
                            if (ToastHolder.toast == null) {
                                ToastHolder.toast = Toast.makeText(MyApp.InstanceAccessor.getInstance(), "", Toast.LENGTH_SHORT);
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
                    // Posts an UpdateStateEvent on the default EventBus so that subscribers learn
                    // an update has started.
                    org.greenrobot.eventbus.EventBus.getDefault().post(new UpdateStateEvent());

                    String downloadUrl = bean.getDownloadUrl();
                    AppUpdater it = updater;

                    // The download target is always update.apk in the activity's cache directory.
                    File apkFile = new File(it.activity.getCacheDir(), "update.apk");
                    UpdateCallback callback = new UpdateCallback(it);
                    Request.Builder requestBuilder = new Request.Builder();
                    requestBuilder.url(downloadUrl);
                    Request request = requestBuilder.build();
                    // A new OkHttpClient is built on each click in this mode.
                    OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
                    Call call = clientBuilder.build().newCall(request);
                    FileDownloadCallback downloadCallback = new FileDownloadCallback(callback, apkFile);
                    // enqueue runs the request asynchronously. FileDownloadCallback receives the
                    // response together with the target file and the UpdateCallback that later
                    // sees onSuccess or onFail.
                    call.enqueue(downloadCallback);
                    // endregion

                } else if (updateMode == 2) {
                    // Mode 2 hands the URL to whatever app handles VIEW for it; a null or empty
                    // URL does nothing.
                    AppCompatActivity activity = updater.activity;
                    String downloadUrl = bean.getDownloadUrl();
                    if (downloadUrl != null && downloadUrl.length() != 0) {
                        Uri uri = Uri.parse(downloadUrl);
                        Intent getContent = new Intent("android.intent.action.VIEW", uri);
                        PackageManager packageManager = activity.getPackageManager();
                        // The activity is started only if at least one app resolves the intent,
                        // which avoids ActivityNotFoundException; if none does, the click does
                        // nothing.
                        List<ResolveInfo> resolveInfos = packageManager.queryIntentActivities(getContent, PackageManager.MATCH_DEFAULT_ONLY);
                        Intrinsics.checkNotNullExpressionValue(resolveInfos, "packageManager.queryInte…nager.MATCH_DEFAULT_ONLY)");
                        if (!resolveInfos.isEmpty()) {
                            activity.startActivity(getContent);
                        }
                    }
                } else if (updateMode == 3) {
                    // Mode 3 creates the shared InAppUpdater on first use and reuses it
                    // afterwards, starting its update flow for the updater's activity.
                    if (InAppUpdater.instance == null) {
                        InAppUpdater.instance = new InAppUpdater();
                    }
                    InAppUpdater.instance.startUpdate(updater.activity);
                }
                return;
                // endregion
            }
            // Kind 1: payload and context are cast back to the types its constructor stored.
            default: {
                // region case 1
                BaseActivity activity = (BaseActivity) payload;
                MineRootSheetNoteDelegate.InnerViewHolder this_ = (MineRootSheetNoteDelegate.InnerViewHolder) context;
                // endregion
                Intrinsics.checkNotNullParameter(this_, "this$0");

                // Hands the activity and the holder to launchDeleteSheetNote, which starts the
                // deletion; the dialog itself is not dismissed here.
                DeleteSheetNoteCoroutineKt.launchDeleteSheetNote(activity, this_);
                return;
            }
        }
    }
    // endregion
}
