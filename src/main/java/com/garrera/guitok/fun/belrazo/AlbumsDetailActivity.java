/*
 * Shows one album's detail list as a vertical list mixing AlbumBean and BelraZoBean rows, loaded
 * by pull-to-refresh. A header strip sized to cover the status bar starts fully transparent. As
 * the list scrolls, the header fades in and the back icon and status bar style flip at half
 * opacity. scrollOffset builds up across scroll events and drives that fade. items and adapter are
 * the state handed to the AlbumsDetailActivity refreshData coroutine.
 */
package com.garrera.guitok.fun.belrazo;

import com.garrera.guitok.R;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.belrazo.async.AlbumsDetailRefreshTaskKt;
import app.adapters.AlbumListAdapter;
import app.adapters.BelraZoAdapter2;
import databinding.ActivityAlbumsDetailBinding;
import app.view.ClickAction;
import app.media.ScreenUtil;
import app.media.StatusBarUtil;

import com.garrera.guitok.base.BaseActivity;
import com.garrera.guitok.bean.AlbumBean;
import com.garrera.guitok.bean.BelraZoBean;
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
 * 歌单
 */
public final class AlbumsDetailActivity extends BaseActivity {

    public static final int initialPage = 0;
    // 纵向滚动的累计偏移量
    public int scrollOffset;
    // 标题栏透明度渐变的滚动距离
    public final int scrollThreshold;
    // 上一级页面传递过来的标识
    public String primaryKey = "";
    // 列表
    public final List<Object> items;
    // RecyclerView 适配器
    public final MultiTypeAdapter adapter;
    // ViewBinding 封装
    private final Lazy<ActivityAlbumsDetailBinding> binding;

    {
        // Instance initializers run before the constructor body, so these final fields are set
        // before onCreate. The binding itself is inflated only on first use.
        binding =
                LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewBindingInitializer<>(AlbumsDetailBindingInflater.INSTANCE, this));
        adapter = new MultiTypeAdapter();
        items = new ArrayList<>();
        // The header reaches alpha 1 after this many pixels of scroll. With a threshold of 390 px,
        // an offset of 195 px gives alpha 0.5.
        scrollThreshold = ScreenUtil.dpToPx(130f);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing "pk" extra falls back to "", so the refresh task never sees null.
        primaryKey = getIntent().getStringExtra("pk");
        if (primaryKey == null) {
            primaryKey = "";
        }
        setContentView(getBinding().getRoot());
        // 状态栏处理
        StatusBarUtil.applyTransparentStatusBar(this, getBinding().ivBack);
        // The header height is the status bar height plus album_header_height. The strip then
        // reaches under the transparent status bar as well as the title area.
        ViewGroup.LayoutParams lp = getBinding().svAlbumStroll.getLayoutParams();
        int statusBarHeight = StatusBarUtil.getStatusBarHeight(this);
        int headerHeight = ScreenUtil.getDimenPixelSize(R.dimen.album_header_height);
        lp.height = statusBarHeight + headerHeight;
        getBinding().svAlbumStroll.setLayoutParams(lp);
        // 页面布局文件对象
        ActivityAlbumsDetailBinding binding = getBinding();
        // 返回箭头的监听事件
        binding.ivBack.setOnClickListener(new ClickAction(this));
        // 顶部滚动区域 初始化透明度
        binding.svAlbumStroll.setAlpha(0f);
        // 初始化RecyclerView响应状态变化
        binding.rvCatalog.setLayoutManager(new LinearLayoutManager(this));
        // dy is signed, so scrolling back up lowers scrollOffset and fades the header out again.
        binding.rvCatalog.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // 累计偏移量
                scrollOffset += dy;
                // 按滚动距离控制透明度
                binding.svAlbumStroll.setAlpha((scrollOffset * 1f) / scrollThreshold);
                // Alpha is read back from the view just set. At or below 0.5 (offset no more than
                // half the threshold), the white arrow and light status bar mode are kept. Above
                // 0.5 they switch to dark mode and the black arrow.
                if (getBinding().svAlbumStroll.getAlpha() <= 0.5f) {
                    // 初始化状态刷新为之前的样式
                    binding.ivBack.setImageResource(R.mipmap.ic_back_white);
                    StatusBarUtil.setLightStatusBarMode(AlbumsDetailActivity.this);
                } else {
                    StatusBarUtil.setDarkStatusBarMode(AlbumsDetailActivity.this);
                    binding.ivBack.setImageResource(R.mipmap.ic_back_black);
                }
            }
        });
        // 下拉刷新监听
        binding.srlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            // The refresh coroutine runs on the lifecycle scope, so it is cancelled with the
            // activity.
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // 刷新逻辑
BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(AlbumsDetailActivity.this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, cont) -> AlbumsDetailRefreshTaskKt.refreshData(AlbumsDetailActivity.this, cont));
            }

            // Load-more is closed straight away; this page loads everything through refresh.
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // 不需要加载更多 直接关闭
                refreshLayout.finishLoadMore();
            }
        });
        // 注册适配器
        adapter.register(AlbumBean.class, new AlbumListAdapter());
        // Each row class needs a registered binder. Here AlbumBean rows use AlbumListAdapter and
        // BelraZoBean rows use BelraZoAdapter2.
        adapter.register(BelraZoBean.class, new BelraZoAdapter2());
        // RecyclerView绑定适配器
        binding.rvCatalog.setAdapter(adapter);
        // 这里触发下拉刷新
        binding.srlRefresh.autoRefresh();
    }

    /**
     * Lazy in NONE mode does no locking, so call this on the main thread. The first call inflates
     * the layout.
     */
    public final ActivityAlbumsDetailBinding getBinding() {
        return binding.getValue();
    }

}
