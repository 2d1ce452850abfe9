/*
 * Ranking list screen that shows a vertical list of RankBean items drawn by RankDetailAdapter. The
 * list is filled by RankListRefreshCoroutineKt.refreshData, which receives the whole activity and
 * so its public items and adapter. Each pull-to-refresh launches that load in the lifecycle scope,
 * and autoRefresh starts the first one.
 */
package com.garrera.guitok.fun.belrazo;

import android.os.Bundle;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.drakeet.multitype.MultiTypeAdapter;
import com.garrera.guitok.base.BaseActivity;
import com.garrera.guitok.bean.RankBean;
import com.garrera.guitok.databinding.ActivityRankListBinding;

import java.util.ArrayList;
import java.util.List;

import app.adapters.RankDetailAdapter;
import app.belrazo.async.RankListRefreshCoroutineKt;
import app.view.ClickAction;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * 排行榜列表
 */
public final class RankListActivity extends BaseActivity {

    public static final int DEFAULT_PAGE = 0;
    public final List<Object> items = new ArrayList<>();
    public final MultiTypeAdapter adapter = new MultiTypeAdapter();
    /**
     * Inflation waits until onCreate reads this, since the layout inflater needs the activity's
     * context. NONE mode skips locking, so reads belong on the main thread.
     */
    public final Lazy<ActivityRankListBinding> bindingLazy =
            LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> ActivityRankListBinding.inflate(getLayoutInflater()));

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityRankListBinding binding = bindingLazy.getValue();
        setContentView(binding.getRoot());
        binding.ivBack.setOnClickListener(new ClickAction(this));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Only RankBean is registered, so the list may hold only RankBean items.
        adapter.register(RankBean.class, new RankDetailAdapter());
        binding.recyclerView.setAdapter(adapter);
        binding.refreshLayout.setOnRefreshListener(layout -> BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this),
                EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, cont) -> RankListRefreshCoroutineKt.refreshData(this, cont)));
        // This is placed after the listener is set, so the automatic refresh reaches it.
        binding.refreshLayout.autoRefresh();
    }
}
