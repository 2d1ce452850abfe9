package com.garrera.guitok.fun.belrazo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.belrazo.async.SheetClickListener;
import app.belrazo.async.SheetDetailLoadTask;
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

import multitype.e_2;

import refresh.f_2;

import viewbinding.ActivityViewBindingLazy;

import v8.b_2;

import java.util.ArrayList;
import java.util.List;

/**
 * 歌谱列表
 */
public final class BelraZoDetailActivity extends BaseActivity {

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
    public final e_2 adapter;
    public final BelraZoDetailAdapter noteProvider;
    // ViewBinding 封装
    public final b_2 binding =
            d.a_2.k(v8.c_2.NONE, new ActivityViewBindingLazy(BelraZoDetailBindingInflater.INSTANCE, this));
    // 封装播放器相关操作
    public BelraZoDetailNoteDelegate audioHelper;

    {
        adapter = new e_2(null, 0, null, 7);
        items = new ArrayList<>();
        noteProvider = new BelraZoDetailAdapter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String stringExtra = getIntent().getStringExtra("pk");
        primaryKey = stringExtra == null ? "" : stringExtra;
        // 状态栏处理
        StatusBarUtil.setStatusBarColor2(this, ScreenUtil.getColor(2131034320), 0);
        // 页面布局文件对象
        ActivityMusicSheetDetailBinding binding = getBinding();
        // 返回箭头的监听事件
        binding.ivBack.setOnClickListener(new SheetClickListener(this, 0));
        binding.ivShare.setOnClickListener(WeChatShareClickListener.INSTANCE);
        // 初始化RecyclerView响应状态变化
        binding.rvCatalog.setLayoutManager(new LinearLayoutManager(this));
        // 下拉刷新监听
        binding.srlRefresh.z(new f_2() {
            @Override
            public void b(k8.f_2 refreshLayout) {
                // 刷新逻辑
                w8.e_2.d(w1.b_2.m(BelraZoDetailActivity.this), null, null,
                        new SheetDetailLoadTask(BelraZoDetailActivity.this, null), 3, null);
            }

            @Override
            public void a(k8.f_2 refreshLayout) {
                // 不需要加载更多 直接关闭
                ((SmartRefreshLayout) refreshLayout).l();
            }
        });
        // 注册歌谱详情适配器
        adapter.d(BelraZoDetailBean.class, noteProvider);
        // 注册歌谱适配器
        audioHelper = new BelraZoDetailNoteDelegate();
        adapter.d(SheetNoteBean.class, audioHelper);
        // RecyclerView绑定适配器
        getBinding().rvCatalog.setAdapter(adapter);
        // 这里触发下拉刷新
        getBinding().srlRefresh.k();
        // 监听生命周期状态
        Lifecycle lifecycle = getLifecycle();
        BelraZoDetailActivityObserver observer = new BelraZoDetailActivityObserver();
        observer.pk = primaryKey;
        lifecycle.a(observer);
    }

    public final ActivityResultLauncher<Intent> firstLauncher;
    public final ActivityResultLauncher<Intent> secondLauncher;

    {
        ActivityResultLauncher<Intent> register = this.registerForActivityResult(new c.d_2(), new SheetDetailResultCallback(this, 0));
        firstLauncher = register;
        ActivityResultLauncher<Intent> register2 = this.registerForActivityResult(new c.d_2(), new SheetDetailResultCallback(this, 1));
        secondLauncher = register2;
    }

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
            delegate.player = null;
        }
        this.audioHelper = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        BelraZoDetailNoteDelegate audio = audioHelper;
        if (audio == null) return;
        AudioWaveLayout waveLayout = audio.waveLayout;
        if (waveLayout != null) {
            // 关闭语音播放
            waveLayout.stop();
        }
    }

    public final ActivityMusicSheetDetailBinding getBinding() {
        return (ActivityMusicSheetDetailBinding) binding.getValue();
    }
}
