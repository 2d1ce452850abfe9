package app.preview;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.lifecycle.Observer;

import com.aliyun.player.IPlayer;
import com.aliyun.player.alivcplayerexpand.widget.CustomPlayerView;
import com.garrera.guitok.base.MyApp;
import com.garrera.guitok.fun.login.OneKeyLoginActivity;
import com.garrera.guitok.fun.mine.CommentMeFragment;
import com.garrera.guitok.fun.belrazo.BelraZoNoteDetailActivity;
import com.garrera.guitok.fun.belrazo.PublishNewSheetNoteActivity;
import com.garrera.guitok.fun.user.ChangeAvatarActivity;
import com.garrera.guitok.fun.video.VideoPlayActivity;
import com.luck.picture.lib.PictureExternalPreviewActivity;
import com.luck.picture.lib.PictureSelectorPreviewWeChatStyleActivity;
import com.luck.picture.lib.adapter.PictureSimpleFragmentAdapter;
import com.luck.picture.lib.adapter.PictureWeChatPreviewGalleryAdapter;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.photoview.OnViewTapListener;
import com.mobile.auth.gatewayauth.AuthUIControlClickListener;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;

import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONException;
import org.json.JSONObject;

import app.avatar.RequestWriteAvatarCoroutine;
import app.media.ToastHolder;
import app.belrazo.async.RecordingFinishedCallback;
import app.search2.AutoCompleteFragment;
import app.search2.AutoCompleteQueryTask;
import app.search2.SearchResultFragment;
import async.PendingFuture;
import audio.AudioSession;
import callbacks.ItemCallback;
import concurrent.FutureAdapter;
import contexts.ContextResolver;
import core.CameraRegistry;
import core.ManagedSurface;
import coroutines.CoroutineLauncher;
import app.record.RecordDialog;
import events.EventHub;
import executors.ExecutorProvider;
import futures.FutureUtils;
import jobs.TaskHandle;
import logging.Logger;
import mapping.Mapper;
import scopes.AppScopes;
import strings.StringExtensions;
import styles.TextStyle;

/**
 * One object serves many callback sites. Each interface method reads kind to pick what to do, then
 * casts target to the type the matching constructor stored.
 */
public final class CallbackHolder implements FutureAdapter.Resolver,
        Mapper,
        AuthUIControlClickListener,
        ItemCallback,
        ActivityResultCallback,
        EventHub.Listener,
        Observer,
        IPlayer.OnPreparedListener,
        OnViewTapListener,
        PictureWeChatPreviewGalleryAdapter.OnItemClickListener {

    /**
     * Set only by a constructor. Each callback method switches on it, and a value with no case
     * takes that method's default branch.
     */
    public final int kind;
    /**
     * Every branch casts this. A kind paired with a target of another type fails with
     * ClassCastException.
     */
    public final Object target;

    @Override
    public Object apply(Object cameraInstance) {
        final Context context = (Context) target;
        CameraInstance camera = (CameraInstance) cameraInstance;
        // The provider is a shared static instance. Both assignments overwrite what earlier calls
        // set, so every holder of it sees the last call's camera and context.
        ProcessCameraProvider provider = ProcessCameraProvider.d;
        provider.b = camera;
        provider.c = ContextResolver.resolve(context);
        return provider;
    }

    @Override
    public Object attachCompleter(FutureAdapter.Completer completer) {
        // The returned string is only a label for the completer. It plays no part in completion.
        switch (kind) {
            case 1: {
                final ResultHolder resultHolder = (ResultHolder) target;
                // The completer is stored under the lock on value, so value must be non-null here
                // or this throws NullPointerException.
                synchronized (resultHolder.value) {
                    resultHolder.completer = completer;
                    return "ProcessingImageReader-close";
                }
            }
            case 2: {
                final AtomicReference<FutureAdapter.Completer> atomic = (AtomicReference<FutureAdapter.Completer>) target;
                // Reading the field forces VideoRecorder's static initialisation before the
                // completer is exposed.
                VideoRecorder.Defaults defaults = VideoRecorder.DEFAULTS;
                atomic.set(completer);
                return "startRecording";
            }
            case 3: {
                final CameraRegistry repo = (CameraRegistry) target;
                synchronized (repo.lock) {
                    repo.deinitCompleter = completer;
                    return "CameraRepository-deinit";
                }
            }
            case 4: {
                final ManagedSurface m = (ManagedSurface) target;
                synchronized (m.lock) {
                    m.terminationCompleter = completer;
                }
                // The label is built after the lock is released, so toString of m runs unlocked.
                return "DeferrableSurface-termination(" + m + ")";
            }
            default:
                final PendingFuture future = (PendingFuture) target;
                // The direct executor runs the forwarding on whichever thread completes future. No
                // extra hop is added.
                FutureUtils.propagate(false, future, FutureUtils.IDENTITY, completer, ExecutorProvider.directExecutor());
                return "nonCancellationPropagating[" + future + "]";
        }
    }

    @Override
    public void onActivityResult(Object granted) {
        switch (kind) {
            // kind 10 is a record-permission result. Any other kind here is treated as the avatar
            // storage-permission result.
            case 10: {
                final PublishNewSheetNoteActivity activity = (PublishNewSheetNoteActivity) target;
                Boolean grantedBool = (Boolean) granted;
                int i = PublishNewSheetNoteActivity.ZERO_CODE;
                Intrinsics.requireNonNullParameter(activity, "this$0");
                // Unboxing a null Boolean would throw anyway; this check names "granted" in the
                // message.
                Intrinsics.checkNotNullWithMessage(grantedBool, "granted");
                if (grantedBool) {
                    RecordDialog dialog = new RecordDialog(activity);
                    // The callback is attached before show(), so a recording cannot finish without
                    // a receiver.
                    dialog.callback = new RecordingFinishedCallback(activity);
                    dialog.show();
                } else {
                    String message = "录音功能需要开启录音权限，请授权后使用";
                    try {
                        if (!TextUtils.isEmpty(message)) {
                            // One Toast is shared app-wide, created lazily with the application
                            // context. Later calls only change its text and show it again.
                            if (ToastHolder.toast == null) {
                                MyApp.AppCompanion appCompanion = MyApp.Companion;
                                ToastHolder.toast = Toast.makeText(MyApp.AppCompanion.getInstance(), "", Toast.LENGTH_SHORT);
                            }
                            Toast toast = ToastHolder.toast;
                            Intrinsics.checkNotNullValue(toast);
                            toast.setDuration(Toast.LENGTH_SHORT);
                            toast.setText(message);
                            toast.show();
                        }
                    } catch (Exception e) {
                        android.util.Log.e("ToastUtils", "error", e);
                    }
                }
                break;
            }
            default: {
                final ChangeAvatarActivity activity = (ChangeAvatarActivity) target;
                Boolean grantedBool = (Boolean) granted;
                ChangeAvatarActivity companion = ChangeAvatarActivity.Companion;
                Intrinsics.requireNonNullParameter(activity, "this$0");
                Intrinsics.checkNotNullWithMessage(grantedBool, "granted");
                if (grantedBool) {
                    // Writing the avatar starts only once storage permission is granted. Denial
                    // shows a message and writes nothing.
                    CoroutineLauncher.launch(AppScopes.scopeOf(activity),
                            null,
                            null,
                            new RequestWriteAvatarCoroutine(activity, null),
                            3,
                            null);
                } else {
                    String message = "保存图片需要开启存储功能，请授权后使用";
                    try {
                        if (!TextUtils.isEmpty(message)) {
                            if (ToastHolder.toast == null) {
                                MyApp.AppCompanion appCompanion = MyApp.Companion;
                                ToastHolder.toast = Toast.makeText(MyApp.AppCompanion.getInstance(), "", Toast.LENGTH_SHORT);
                            }
                            Toast toast = ToastHolder.toast;
                            Intrinsics.checkNotNullValue(toast);
                            toast.setDuration(Toast.LENGTH_SHORT);
                            toast.setText(message);
                            toast.show();
                        }
                    } catch (Exception e) {
                        android.util.Log.e("ToastUtils", "error", e);
                    }
                }
                break;
            }
        }
    }

    @Override
    public void onChanged(Object string) {
        switch (kind) {
            case 13: {
                final AutoCompleteFragment fragment = (AutoCompleteFragment) target;
                String query = (String) string;
                TextStyle[] textStyleArr = AutoCompleteFragment.bindingProperties;
                Intrinsics.requireNonNullParameter(fragment, "this$0");
                TaskHandle job = fragment.extraState;
                // Any previous query job is cancelled first, so only the latest text can deliver
                // results. This happens even if the new query then fails the null check.
                if (job != null) {
                    job.cancel(null);
                }
                Intrinsics.checkNotNullWithMessage(query, "it");
                // The new job is kept so the next change can cancel it.
                fragment.extraState = CoroutineLauncher.launch(AppScopes.scopeOf(fragment),
                        null,
                        null,
                        new AutoCompleteQueryTask(query, fragment, null),
                        3,
                        null);
                break;
            }
            default: {
                final SearchResultFragment fragment = (SearchResultFragment) target;
                String query = (String) string;
                TextStyle[] textStyleArr = SearchResultFragment.properties;
                Intrinsics.requireNonNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullWithMessage(query, "it");
                // The query is stored on the fragment before the list refresh is triggered.
                fragment.query = query;
                fragment.getBinding7().resultsView.refresh();
                break;
            }
        }
    }

    @Override
    public void onClick(String eventType, Context context, String eventJson) {
        final OneKeyLoginActivity activity = (OneKeyLoginActivity) target;
        int i = OneKeyLoginActivity.DEFAULT_FLAG;
        Intrinsics.requireNonNullParameter(activity, "this$0");
        // Empty or unparsable eventJson leaves an empty object. optBoolean then yields false and
        // optString yields "", so event 700002 shows the terms toast.
        JSONObject json = new JSONObject();
        try {
            if (!TextUtils.isEmpty(eventJson)) {
                json = new JSONObject(eventJson);
            }
        } catch (JSONException e) {
            json = new JSONObject();
        }
        if (eventType != null) {
            // The switch is on hashCode, and each case checks equals as well, so a colliding
            // string falls through. A null or unknown event type does nothing.
            switch (eventType.hashCode()) {
                case 1620409945: {
                    if (!eventType.equals("700000")) break;
                    Logger.tag("OneKeyLoginActivity").log(4, null, "点击了授权页默认返回按钮");
                    PhoneNumberAuthHelper helper = activity.phoneNumberAuthHelper;
                    if (helper == null) {
                        // throwUninitialized always throws, so finish() is never reached without a
                        // helper.
                        Intrinsics.throwUninitialized("phoneNumberAuthHelper");
                        throw null;
                    } else {
                        // The login page is quit before the activity finishes.
                        helper.quitLoginPage();
                        activity.finish();
                    }
                    break;
                }
                case 1620409946: {
                    if (!eventType.equals("700001")) break;
                    Logger.tag("OneKeyLoginActivity").log(4, null, "点击了授权页默认切换其他登录方式");
                    break;
                }
                case 1620409947: {
                    if (!eventType.equals("700002")) break;
                    // The toast appears only when the agreement checkbox is unchecked (or the flag
                    // is absent). A checked box does nothing here.
                    if (!json.optBoolean("isChecked")) {
                        String message = "同意服务条款才可以登录";
                        try {
                            if (!TextUtils.isEmpty(message)) {
                                if (ToastHolder.toast == null) {
                                    MyApp.AppCompanion appCompanion = MyApp.Companion;
                                    ToastHolder.toast = Toast.makeText(MyApp.AppCompanion.getInstance(), "", Toast.LENGTH_SHORT);
                                }
                                Toast toast = ToastHolder.toast;
                                Intrinsics.checkNotNullValue(toast);
                                toast.setDuration(Toast.LENGTH_SHORT);
                                toast.setText(message);
                                toast.show();
                            }
                        } catch (Exception e) {
                            android.util.Log.e("ToastUtils", "error", e);
                        }
                    }
                    break;
                }
                case 1620409948: {
                    if (!eventType.equals("700003")) break;
                    Logger.tag("OneKeyLoginActivity").write(Intrinsics.concatMessage("checkbox状态变为", json.optBoolean("isChecked")));
                    break;
                }
                case 1620409949: {
                    if (!eventType.equals("700004")) break;
                    Log.e("OneKeyLoginActivity", android.support.v4.media.b_2.a("点击协议，name: ")
                            .append((Object) json.optString("name")).append(", url: ")
                            .append((Object) json.optString("url")).toString());
                    break;
                }
            }
        }
    }

    @Override
    public void onPrepared() {
        final VideoPlayActivity activity = (VideoPlayActivity) target;
        int r = VideoPlayActivity.DEFAULT_FLAG;
        Intrinsics.requireNonNullParameter(activity, "this$0");
        CustomPlayerView playerView = activity.getBinding().playerView;
        String cover = activity.getIntent().getStringExtra("cover");
        String uri = null;
        // A null cover passes a null URI to the player view.
        if (cover != null) {
            if (!StringPredicates.matches(cover, "<this>", "m", "th", cover)
                    && !StringExtensions.startsWith(cover, "http", false, 2)
            ) {
                uri = QuadConcat.concat("https://media.sample.example/img/", cover, "?th=", "m");
            } else {
                uri = cover;
            }
        }
        playerView.setCoverUri(uri);
        // A missing "position" extra seeks to 0.
        activity.getBinding().playerView.seekTo((int) activity.getIntent().getLongExtra("position", 0L));
        // The listener is removed after the first prepare, so the cover and seek are applied once.
        activity.getBinding().playerView.setOnPreparedListener(null);
    }

    /**
     * These kind values must match the case labels in the callback methods above. Changing one
     * silently routes calls into a default branch.
     */
    public CallbackHolder(Context o) {
        kind = 6;
        target = o;
    }
    public CallbackHolder(OneKeyLoginActivity o) {
        kind = 7;
        target = o;
    }
    public CallbackHolder(CommentMeFragment o) {
        kind = 8;
        target = o;
    }
    public CallbackHolder(BelraZoNoteDetailActivity o) {
        kind = 9;
        target = o;
    }
    public CallbackHolder(PublishNewSheetNoteActivity o) {
        kind = 10;
        target = o;
    }
    public CallbackHolder(AudioSession a) {
        kind = 11;
        target = a;
    }
    public CallbackHolder(AudioSession a, android.support.v4.media.a_2 b) {
        kind = 12;
        target = a;
    }
    public CallbackHolder(AutoCompleteFragment f) {
        kind = 13;
        target = f;
    }
    public CallbackHolder(SearchResultFragment f) {
        kind = 14;
        target = f;
    }
    public CallbackHolder(ChangeAvatarActivity w) {
        kind = 15;
        target = w;
    }
    public CallbackHolder(VideoPlayActivity activity) {
        kind = 16;
        target = activity;
    }
    public CallbackHolder(PictureExternalPreviewActivity.SimpleFragmentAdapter context) {
        kind = 17;
        target = context;
    }
    public CallbackHolder(PictureSelectorPreviewWeChatStyleActivity a) {
        kind = 18;
        target = a;
    }
    public CallbackHolder(PictureSimpleFragmentAdapter a) {
        kind = 19;
        target = a;
    }
    public CallbackHolder(AtomicReference<FutureAdapter.Completer> a) {
        kind = 2;
        target = a;
    }
    public CallbackHolder(ManagedSurface m) {
        kind = 4;
        target = m;
    }
    public CallbackHolder(PendingFuture future) {
        kind = 5;
        target = future;
    }

    @Override
    public void onItemClick(int position, LocalMedia media, View v) {
        PictureSelectorPreviewWeChatStyleActivity.g((PictureSelectorPreviewWeChatStyleActivity) target, position, media, v);
    }

    @Override
    public void onViewTap(View view, float x, float y) {
        switch (kind) {
            case 17:
                // kind 17 goes to the external-preview adapter. Every other kind is treated as a
                // PictureSimpleFragmentAdapter.
                PictureExternalPreviewActivity.SimpleFragmentAdapter.a((PictureExternalPreviewActivity.SimpleFragmentAdapter) target, view, x, y);
                break;
            default:
                PictureSimpleFragmentAdapter.c((PictureSimpleFragmentAdapter) target, view, x, y);
        }
    }
}
