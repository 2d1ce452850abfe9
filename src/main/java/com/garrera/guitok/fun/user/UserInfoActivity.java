/*
 * Shows the signed-in user's avatar, nickname and signature from UserManager and routes taps on
 * four views to UserInfoClickListener with indexes 0 to 3. refreshUi fills the views once in
 * onCreate. It runs again on every LoginEvent received while the activity is registered on the
 * default EventBus, between onCreate and onDestroy.
 */
package com.garrera.guitok.fun.user;

import com.garrera.guitok.R;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.avatar.UserInfoClickListener;
import app.avatar.UserManager;

import tools.ViewBindingInitializer;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.garrera.guitok.base.BaseActivity;
import com.garrera.guitok.bean.UserInfo;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import databinding.ActivityUserInfoBinding;

import app.event.LoginEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import kotlin.jvm.internal.Intrinsics;

import kotlin.LazyKt;

import app.media.CircleOutlineProvider;

public final class UserInfoActivity extends BaseActivity {
    public static final int INIT_STATE;
    /** The same dead value under the name the row listener reads. */
    public static final int ZERO = 0;
    /**
     * Built lazily without locking from UserInfoBindingInflater; the first getValue, in onCreate,
     * inflates the layout.
     */
    public final Lazy binding;

    static {
        INIT_STATE = 0;
    }

    public UserInfoActivity() {
        super();
        UserInfoBindingInflater inflater = UserInfoBindingInflater.INSTANCE;
        Intrinsics.checkNotNullParameter(this, "<this>");
        Intrinsics.checkNotNullParameter(inflater, "inflate");
        binding = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewBindingInitializer(inflater, this));
    }

    public final void refreshUi() {
        ActivityUserInfoBinding binding = (ActivityUserInfoBinding) this.binding.getValue();
        UserInfo info = UserManager.Companion.getInstance().getUserInfo();
        // Glide loads the avatar into ivHead, tied to this activity's lifecycle, and shows the
        // gray no-avatar image while loading and also when the load fails.
        Glide.with(this).load(info.getAvatar()).placeholder(R.mipmap.ic_no_avatar_gray).error(R.mipmap.ic_no_avatar_gray).into(binding.ivHead);
        binding.titleView.setText(info.getNick());
        TextView signatureView = binding.subtitleView;
        String signature = info.getSignature();
        // A missing signature is shown as empty text, while the nickname is set exactly as
        // returned.
        if (signature == null) {
            signature = "";
        }
        signatureView.setText(signature);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(((ActivityUserInfoBinding) this.binding.getValue()).getRoot());
        EventBus eventBus = EventBus.getDefault();
        // Registered before the first refreshUi, so a LoginEvent is handled from here until
        // onDestroy unregisters.
        eventBus.register(this);
        refreshUi();
        ActivityUserInfoBinding binding = (ActivityUserInfoBinding) this.binding.getValue();
        View view = binding.ivHead;
        Intrinsics.checkNotNullExpressionValue(view, "ivHead");
        // The outline from CircleOutlineProvider, combined with clipToOutline true, clips ivHead's
        // drawing to that outline.
        view.setOutlineProvider(new CircleOutlineProvider());
        view.setClipToOutline(true);
        view = binding.firstPanel;
        // Each listener receives this activity and its own index, from 0 through 3.
        view.setOnClickListener(new UserInfoClickListener(this, 0));
        view = binding.firstImageView;
        view.setOnClickListener(new UserInfoClickListener(this, 1));
        view = binding.secondPanel;
        view.setOnClickListener(new UserInfoClickListener(this, 2));
        view = binding.thirdPanel;
        view.setOnClickListener(new UserInfoClickListener(this, 3));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onMessageEvent(LoginEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        refreshUi();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus eventBus = EventBus.getDefault();
        eventBus.unregister(this);
    }

}
