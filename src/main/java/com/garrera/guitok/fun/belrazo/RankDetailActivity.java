/*
 * Ranking detail screen for one ranking kind, opened through start. onCreate reads the kind from
 * the intent and sets up a list whose adapter draws RankBean items as cards and BelraZoBean items
 * as sheet rows. Each pull-to-refresh launches refreshData with the whole activity, so that call
 * can reach its public kind, items and adapter. autoRefresh at the end sends the first load
 * through that same refresh path.
 */
package com.garrera.guitok.fun.belrazo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.drakeet.multitype.MultiTypeAdapter;
import com.garrera.guitok.base.BaseActivity;
import com.garrera.guitok.bean.BelraZoBean;
import com.garrera.guitok.bean.RankBean;
import com.garrera.guitok.databinding.ActivityRankDetailBinding;

import java.util.ArrayList;
import java.util.List;

import app.adapters.BelraZoAdapter2;
import app.adapters.RankCardAdapter;
import app.belrazo.async.RankDetailRefreshCoroutineKt;
import app.view.ClickAction;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * 排行榜详情：榜单卡片在前，曲谱在后
 */
public final class RankDetailActivity extends BaseActivity {

    public static void start(Activity activity, int kind) {
        Intent intent = new Intent(activity, RankDetailActivity.class);
        // The extra key must match the one onCreate reads back.
        intent.putExtra("kind", kind);
        activity.startActivity(intent);
    }

    public static final int DEFAULT_PAGE = 0;
    public int kind;
    public final List<Object> items = new ArrayList<>();
    public final MultiTypeAdapter adapter = new MultiTypeAdapter();
    private final Lazy<ActivityRankDetailBinding> bindingLazy =
            LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> ActivityRankDetailBinding.inflate(getLayoutInflater()));

    public final ActivityRankDetailBinding getBinding() {
        return bindingLazy.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra falls back to kind 0.
        kind = getIntent().getIntExtra("kind", 0);
        ActivityRankDetailBinding binding = getBinding();
        setContentView(binding.getRoot());
        binding.ivBack.setOnClickListener(new ClickAction(this));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Binders are chosen by item class, so an item of any other class in the list has no
        // registered binder.
        adapter.register(RankBean.class, new RankCardAdapter());
        adapter.register(BelraZoBean.class, new BelraZoAdapter2());
        binding.recyclerView.setAdapter(adapter);
        // Each pull starts a coroutine in the lifecycle scope, so the coroutine is cancelled when
        // the activity is destroyed.
        binding.refreshLayout.setOnRefreshListener(layout -> BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this),
                EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, cont) -> RankDetailRefreshCoroutineKt.refreshData(this, cont)));
        // This must follow setOnRefreshListener: it plays the refresh animation and calls that
        // listener, which does the first load.
        binding.refreshLayout.autoRefresh();
    }
}
