/*
 * Shows the sheet library tab as one RecyclerView fed by a MultiTypeAdapter, where section
 * headers, rank lists, album lists and sheet entries each get their own delegate by class.
 * onFirstInit wires search, the list and pull-to-refresh, then starts a refresh whose coroutine
 * receives this fragment. items and the adapters are public fields, so code given the fragment can
 * reach them.
 */
package com.garrera.guitok.fun.belrazo;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.drakeet.multitype.MultiTypeAdapter;
import com.garrera.guitok.R;
import com.garrera.guitok.bean.BelraZoBean;
import com.garrera.guitok.bean.BelraZoRootBeanAlbumListModel;
import com.garrera.guitok.bean.RankBeanListModel;
import com.garrera.guitok.databinding.FragmentBelrazoBinding;

import java.util.ArrayList;
import java.util.List;

import app.adapters.AlbumListAdapter2;
import app.adapters.BelraZoAdapter2;
import app.adapters.BelraZoAdapter3;
import app.adapters.RankListAdapter;
import app.base.LazyFragment;
import app.belrazo.async.RefreshDataCoroutineKt;
import app.view.ClickAction;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * 谱库：排行榜、专辑、最新曲谱
 */
public final class BelraZoFragment extends LazyFragment {

    /**
     * Holds one Kotlin property reference for binding with its getter's JVM descriptor. Renaming
     * getBinding or changing its return type leaves this string stale.
     */
    public static final KProperty[] PROPERTIES = {
            new PropertyReference1Impl(BelraZoFragment.class, "binding",
                    "getBinding()Lcom/garrera/guitok/databinding/FragmentBelrazoBinding;", 0)
    };

    // 列表分组标题；ordinal 0 打开排行榜列表，1 打开专辑列表
    public enum SheetType {
        /**
         * Rank and Section are highlighted and New is not. Ordinals follow declaration order, so
         * reordering the constants changes which list each one opens.
         */
        Rank("排行榜", true),
        Section("精选专辑", true),
        New("最新曲谱", false);

        public final String label;
        public final boolean highlighted;

        SheetType(String label, boolean highlighted) {
            this.label = label;
            this.highlighted = highlighted;
        }
    }

    public final List<Object> items = new ArrayList<>();
    public final MultiTypeAdapter mAdapter = new MultiTypeAdapter();
    public final BelraZoAdapter3 mSectionAdapter = new BelraZoAdapter3();

    public BelraZoFragment() {
        super(R.layout.fragment_belrazo);
    }

    public final FragmentBelrazoBinding getBinding() {
        // Each call binds anew on requireView(), repeating every lookup, and throws
        // IllegalStateException when the fragment has no view. Keep the result in a local, as
        // onFirstInit does.
        return FragmentBelrazoBinding.bind(requireView());
    }

    @Override
    public void onFirstInit() {
        FragmentBelrazoBinding binding = getBinding();
        binding.ivSearch.setOnClickListener(new ClickAction(this));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Every delegate is registered before setAdapter and before any refresh, because
        // MultiTypeAdapter needs a delegate for each item class it shows.
        mAdapter.register(SheetType.class, mSectionAdapter);
        mAdapter.register(RankBeanListModel.class, new RankListAdapter());
        mAdapter.register(BelraZoRootBeanAlbumListModel.class, new AlbumListAdapter2());
        mAdapter.register(BelraZoBean.class, new BelraZoAdapter2());
        binding.recyclerView.setAdapter(mAdapter);
        // 下拉刷新
        binding.refreshLayout.setOnRefreshListener(layout -> BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this),
                EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, cont) -> RefreshDataCoroutineKt.refreshDataCoroutine(this, cont)));
        // autoRefresh fires the listener set above, so the listener must exist before this call.
        // The coroutine runs in the fragment's lifecycleScope and is cancelled when the fragment
        // is destroyed.
        binding.refreshLayout.autoRefresh();
    }
}
