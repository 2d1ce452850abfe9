/*
 * Shows the search recommendation screen, a pull-to-refresh list of search tabs, history entries
 * and BelraZoBean items. onFirstInit sets up the layout manager, the refresh and scroll listeners
 * and the item binders, then attaches the adapter and starts an automatic refresh. That refresh
 * launches SearchRecommendLoader in the fragment's lifecycle scope. Scrolling down and tapping a
 * history entry both write to the shared SearchViewModel.
 */
package app.search2;

import com.garrera.guitok.R;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.BelraZoAdapter;
import app.adapter.SearchHistoryAdapter;
import app.adapter.SearchTagAdapter;
import app.base.LazyFragment;
import kotlin.jvm.internal.Intrinsics;
import app.search.SearchViewModel;
import app.ui.binding.RefreshListBinding;

import com.garrera.guitok.bean.BelraZoBean;
import com.garrera.guitok.bean.SearchHistoryListBean;
import com.garrera.guitok.fun.search.SearchActivity;
import com.garrera.guitok.helper.ViewBindingExtensions.Companion.FragmentBindingDelegate;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.PropertyReference1Impl;

import kotlin.reflect.KProperty;

import com.drakeet.multitype.MultiTypeAdapter;

import util.ItemCallback;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import kotlin.Lazy;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * List of SearchTab, SearchHistoryListBean and BelraZoBean items. It shares one SearchViewModel
 * with SearchResultFragment through the activity's view model store.
 */
public final class SearchRecommendFragment extends LazyFragment {
    /**
     * Metadata for the delegated binding property, built in the static initializer. Index 0 is
     * passed to bindingDelegate.getValue.
     */
    public static final KProperty[] properties;
    /**
     * Produces the RefreshListBinding from the fragment's view through SearchRecommendBinder.
     */
    public final FragmentBindingDelegate bindingDelegate;
    public final MultiTypeAdapter adapter;
    public final List<Object> items;
    /**
     * Resolved on the first getValue call. Both providers call requireActivity, so reading it
     * before the fragment is attached throws IllegalStateException.
     */
    public final Lazy viewModel;

    public SearchRecommendFragment() {
        super(R.layout.fragment_search_recommend);
        SearchRecommendBinder binding = SearchRecommendBinder.INSTANCE;
        Intrinsics.checkNotNullParameter(this, "<this>");
        Intrinsics.checkNotNullParameter(binding, "bind");
        this.bindingDelegate = new FragmentBindingDelegate<>(binding);
        this.adapter = new MultiTypeAdapter();
        this.items = new ArrayList<>();
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(SearchViewModel.class), new SearchRecommendViewModelStoreProvider(this), new SearchRecommendViewModelFactoryProvider(this));
    }

    /**
     * Static accessor for the lazy view model, used by the anonymous listeners set up in
     * onFirstInit.
     */
    public static final SearchViewModel getViewModel(SearchRecommendFragment fragment) {
        return (SearchViewModel) fragment.viewModel.getValue();
    }

    @Override // app.base.LazyFragment
    public void onFirstInit() {
        RefreshListBinding binding = getBinding();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override // refresh.RefreshLoadListener
            public void onLoadMore(RefreshLayout refreshLayout) {
                Intrinsics.checkNotNullParameter(refreshLayout, "refreshLayout");
                // Load-more finishes at once, so this list never pages. Only pull-to-refresh
                // fetches data.
                refreshLayout.finishLoadMore();
            }

            @Override // refresh.RefreshLoadListener
            public void onRefresh(RefreshLayout refreshLayout) {
                Intrinsics.checkNotNullParameter(refreshLayout, "refreshLayout");
                SearchRecommendFragment searchRecommendFragment = SearchRecommendFragment.this;
                Objects.requireNonNull(searchRecommendFragment);
                // Each refresh starts a new SearchRecommendLoader coroutine in the fragment's
                // lifecycle scope, and that coroutine is cancelled when the fragment is destroyed.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(searchRecommendFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new SearchRecommendLoader(searchRecommendFragment).invoke(continuation));
            }
        });
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only a downward scroll of more than 10 pixels in one callback sets the state to
                // FALSE. A dy of 12 does, while a dy of 8 or any negative (upward) dy leaves it
                // unchanged.
                if (dy > 10) {
                    ((MutableLiveData) SearchRecommendFragment.getViewModel(SearchRecommendFragment.this).stateLiveData.getValue()).setValue(Boolean.FALSE);
                }
            }
        });
        // The binders are registered before setAdapter and autoRefresh, so every item type already
        // has a binder when the first load runs.
        this.adapter.register(SearchActivity.SearchTab.class, new SearchTagAdapter(new ClickDispatcher(this)));
        this.adapter.register(SearchHistoryListBean.class, new SearchHistoryAdapter(new ItemCallback() {
            @Override // callback.ItemCallback
            public void onClick(String string) {
                Intrinsics.checkNotNullParameter(string, "string");
                // state is set to 1 before the input value changes. LiveData calls observers
                // inside setValue, so observers of the input, such as SearchResultFragment's,
                // already see state 1.
                SearchRecommendFragment.getViewModel(SearchRecommendFragment.this).state = 1;
                SearchRecommendFragment.getViewModel(SearchRecommendFragment.this).getInputLiveData().setValue(string);
            }
        }));
        // Passes false here, where SearchResultFragment passes true to the same adapter type.
        this.adapter.register(BelraZoBean.class, new BelraZoAdapter(false));
        getBinding().recyclerView.setAdapter(this.adapter);
        // autoRefresh triggers onRefresh, so the first load runs without any pull from the user.
        getBinding().refreshLayout.autoRefresh();
    }

    public final RefreshListBinding getBinding() {
        return (RefreshListBinding) this.bindingDelegate.getValue(this, properties[0]);
    }

    static {
        // Kotlin property reference for binding; it serves as the KProperty argument to the
        // delegate.
        KProperty[] delegatedProperties = new KProperty[1];
        PropertyReference1Impl property = new PropertyReference1Impl(SearchRecommendFragment.class, "binding", "getBinding()Lcom/garrera/guitok/databinding/FragmentSearchRecommendBinding;", 0);
        delegatedProperties[0] = property;
        properties = delegatedProperties;
    }
}
