package com.garrera.guitok.fun.belrazo;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;

import app.belrazo.async.AlbumListRefreshTask;
import app.adapters.AlbumCardAdapter;
import databinding.ActivityAlbumListBinding;
import app.view.ClickAction;

import com.garrera.guitok.base.BaseActivity;
import com.garrera.guitok.bean.AlbumBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import multitype.e_2;

import refresh.f_2;

import viewbinding.ActivityViewBindingLazy;

import v8.b_2;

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
    public final e_2 adapter = new e_2(null, 0, null, 7);
    // 上一级页面传递过来的标识
    public String primaryKey = "";
    // ViewBinding 封装
    public final b_2 binding =
            d.a_2.k(v8.c_2.NONE, new ActivityViewBindingLazy(AlbumListBindingInflater.INSTANCE, this));

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        primaryKey = getIntent().getStringExtra("pk");
        if (primaryKey == null) {
            primaryKey = "";
        }
        // 页面布局文件对象
        ActivityAlbumListBinding binding1 = (ActivityAlbumListBinding) binding.getValue();
        // 返回箭头的监听事件
        binding1.ivBack.setOnClickListener(new ClickAction(this));
        // 设置RecyclerView 网格样式的布局
        binding1.rvCatalog.setLayoutManager(new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
        // 下拉刷新监听
        binding1.srlRefresh.z(new f_2() {
            @Override
            public void b(k8.f_2 refreshLayout) {
                // 刷新逻辑
                w8.e_2.d(w1.b_2.m(AlbumListActivity.this), null, null,
                        new AlbumListRefreshTask(AlbumListActivity.this, null), 3, null);
            }

            @Override
            public void a(k8.f_2 refreshLayout) {
                // 不需要加载更多 直接关闭
                ((SmartRefreshLayout) refreshLayout).l();
            }
        });
        // 注册适配器
        adapter.d(AlbumBean.class, new AlbumCardAdapter());
        // RecyclerView绑定适配器
        binding1.rvCatalog.setAdapter(adapter);
        // 这里触发下拉刷新
        binding1.srlRefresh.k();
    }
}
