/*
 * Shows a three-column grid of album cards whose contents come from a pull-to-refresh loader.
 * onCreate reads the "pk" extra, inflates the layout through the lazy binding, and wires the back
 * arrow, the grid and the refresh listener. Refreshing runs AlbumListActivity's refreshData
 * coroutine on the activity's lifecycle scope and hands it this activity. The public items list
 * and adapter are the state shared with that coroutine. Load-more is ended at once, so the list is
 * only ever filled by refresh.
 */
package com.garrera.guitok.fun.belrazo;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;

import app.belrazo.async.AlbumListRefreshTaskKt;
import app.adapters.AlbumCardAdapter;
import databinding.ActivityAlbumListBinding;
import app.view.ClickAction;

import com.garrera.guitok.base.BaseActivity;
import com.garrera.guitok.bean.AlbumBean;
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
 * 目录列表
 */
public final class AlbumListActivity extends BaseActivity {

    public static final int initialPage = 0;
    // 目录列表
    public final List<Object> items = new ArrayList<>();
    // RecyclerView 适配器
    public final MultiTypeAdapter adapter = new MultiTypeAdapter();
    // 上一级页面传递过来的标识
    public String primaryKey = "";
    // ViewBinding 封装
    private final Lazy<ActivityAlbumListBinding> binding =
            LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewBindingInitializer<>(AlbumListBindingInflater.INSTANCE, this));

    /**
     * autoRefresh comes last so that the adapter is registered and attached before the refresh
     * callback can start loading data.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra becomes "", so primaryKey is never null for the refresh task that reads
        // it.
        primaryKey = getIntent().getStringExtra("pk");
        if (primaryKey == null) {
            primaryKey = "";
        }
        // 页面布局文件对象
        ActivityAlbumListBinding binding1 = getBinding();
        // The first getBinding call inflates the layout, and setContentView attaches that same
        // root.
        setContentView(binding1.getRoot());
        // 返回箭头的监听事件
        binding1.ivBack.setOnClickListener(new ClickAction(this));
        // 设置RecyclerView 网格样式的布局
        binding1.rvCatalog.setLayoutManager(new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
        // 下拉刷新监听
        binding1.srlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            // lifecycleScope cancels this coroutine when the activity is destroyed, so a refresh
            // still running then does not outlive the page.
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // 刷新逻辑
BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(AlbumListActivity.this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, cont) -> AlbumListRefreshTaskKt.refreshData(AlbumListActivity.this, cont));
            }

            // Calling finishLoadMore stops the footer's loading state; without it the load-more
            // indicator would stay visible.
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // 不需要加载更多 直接关闭
                refreshLayout.finishLoadMore();
            }
        });
        // 注册适配器
        adapter.register(AlbumBean.class, new AlbumCardAdapter());
        // RecyclerView绑定适配器
        binding1.rvCatalog.setAdapter(adapter);
        // 这里触发下拉刷新
        binding1.srlRefresh.autoRefresh();
    }

    /**
     * Lazy in NONE mode has no locking, so the first call must come from the main thread. Every
     * later call returns the same binding.
     */
    public final ActivityAlbumListBinding getBinding() {
        return binding.getValue();
    }
}
