/*
 * Shows one sheet's detail: a header row plus note rows, loaded by pull-to-refresh from
 * SheetDetailLoadTaskKt. start opens it with the sheet key in the "pk" extra, and onCreate reads
 * it back. The BelraZoDetailNoteDelegate registered for note rows is also kept as audioHelper.
 * onPause uses it to act on its wave layout, and onDestroy releases its player. Two result
 * launchers are registered while the activity is being built, and each feeds
 * SheetDetailResultCallback with its own index. A lifecycle observer is given the sheet key and
 * attached last in onCreate.
 */
package com.garrera.guitok.fun.belrazo;

import com.garrera.guitok.R;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.belrazo.async.SheetClickListener;
import app.belrazo.async.SheetDetailLoadTaskKt;
import app.belrazo.async.SheetDetailResultCallback;
import app.belrazo.async.WeChatShareClickListener;
import app.adapters.BelraZoDetailAdapter;
import databinding.ActivityMusicSheetDetailBinding;
import app.mine.ui.BelraZoDetailNoteDelegate;
import app.media.Player;
import app.media.ScreenUtil;
import app.media.StatusBarUtil;

import com.garrera.guitok.base.BaseActivity;
import com.garrera.guitok.bean.BelraZoDetailBean;
import com.garrera.guitok.bean.SheetNoteBean;
import com.garrera.guitok.widget.audiowave.AudioWaveLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.drakeet.multitype.MultiTypeAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import tools.ViewBindingInitializer;

import java.util.ArrayList;
import java.util.List;

/**
 * 歌谱列表
 */
public final class BelraZoDetailActivity extends BaseActivity {

    /**
     * The key is stored under "pk", the same name onCreate reads. A null pk ends up as "" on the
     * other side.
     */
    public static final void start(Activity context, String pk) {
        Intent intent = new Intent(context, BelraZoDetailActivity.class);
        intent.putExtra("pk", pk);
        context.startActivity(intent);
    }

    public boolean isActive;
    public static final int initialPage = 0;
    // 上一级页面传递过来的标识
    public String primaryKey = "";
    // 列表
    public final List<Object> items;
    // RecyclerView 适配器
    public final MultiTypeAdapter adapter;
    /**
     * One detail binder instance is made per activity and registered for BelraZoDetailBean rows.
     */
    public final BelraZoDetailAdapter noteProvider;
    // ViewBinding 封装
    private final Lazy<ActivityMusicSheetDetailBinding> binding =
            LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewBindingInitializer<>(BelraZoDetailBindingInflater.INSTANCE, this));
    // 封装播放器相关操作
    public BelraZoDetailNoteDelegate audioHelper;

    {
        // Runs at construction, before onCreate, so the adapter and binder exist before
        // registration.
        adapter = new MultiTypeAdapter();
        items = new ArrayList<>();
        noteProvider = new BelraZoDetailAdapter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String stringExtra = getIntent().getStringExtra("pk");
        // A missing extra becomes "". Both the load task and the observer then get a non-null key.
        primaryKey = stringExtra == null ? "" : stringExtra;
        setContentView(getBinding().getRoot());
        // 状态栏处理
        StatusBarUtil.setStatusBarColor2(this, ScreenUtil.getColor(R.color.status_bar_sheet_detail), 0);
        // 页面布局文件对象
        ActivityMusicSheetDetailBinding binding = getBinding();
        // 返回箭头的监听事件
        binding.ivBack.setOnClickListener(new SheetClickListener(this, 0));
        // The share button uses one shared listener instance rather than a new one per activity.
        binding.ivShare.setOnClickListener(WeChatShareClickListener.INSTANCE);
        // 初始化RecyclerView响应状态变化
        binding.rvCatalog.setLayoutManager(new LinearLayoutManager(this));
        // 下拉刷新监听
        binding.srlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // 刷新逻辑
BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(BelraZoDetailActivity.this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, cont) -> SheetDetailLoadTaskKt.getBelraZoDetailData(BelraZoDetailActivity.this, cont));
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // 不需要加载更多 直接关闭
                refreshLayout.finishLoadMore();
            }
        });
        // 注册歌谱详情适配器
        adapter.register(BelraZoDetailBean.class, noteProvider);
        // 注册歌谱适配器
        audioHelper = new BelraZoDetailNoteDelegate();
        // The same delegate object renders the note rows and is kept in audioHelper. That is how
        // onPause and onDestroy reach its player and wave layout.
        adapter.register(SheetNoteBean.class, audioHelper);
        // RecyclerView绑定适配器
        getBinding().rvCatalog.setAdapter(adapter);
        // 这里触发下拉刷新
        getBinding().srlRefresh.autoRefresh();
        // 监听生命周期状态
        Lifecycle lifecycle = getLifecycle();
        // setSheetPk runs after primaryKey is resolved, so the observer gets the final key, not
        // the field's default.
        BelraZoDetailActivityObserver observer = new BelraZoDetailActivityObserver();
        observer.setSheetPk(primaryKey);
        lifecycle.addObserver(observer);
    }

    /**
     * Both are set in an instance initializer. registerForActivityResult must be called before the
     * activity is started, and construction time meets that rule.
     */
    public final ActivityResultLauncher<Intent> firstLauncher;
    public final ActivityResultLauncher<Intent> secondLauncher;

    {
        // Both launchers use the StartActivityForResult contract. The callbacks differ only by
        // index: 0 for the first launcher, 1 for the second.
        ActivityResultLauncher<Intent> register = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new SheetDetailResultCallback(this, 0));
        firstLauncher = register;
        ActivityResultLauncher<Intent> register2 = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new SheetDetailResultCallback(this, 1));
        secondLauncher = register2;
    }

    /**
     * The player is released and cleared, then the delegate reference is dropped.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        BelraZoDetailNoteDelegate delegate = audioHelper;
        if (delegate != null) {
            Player player = delegate.player;
            if (player != null) {
                // 释放播放器资源
                player.release();
            }
            // Cleared whether or not a player existed, so the delegate never keeps a released
            // player.
            delegate.player = null;
        }
        this.audioHelper = null;
    }

    /**
     * If onDestroy already cleared audioHelper, or no wave layout is set, nothing happens.
     * Otherwise it calls performPlayClick on the wave layout, which the inline comment describes
     * as closing voice playback.
     */
    @Override
    public void onPause() {
        super.onPause();
        BelraZoDetailNoteDelegate audio = audioHelper;
        if (audio == null) return;
        AudioWaveLayout waveLayout = audio.waveLayout;
        if (waveLayout != null) {
            // 关闭语音播放
            waveLayout.performPlayClick();
        }
    }

    /**
     * Lazy in NONE mode has no synchronization, so use it from the main thread. The first call
     * inflates.
     */
    public final ActivityMusicSheetDetailBinding getBinding() {
        return binding.getValue();
    }
}
