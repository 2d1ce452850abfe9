/*
 * Routes permission results, observed String values, login-page click events and a player's
 * prepared event to the screen object in target. Where a callback type serves more than one
 * screen, kind chooses the handler. Each callback method casts target back to the type that branch
 * expects. Permission denials and an unchecked-terms click show a message through one shared Toast
 * kept in ToastHolder.
 */
package app.preview;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.Observer;

import com.aliyun.player.IPlayer;
import com.aliyun.player.alivcplayerexpand.widget.CustomPlayerView;
import com.garrera.guitok.base.MyApp;
import com.garrera.guitok.fun.login.OneKeyLoginActivity;
import com.garrera.guitok.fun.mine.CommentMeFragment;
import com.garrera.guitok.fun.belrazo.BelraZoNoteDetailActivity;
import com.garrera.guitok.fun.belrazo.PublishNewSheetNoteActivity;
import com.garrera.guitok.fun.user.ChangeAvatarActivity;
import com.garrera.guitok.fun.wiki.VideoPlayActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.mobile.auth.gatewayauth.AuthUIControlClickListener;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;

import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONException;
import org.json.JSONObject;

import app.avatar.RequestWriteAvatarCoroutineKt;
import app.media.ToastHolder;
import app.belrazo.async.RecordingFinishedCallback;
import app.net.ApiClient;
import app.search2.AutoCompleteFragment;
import app.search2.AutoCompleteQueryTask;
import app.search2.SearchResultFragment;
import app.record.RecordDialog;
import kotlinx.coroutines.Job;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

public final class CallbackHolder implements AuthUIControlClickListener,
        ActivityResultCallback,
        Observer,
        IPlayer.OnPreparedListener {

    public final int kind;
    /**
     * The screen or fragment the callbacks act on; its runtime type must match what the chosen
     * branch casts to, or the cast throws ClassCastException.
     */
    public final Object target;

    /**
     * granted is a Boolean, true when the user allowed the requested permission.
     */
    @Override
    public void onActivityResult(Object granted) {
        // Kind 10 goes to the note-publishing screen; every other kind falls to the avatar branch,
        // which expects the ChangeAvatarActivity given to the kind 15 constructor.
        switch (kind) {
            case 10: {
                final PublishNewSheetNoteActivity activity = (PublishNewSheetNoteActivity) target;
                Boolean grantedBool = (Boolean) granted;
                int i = PublishNewSheetNoteActivity.ZERO_CODE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullExpressionValue(grantedBool, "granted");
                if (grantedBool) {
                    // Recording starts only after permission is granted; the dialog hands a
                    // finished recording back to the activity through RecordingFinishedCallback.
                    RecordDialog dialog = new RecordDialog(activity);
                    dialog.callback = new RecordingFinishedCallback(activity);
                    dialog.show();
                } else {
                    String message = "录音功能需要开启录音权限，请授权后使用";
                    try {
                        if (!TextUtils.isEmpty(message)) {
                            // The toast is created once, with the application context rather than
                            // this activity; later calls reuse that instance and only set its text
                            // and duration.
                            if (ToastHolder.toast == null) {
                                ToastHolder.toast = Toast.makeText(MyApp.getInstance(), "", Toast.LENGTH_SHORT);
                            }
                            Toast toast = ToastHolder.toast;
                            Intrinsics.checkNotNull(toast);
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
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullExpressionValue(grantedBool, "granted");
                // Granted storage permission starts the avatar write; denial only shows a message.
                if (grantedBool) {
                    RequestWriteAvatarCoroutineKt.launchRequestWriteAvatar(activity);
                } else {
                    String message = "保存图片需要开启存储功能，请授权后使用";
                    try {
                        if (!TextUtils.isEmpty(message)) {
                            if (ToastHolder.toast == null) {
                                ToastHolder.toast = Toast.makeText(MyApp.getInstance(), "", Toast.LENGTH_SHORT);
                            }
                            Toast toast = ToastHolder.toast;
                            Intrinsics.checkNotNull(toast);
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
            // Kind 13 cancels the previous lookup job before launching a new one. Example: values
            // "gu" then "gui" in quick succession leave the "gu" task cancelled rather than racing
            // the newer one.
            case 13: {
                final AutoCompleteFragment fragment = (AutoCompleteFragment) target;
                String query = (String) string;
                kotlin.reflect.KProperty[] textStyleArr = AutoCompleteFragment.bindingProperties;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Job job = fragment.extraState;
                if (job != null) {
                    job.cancel(null);
                }
                Intrinsics.checkNotNullExpressionValue(query, "it");
                // The job runs in the fragment's lifecycle scope and is kept in extraState so the
                // next value can cancel it.
                fragment.extraState = kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(fragment), kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                        kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, cont) -> new AutoCompleteQueryTask(query, fragment).invoke(cont));
                break;
            }
            // Any other kind is treated as the search-result fragment from the kind 14
            // constructor. The new query is stored first, then the refresh layout's automatic
            // refresh is triggered.
            default: {
                final SearchResultFragment fragment = (SearchResultFragment) target;
                String query = (String) string;
                kotlin.reflect.KProperty[] textStyleArr = SearchResultFragment.properties;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(query, "it");
                fragment.query = query;
                fragment.getBinding().refreshLayout.autoRefresh();
                break;
            }
        }
    }

    /**
     * Ignores kind and always casts target to OneKeyLoginActivity, so the holder must have been
     * built with one.
     */
    @Override
    public void onClick(String eventType, Context context, String eventJson) {
        final OneKeyLoginActivity activity = (OneKeyLoginActivity) target;
        int i = OneKeyLoginActivity.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // A missing, empty or malformed eventJson leaves json empty, so optBoolean gives false and
        // optString gives "". Example: event "700002" with unparseable JSON counts as unchecked
        // and shows the message.
        JSONObject json = new JSONObject();
        try {
            if (!TextUtils.isEmpty(eventJson)) {
                json = new JSONObject(eventJson);
            }
        } catch (JSONException e) {
            json = new JSONObject();
        }
        if (eventType != null) {
            // Matches the code by hash and then confirms it with equals, because different strings
            // can share a hash. A null or unknown code does nothing.
            switch (eventType.hashCode()) {
                case 1620409945: {
                    if (!eventType.equals("700000")) break;
                    Timber.tag("OneKeyLoginActivity").i("点击了授权页默认返回按钮");
                    // The helper must already be set, or an uninitialized-property exception is
                    // thrown. The login page is quit before the activity finishes.
                    PhoneNumberAuthHelper helper = activity.phoneNumberAuthHelper;
                    if (helper == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("phoneNumberAuthHelper");
                        throw null;
                    } else {
                        helper.quitLoginPage();
                        activity.finish();
                    }
                    break;
                }
                // Codes 700001, 700003 and 700004 only log: the switch choice, the new checkbox
                // state, and the tapped agreement's name and url.
                case 1620409946: {
                    if (!eventType.equals("700001")) break;
                    Timber.tag("OneKeyLoginActivity").i("点击了授权页默认切换其他登录方式");
                    break;
                }
                case 1620409947: {
                    if (!eventType.equals("700002")) break;
                    // The message appears only when the click arrives with isChecked false or
                    // absent.
                    if (!json.optBoolean("isChecked")) {
                        String message = "同意服务条款才可以登录";
                        try {
                            if (!TextUtils.isEmpty(message)) {
                                if (ToastHolder.toast == null) {
                                        ToastHolder.toast = Toast.makeText(MyApp.getInstance(), "", Toast.LENGTH_SHORT);
                                }
                                Toast toast = ToastHolder.toast;
                                Intrinsics.checkNotNull(toast);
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
                    Timber.tag("OneKeyLoginActivity").d("checkbox状态变为" + json.optBoolean("isChecked"));
                    break;
                }
                case 1620409949: {
                    if (!eventType.equals("700004")) break;
                    Log.e("OneKeyLoginActivity", new StringBuilder("点击协议，name: ")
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
        Intrinsics.checkNotNullParameter(activity, "this$0");
        CustomPlayerView playerView = activity.getBinding().playerView;
        String cover = activity.getIntent().getStringExtra("cover");
        String uri = null;
        // A cover starting with "http" is used as is; anything else is a relative image name.
        // Example: "a1.jpg" becomes mediaBase() + "img/a1.jpg?th=m". With no extra, the cover is
        // set to null.
        if (cover != null) {
            if (!cover.startsWith("http")) {
                uri = ApiClient.mediaBase() + "img/" + cover + "?th=" + "m";
            } else {
                uri = cover;
            }
        }
        playerView.setCoverUri(uri);
        // Resumes at the "position" extra, 0 when absent. The long is narrowed to int, so values
        // past Integer.MAX_VALUE wrap.
        activity.getBinding().playerView.seekTo((int) activity.getIntent().getLongExtra("position", 0L));
        // Clearing the view's prepared listener means a later prepare of the same view does not
        // repeat the cover and seek.
        activity.getBinding().playerView.setOnPreparedListener(null);
    }

    /**
     * Each constructor stores its argument as target and fixes the kind that the callback methods
     * switch on.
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
}
