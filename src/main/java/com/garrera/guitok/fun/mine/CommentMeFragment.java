package com.garrera.guitok.fun.mine;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.garrera.guitok.bean.SheetNoteCommentMessageBean;
import com.garrera.guitok.helper.ViewBindingExtensions$Companion$FragmentBindingDelegate;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import multitype.MultiTypeAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import properties.PropertyDescriptor;

import reference.PropertyRef;
import reference.ReflectionRegistry;

import app.preview.CallbackHolder;
import app.preview.StringTemplates;
import app.preview.Intrinsics;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.base.LazyFragment;

import keyboard.KeyboardLayoutListener;
import keyboard.KeyboardListenerRegistrar;
import keyboard.KeyboardUnregistrar;

import databinding.FragmentCommentMeBinding;

import scopes.AppScopes;

import outline.CircleOutlineProvider;
import app.media.RoundOutlineProvider;

import refresh.RefreshLoadListener;

import refreshkit.RefreshHandle;

import helpers.ItemClickListener;

import app.mine.ui.SheetNoteCommentAdapter;
import app.mine.ui.MineAdapter;

import app.mine.NotesCommentListLoader;

import coroutines.Launcher;

import events.ReplyInputEvent;
import events.ReplySendEvent;

import app.view.ClickAction;

import text.StringExtensions;

/**
 * Lists comments and lets the user reply to one through an input box that appears when a comment
 * is tapped.
 */
public final class CommentMeFragment extends LazyFragment {
    public static final PropertyDescriptor[] delegatedProperties;
    public SheetNoteCommentMessageBean replyComment;
    public KeyboardUnregistrar keyBoardUnRegistrar;
    public final ViewBindingExtensions$Companion$FragmentBindingDelegate bindingDelegate;
    public final MultiTypeAdapter adapter;
    public final List<Object> items;

    static {
        // getBinding reads index 0 of this array, so the single entry must stay the binding
        // property.
        PropertyDescriptor[] properties = new PropertyDescriptor[1];
        PropertyRef bindingProperty = new PropertyRef(CommentMeFragment.class, "binding",
                "getBinding()Lcom/garrera/guitok/databinding/FragmentCommentMeBinding;", 0);
        Objects.requireNonNull(ReflectionRegistry.factory);
        properties[0] = bindingProperty;
        delegatedProperties = properties;
    }

    public CommentMeFragment() {
        super(2131427474);
        ViewBinder binder = ViewBinder.INSTANCE;
        Intrinsics.checkNotNullParameter(this, "<this>");
        Intrinsics.checkNotNullParameter(binder, "bind");
        this.bindingDelegate = new ViewBindingExtensions$Companion$FragmentBindingDelegate<>(binder);
        this.adapter = new MultiTypeAdapter(null, 0, null, 7);
        this.items = new ArrayList<>();
    }

    @Override
    public void onFirstInit() {
        this.getBinding().rvContent.setLayoutManager(new LinearLayoutManager(this.getActivity()));
        // A refresh launches a list load in this fragment's scope. Load-more starts no request.
        this.getBinding().refreshLayout.z(new RefreshLoadListener() {
            @Override
            public void onRefresh(RefreshHandle refreshLayout) {
                Intrinsics.checkNotNullParameter(refreshLayout, "refreshLayout");
                CommentMeFragment fragment = CommentMeFragment.this;
                Launcher.launch(AppScopes.scopeOf(fragment), null, null, new NotesCommentListLoader(fragment, null), 3, null);
            }

            @Override
            public void onLoadMore(RefreshHandle refreshLayout) {
                Intrinsics.checkNotNullParameter(refreshLayout, "refreshLayout");
                ((SmartRefreshLayout) refreshLayout).l();
            }
        });
        this.getBinding().btnSend.setOnClickListener(new ClickAction(this));

        // react to the soft keyboard showing and hiding
        Activity activity = this.getActivity();
        CallbackHolder keyboardVisibilityCallback = new CallbackHolder(this);
        Objects.requireNonNull(activity, "Parameter:activity must not be null");
        // Masking with 0xf0 keeps the adjust bits, and 0x30 (48) is SOFT_INPUT_ADJUST_NOTHING.
        // Keyboard detection relies on the window resizing, which that mode turns off, so it is
        // rejected up front.
        if ((activity.getWindow().getAttributes().softInputMode & 0xf0 & 0x30) == 48) {
            throw new IllegalArgumentException("Parameter:activity window SoftInputMethod is SOFT_INPUT_ADJUST_NOTHING. In this case window will not be resized");
        }
        Objects.requireNonNull(keyboardVisibilityCallback, "Parameter:listener must not be null");
        Intrinsics.checkNotNullParameter(activity, "activity");
        View content = activity.findViewById(android.R.id.content);
        Intrinsics.checkNotNullExpressionValue(content, "activity.findViewById(android.R.id.content)");
        // The listener goes on the root view so it sees layout changes of the whole window.
        View rootView = ((ViewGroup) content).getRootView();
        Intrinsics.checkNotNullExpressionValue(rootView, "getContentRoot(activity).rootView");
        KeyboardLayoutListener keyboardLayoutListener = new KeyboardLayoutListener(activity, keyboardVisibilityCallback);
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(keyboardLayoutListener);
        // Stored so onDestroyView can remove the keyboard listener.
        this.keyBoardUnRegistrar = new KeyboardListenerRegistrar(activity, keyboardLayoutListener);

        View rlInput = this.getBinding().rlInput;
        Intrinsics.checkNotNullExpressionValue(rlInput, "binding.rlInput");
        // The reply box stays hidden until a comment is tapped.
        rlInput.setVisibility(View.GONE);
        View ivHead = this.getBinding().ivHead;
        Intrinsics.checkNotNullExpressionValue(ivHead, "binding.ivHead");
        Intrinsics.checkNotNullParameter(ivHead, "<this>");
        // Clips the avatar to a circle.
        ivHead.setOutlineProvider(new CircleOutlineProvider());
        ivHead.setClipToOutline(true);
        View llInput = this.getBinding().llInput;
        Intrinsics.checkNotNullExpressionValue(llInput, "binding.llInput");
        Intrinsics.checkNotNullParameter(llInput, "<this>");
        llInput.setOutlineProvider(new RoundOutlineProvider(2131100159));
        llInput.setClipToOutline(true);
        this.adapter.register(SheetNoteCommentMessageBean.class, new SheetNoteCommentAdapter(new ItemClickListener() {
            @Override
            public void onItemClick(SheetNoteCommentMessageBean replyComment) {
                // open the reply box for the chosen comment
                CommentMeFragment fragment = CommentMeFragment.this;
                // The tapped comment becomes the reply target.
                fragment.replyComment = replyComment;
                View rlInput = fragment.getBinding().rlInput;
                Intrinsics.checkNotNullExpressionValue(rlInput, "binding.rlInput");
                rlInput.setVisibility(View.VISIBLE);
                // The input must be focusable before requestFocus can take focus.
                CommentMeFragment.this.getBinding().edInput.setFocusable(true);
                CommentMeFragment.this.getBinding().edInput.setFocusableInTouchMode(true);
                CommentMeFragment.this.getBinding().edInput.requestFocus();
                // The hint names the author of the comment being replied to.
                CommentMeFragment.this.getBinding().edInput.setHint((CharSequence)("\u56de\u590d" + replyComment.getNick() + "："));
                View edInput = CommentMeFragment.this.getBinding().edInput;
                if (edInput != null) {
                    // If the service is not an InputMethodManager, the keyboard is not shown.
                    Object systemService = edInput.getContext().getSystemService("input_method");
                    InputMethodManager manager;
                    if (systemService instanceof InputMethodManager) {
                        manager = (InputMethodManager) systemService;
                    } else {
                        manager = null;
                    }
                    if (manager != null) {
                        manager.showSoftInput(edInput, 0);
                    }
                }
                CommentMeFragment avatarOwner = CommentMeFragment.this;
                String avatar = replyComment.getAvatar();
                RequestManager requestManager = Glide.with(avatarOwner.getBinding().ivHead);
                Intrinsics.checkNotNullParameter(avatar, "<this>");
                // A non-empty avatar that does not start with "http" is treated as a relative
                // path. It gets the media host prefix plus "?th=m", so "a/b.jpg" becomes prefix +
                // "a/b.jpg?th=m". Full URLs and empty values pass through unchanged.
                String avatarUrl = !TextUtils.isEmpty(avatar) && !StringExtensions.startsWith(avatar, "http", false, 2)
                        ? StringTemplates.concat("https://media.app.example/img/", avatar, "?th=", "m") : avatar;
                ((RequestBuilder) ((RequestBuilder) requestManager.load(avatarUrl).k(2131558407))
                        .g(2131558407)).into(avatarOwner.getBinding().ivHead);
            }
        }));
        // ListState items render through MineAdapter, used for the empty-result row.
        this.adapter.register(ListState.class, new MineAdapter());
        // Both item types are registered before the adapter is attached.
        this.getBinding().rvContent.setAdapter(this.adapter);
        this.getBinding().refreshLayout.k();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onMessageEvent(ReplySendEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        throw null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onMessageEvent(ReplyInputEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        throw null;
    }

    public final FragmentCommentMeBinding getBinding() {
        // Resolved through the view-binding delegate using the descriptor built in the static
        // block.
        return (FragmentCommentMeBinding) this.bindingDelegate.getValue(this, CommentMeFragment.delegatedProperties[0]);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().l(this);
        KeyboardUnregistrar keyBoardUnRegistrar = this.keyBoardUnRegistrar;
        // If onFirstInit never ran, the unregistrar is unset and this throws.
        if (keyBoardUnRegistrar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("keyBoardUnRegistrar");
            throw null;
        }
        keyBoardUnRegistrar.unregister();
    }

    public enum ListState {
        EmptyResult
    }
}
