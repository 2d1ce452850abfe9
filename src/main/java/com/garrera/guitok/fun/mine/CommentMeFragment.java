/*
 * Shows a refreshable list of comment messages and lets the user reply to one through an input
 * bar. onFirstInit wires everything once: the RecyclerView with its MultiTypeAdapter, the refresh
 * layout whose refresh launches NotesCommentListLoader, the keyboard listener, and the item click
 * that opens the reply box. Clicking a comment stores it in replyComment, shows and focuses the
 * input, raises the keyboard and loads the author's avatar. Hiding the keyboard hides the input
 * again. onDestroyView drops the EventBus subscription and the keyboard listener.
 */
package com.garrera.guitok.fun.mine;

import com.garrera.guitok.R;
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
import com.drakeet.multitype.MultiTypeAdapter;
import com.garrera.guitok.helper.ViewBindingExtensions;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.base.LazyFragment;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.Unregistrar;

import databinding.FragmentCommentMeBinding;

import app.media.CircleOutlineProvider;
import app.media.RoundOutlineProvider;

import app.net.ApiClient;
import app.preview.ItemClickListener;

import app.mine.ui.SheetNoteCommentAdapter;
import app.mine.ui.MineAdapter;

import app.mine.NotesCommentListLoader;

import app.event.ReplyInputEvent;
import app.event.ReplySendEvent;

import app.view.ClickAction;

public final class CommentMeFragment extends LazyFragment {
    /**
     * Holds the KProperty for binding that getBinding passes to the delegate's getValue; it is
     * built once in the static block.
     */
    public static final KProperty[] delegatedProperties;
    /**
     * The comment chosen for a reply; it stays null until an item is clicked.
     */
    public SheetNoteCommentMessageBean replyComment;
    /**
     * Set only in onFirstInit; onDestroyView throws if it is still unset.
     */
    public Unregistrar keyBoardUnRegistrar;
    /**
     * Binds the fragment's view through ViewBinder.INSTANCE, that is
     * FragmentCommentMeBinding.bind.
     */
    public final ViewBindingExtensions.Companion.FragmentBindingDelegate bindingDelegate;
    public final MultiTypeAdapter adapter;
    public final List<Object> items;

    static {
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl bindingProperty = new PropertyReference1Impl(CommentMeFragment.class, "binding",
                "getBinding()Lcom/garrera/guitok/databinding/FragmentCommentMeBinding;", 0);
        properties[0] = bindingProperty;
        delegatedProperties = properties;
    }

    public CommentMeFragment() {
        super(R.layout.fragment_comment_me);
        ViewBinder binder = ViewBinder.INSTANCE;
        Intrinsics.checkNotNullParameter(this, "<this>");
        Intrinsics.checkNotNullParameter(binder, "bind");
        this.bindingDelegate = new ViewBindingExtensions.Companion.FragmentBindingDelegate<>(binder);
        this.adapter = new MultiTypeAdapter();
        this.items = new ArrayList<>();
    }

    @Override
    public void onFirstInit() {
        this.getBinding().rvContent.setLayoutManager(new LinearLayoutManager(this.getActivity()));
        // A refresh launches a list load in the scope of this fragment's view. Load-more starts no
        // request.
        this.getBinding().refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                Intrinsics.checkNotNullParameter(refreshLayout, "refreshLayout");
                CommentMeFragment fragment = CommentMeFragment.this;
                new NotesCommentListLoader(fragment).launchIn(fragment.getViewLifecycleOwner());
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                Intrinsics.checkNotNullParameter(refreshLayout, "refreshLayout");
                ((SmartRefreshLayout) refreshLayout).finishLoadMore();
            }
        });
        this.getBinding().btnSend.setOnClickListener(new ClickAction(this));

        // react to the soft keyboard showing and hiding
        Activity activity = this.getActivity();
        Objects.requireNonNull(activity, "Parameter:activity must not be null");
        // Masking with 0x30 keeps the adjust bits of softInputMode. A result of 0x30 (48) is
        // SOFT_INPUT_ADJUST_NOTHING, under which the window is not resized, so setup stops with an
        // exception before the listener is registered.
        if ((activity.getWindow().getAttributes().softInputMode & 0xf0 & 0x30) == 48) {
            throw new IllegalArgumentException("Parameter:activity window SoftInputMethod is SOFT_INPUT_ADJUST_NOTHING. In this case window will not be resized");
        }
        // Stored so onDestroyView can remove the keyboard listener. The reply box closes with the
        // keyboard.
        this.keyBoardUnRegistrar = KeyboardVisibilityEvent.INSTANCE.registerEventListener(activity, isOpen -> {
            if (!isOpen) getBinding().rlInput.setVisibility(View.GONE);
        });

        View rlInput = this.getBinding().rlInput;
        Intrinsics.checkNotNullExpressionValue(rlInput, "binding.rlInput");
        // The reply box starts hidden until a comment is clicked.
        rlInput.setVisibility(View.GONE);
        View ivHead = this.getBinding().ivHead;
        Intrinsics.checkNotNullExpressionValue(ivHead, "binding.ivHead");
        Intrinsics.checkNotNullParameter(ivHead, "<this>");
        // Clipping to a circular outline shows the avatar as a circle.
        ivHead.setOutlineProvider(new CircleOutlineProvider());
        ivHead.setClipToOutline(true);
        View llInput = this.getBinding().llInput;
        Intrinsics.checkNotNullExpressionValue(llInput, "binding.llInput");
        Intrinsics.checkNotNullParameter(llInput, "<this>");
        // The input background is clipped to corners of reply_input_radius.
        llInput.setOutlineProvider(new RoundOutlineProvider(R.dimen.reply_input_radius));
        llInput.setClipToOutline(true);
        // Comment beans render through SheetNoteCommentAdapter, and its click callback opens the
        // reply box.
        this.adapter.register(SheetNoteCommentMessageBean.class, new SheetNoteCommentAdapter(new ItemClickListener() {
            @Override
            public void onItemClick(SheetNoteCommentMessageBean replyComment) {
                // open the reply box for the chosen comment
                CommentMeFragment fragment = CommentMeFragment.this;
                fragment.replyComment = replyComment;
                View rlInput = fragment.getBinding().rlInput;
                Intrinsics.checkNotNullExpressionValue(rlInput, "binding.rlInput");
                rlInput.setVisibility(View.VISIBLE);
                // The field is made focusable before requestFocus, because requestFocus has no
                // effect on a view that cannot take focus.
                CommentMeFragment.this.getBinding().edInput.setFocusable(true);
                CommentMeFragment.this.getBinding().edInput.setFocusableInTouchMode(true);
                CommentMeFragment.this.getBinding().edInput.requestFocus();
                // The hint is a fixed prefix, then the comment author's nick, then a full-width
                // colon.
                CommentMeFragment.this.getBinding().edInput.setHint((CharSequence)("\u56de\u590d" + replyComment.getNick() + "："));
                View edInput = CommentMeFragment.this.getBinding().edInput;
                if (edInput != null) {
                    Object systemService = edInput.getContext().getSystemService("input_method");
                    InputMethodManager manager;
                    // instanceof also rejects null, so if the service is unavailable the keyboard
                    // is simply not shown.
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
                // A null avatar throws here, before any URL is built.
                Intrinsics.checkNotNullParameter(avatar, "<this>");
                // Relative paths are expanded against the media base with a size query. For
                // example, avatar "a.jpg" gives mediaBase() + "img/a.jpg?th=m". Empty values and
                // values starting with http are loaded unchanged.
                String avatarUrl = !TextUtils.isEmpty(avatar) && !avatar.startsWith("http")
                        ? ApiClient.mediaBase() + "img/" + avatar + "?th=" + "m" : avatar;
                // Shows the grey no-avatar image while loading and when loading fails.
                requestManager.load(avatarUrl).placeholder(R.mipmap.ic_no_avatar_gray).error(R.mipmap.ic_no_avatar_gray).into(avatarOwner.getBinding().ivHead);
            }
        }));
        // ListState items, of which EmptyResult is the only one, render through MineAdapter.
        this.adapter.register(ListState.class, new MineAdapter());
        this.getBinding().rvContent.setAdapter(this.adapter);
        // autoRefresh fires onRefresh above, so the first list load starts as soon as setup ends.
        this.getBinding().refreshLayout.autoRefresh();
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
        // Asks the delegate for the binding, passing this fragment and the property recorded in
        // delegatedProperties.
        return (FragmentCommentMeBinding) this.bindingDelegate.getValue(this, CommentMeFragment.delegatedProperties[0]);
    }

    @Override
    public void onDestroyView() {
        // Calls super first, then removes the EventBus subscription and the keyboard listener set
        // up in onFirstInit.
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        Unregistrar keyBoardUnRegistrar = this.keyBoardUnRegistrar;
        if (keyBoardUnRegistrar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("keyBoardUnRegistrar");
            throw null;
        }
        keyBoardUnRegistrar.unregister();
    }

    /**
     * Marker values placed in the list to show a list state.
     */
    public enum ListState {
        EmptyResult
    }
}
