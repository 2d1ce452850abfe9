/*
 * Shows one note with its first-level comments and their replies in a MultiTypeAdapter list, with
 * a bottom input for sending. start passes the note pk as extra "pk". onCreate reads the pk, sets
 * the content view, registers one delegate per item class and triggers a refresh whose coroutine
 * receives this activity. The public getters expose the note pk, the reply target, the list, the
 * adapter, the draft and the loaded note to code holding the activity.
 */
package com.garrera.guitok.fun.belrazo;

import com.garrera.guitok.R;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.drakeet.multitype.MultiTypeAdapter;
import com.garrera.guitok.base.BaseActivity;
import com.garrera.guitok.bean.SheetNoteBean;
import com.garrera.guitok.bean.SheetNoteCommentBean;
import com.garrera.guitok.bean.SheetNoteDetailMoreCommentModel;
import com.garrera.guitok.bean.SheetNoteFirstCommentModel;
import com.garrera.guitok.databinding.ActivitySheetNoteDetailBinding;

import java.util.ArrayList;
import java.util.List;

import app.adapters.MoreCommentAdapter;
import app.adapters.NoteCommentAdapter;
import app.adapters.NoteFirstCommentAdapter;
import app.adapters.SheetNoteDelegate;
import app.belrazo.async.NoteDetailClickListener;
import app.belrazo.async.NoteDetailCoroutineKt;
import app.net.ApiClient;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * 笔记详情：笔记、一级评论及其回复，底部输入框回复笔记或所选评论
 */
public final class BelraZoNoteDetailActivity extends BaseActivity {

    public static void start(Activity activity, String notePk) {
        Intent intent = new Intent(activity, BelraZoNoteDetailActivity.class);
        intent.putExtra("pk", notePk);
        activity.startActivity(intent);
    }

    public static final int ZERO_CODE = 0;
    private String sheetPk = "";
    private final List<Object> items = new ArrayList<>();
    private final MultiTypeAdapter adapter = new MultiTypeAdapter();
    private final SheetNoteDelegate noteDelegate = new SheetNoteDelegate();
    /**
     * Mode NONE does no locking, so the binding must be used only from the main thread. The first
     * getBinding() inflates the layout with the activity's inflater.
     */
    private final Lazy<ActivitySheetNoteDetailBinding> binding =
            LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> ActivitySheetNoteDetailBinding.inflate(getLayoutInflater()));
    private SheetNoteBean sheetNoteBean = new SheetNoteBean();
    private String draftText = "";
    // 回复对象：默认回复笔记，点选一级评论后回复该评论
    private String replyPk = "";
    private boolean isReplying;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String pk = getIntent().getStringExtra("pk");
        sheetPk = pk == null ? "" : pk;
        // With no extra, both sheetPk and replyPk are empty strings.
        replyPk = sheetPk;
        ActivitySheetNoteDetailBinding binding = getBinding();
        setContentView(binding.getRoot());
        // Both clicks share one listener class, and the int tells it which view it serves: 0 for
        // back and 1 for send.
        binding.ivBack.setOnClickListener(new NoteDetailClickListener(this, 0));
        binding.tvSend.setOnClickListener(new NoteDetailClickListener(this, 1));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter.register(SheetNoteBean.class, noteDelegate);
        adapter.register(SheetNoteFirstCommentModel.class, new NoteFirstCommentAdapter(comment -> {
            // Tapping a first comment retargets the reply. For a comment with nick abc, the hint
            // becomes 回复 abc and replyPk becomes that comment's pk.
            isReplying = true;
            replyPk = comment.getPk();
            getBinding().etComment.setHint("回复 " + comment.getNick());
        }));
        adapter.register(SheetNoteCommentBean.class, new NoteCommentAdapter());
        adapter.register(SheetNoteDetailMoreCommentModel.class, new MoreCommentAdapter());
        binding.recyclerView.setAdapter(adapter);
        binding.refreshLayout.setOnRefreshListener(layout -> BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this),
                EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, cont) -> NoteDetailCoroutineKt.noteDetailCoroutine(scope, this, cont)));
        // autoRefresh fires the listener set just above. The coroutine runs in lifecycleScope and
        // is cancelled with the activity.
        binding.refreshLayout.autoRefresh();
    }

    public final void loadAvatar(String url) {
        // Null, empty and anything starting with http (https too) pass to Glide unchanged. Any
        // other value is treated as a media path: a.jpg becomes mediaBase() + "img/a.jpg?th=m".
        String avatar = TextUtils.isEmpty(url) || url.startsWith("http") ? url : ApiClient.mediaBase() + "img/" + url + "?th=m";
        Glide.with(this).load(avatar).circleCrop().placeholder(R.mipmap.ic_no_avatar_gray).error(R.mipmap.ic_no_avatar_gray).into(getBinding().ivAvatar);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the note delegate's player and clears the delegate's reference, so the released
        // player is not handed out again.
        if (noteDelegate.getPlayer() != null) {
            noteDelegate.getPlayer().release();
            noteDelegate.setPlayer(null);
        }
    }

    public final String getSheetPk() { return sheetPk; }

    public final List<Object> getItems() { return items; }

    public final MultiTypeAdapter getAdapter() { return adapter; }

    public final ActivitySheetNoteDetailBinding getBinding() { return binding.getValue(); }

    public final SheetNoteBean getSheetNoteBean() { return sheetNoteBean; }

    public final void setSheetNoteBean(SheetNoteBean bean) { sheetNoteBean = bean; }

    public final String getDraftText() { return draftText; }

    public final void setDraftText(String text) { draftText = text; }

    /**
     * Returns the note pk until a first comment is tapped, then that comment's pk.
     */
    public final String getReplyPk() { return replyPk; }

    public final boolean getIsReplying() { return isReplying; }
}
