/*
 * Shows the collected sheets in a two-column grid inside a pull-to-refresh layout. onCreate wires
 * two header views to DeleteClickListener with codes 0 and 1 and registers BelraZoAdapter for
 * BelraZoBean items. It then calls autoRefresh, which leads to onRefresh; that resets pageIndex
 * and runs LoadSheetListTask against this activity. Load-more ends at once.
 */
package com.garrera.guitok.fun.user;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;

import com.garrera.guitok.base.BaseActivity;
import com.garrera.guitok.bean.BelraZoBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.adapters.BelraZoAdapter;
import app.avatar.DeleteClickListener;
import app.avatar.LoadSheetListTask;
import kotlin.jvm.internal.Intrinsics;
import app.ui.binding.RefreshListDetailBinding;

import kotlin.LazyKt;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.drakeet.multitype.MultiTypeAdapter;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import tools.ViewBindingInitializer;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;


/**
 * 我收藏的歌单列表
 */
public final class MyCollectSheetListActivity extends BaseActivity {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Built on the first getBinding call from MyCollectSheetBindingInflater through
     * ViewBindingInitializer, with no locking, so it must be read from one thread only.
     */
    public final Lazy binding = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewBindingInitializer(MyCollectSheetBindingInflater.INSTANCE, this));
    public int pageIndex;
    public int pageSize = 30;

    public final List<Object> sheetList = new ArrayList();
    public final MultiTypeAdapter adapter = new MultiTypeAdapter();
    public final BelraZoAdapter sheetItemBinder = new BelraZoAdapter();

    public final RefreshListDetailBinding getBinding() {
        return (RefreshListDetailBinding) this.binding.getValue();
    }


    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(getBinding().getRoot());


        getBinding().iuType.setOnClickListener(new DeleteClickListener(this,0));
        getBinding().tvDate.setOnClickListener(new DeleteClickListener(this,1));
        // Two spans; orientation 1 is vertical.
        getBinding().recyclerView.setLayoutManager(new GridLayoutManager(this, 2, 1, false));

        getBinding().refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Only closes the load-more indicator; no page is requested here.
                Intrinsics.checkNotNullParameter(refreshLayout, "refreshLayout");
                ((SmartRefreshLayout) refreshLayout).finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                Intrinsics.checkNotNullParameter(refreshLayout, "refreshLayout");
                // pageIndex goes back to 0 before the task is launched, so each pull-down starts
                // from index 0 again.
                pageIndex = 0;
                new LoadSheetListTask(MyCollectSheetListActivity.this).launchIn(MyCollectSheetListActivity.this);
            }
        });
        // MultiTypeAdapter chooses a binder by item class, so BelraZoBean items are drawn by this
        // binder.
        adapter.register(BelraZoBean.class, sheetItemBinder);
        getBinding().recyclerView.setAdapter(this.adapter);
        // Starts the first load through onRefresh as soon as the screen opens.
        getBinding().refreshLayout.autoRefresh();
    }

}
