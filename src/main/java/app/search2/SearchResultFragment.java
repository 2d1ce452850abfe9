/*
 * Shows search results in a pull-to-refresh list of String titles, BelraZoBean items and the
 * empty-state header. onFirstInit sets up the list and registers its binders, then starts an
 * automatic refresh that runs SearchResultLoader in the fragment's lifecycle scope. Afterwards it
 * observes the view model's input text through CallbackHolder, so input written by the recommend
 * screen reaches this fragment.
 */
package app.search2;

import com.garrera.guitok.R;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.BelraZoAdapter;
import app.adapter.SearchHeaderAdapter;
import app.adapter.SearchTitleAdapter;
import app.base.LazyFragment;
import app.preview.CallbackHolder;
import kotlin.jvm.internal.Intrinsics;
import app.search.SearchViewModel;
import app.ui.binding.RefreshListBinding;

import com.garrera.guitok.bean.BelraZoBean;
import com.garrera.guitok.fun.search.SearchActivity;
import com.garrera.guitok.helper.ViewBindingExtensions.Companion.FragmentBindingDelegate;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.PropertyReference1Impl;

import kotlin.reflect.KProperty;

import com.drakeet.multitype.MultiTypeAdapter;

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
 * Search result list of String titles, BelraZoBean items and a SearchEmptyState header. It
 * reads the same activity-scoped SearchViewModel as SearchRecommendFragment, whose history clicks
 * put text into the input.
 */
public final class SearchResultFragment extends LazyFragment {
    /**
     * Delegated property metadata for binding, filled in the static initializer; index 0 goes to
     * bindingDelegate.getValue.
     */
    public static final KProperty[] properties;
    public final FragmentBindingDelegate bindingDelegate;
    public final MultiTypeAdapter adapter;
    public final List<Object> items;
    /**
     * Lazy; both providers call requireActivity, so it must not be read before the fragment is
     * attached.
     */
    public final Lazy viewModel;
    /**
     * Starts as an empty string rather than null.
     */
    public String query;
    /**
     * A single header adapter kept in a field and registered for SearchEmptyState.
     */
    public SearchHeaderAdapter resultAdapter;

    public SearchResultFragment() {
        super(R.layout.fragment_search_result);
        SearchResultBinder binding = SearchResultBinder.INSTANCE;
        Intrinsics.checkNotNullParameter(this, "<this>");
        Intrinsics.checkNotNullParameter(binding, "bind");
        this.bindingDelegate = new FragmentBindingDelegate<>(binding);
        this.adapter = new MultiTypeAdapter();
        this.items = new ArrayList<>();
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(SearchViewModel.class), new SearchResultViewModelStoreProvider(this), new SearchResultViewModelFactoryProvider(this));
        this.query = "";
        this.resultAdapter = new SearchHeaderAdapter();
    }

    @Override // app.base.LazyFragment
    public void onFirstInit() {
        RefreshListBinding binding = getBinding();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override // refresh.RefreshLoadListener
            public void onLoadMore(RefreshLayout refreshLayout) {
                Intrinsics.checkNotNullParameter(refreshLayout, "refreshLayout");
                // Load-more finishes immediately; results are not paged.
                refreshLayout.finishLoadMore();
            }

            @Override // refresh.RefreshLoadListener
            public void onRefresh(RefreshLayout refreshLayout) {
                Intrinsics.checkNotNullParameter(refreshLayout, "refreshLayout");
                SearchResultFragment searchResultFragment = SearchResultFragment.this;
                Objects.requireNonNull(searchResultFragment);
                // Unlike the recommend loader, SearchResultLoader.invoke also receives the
                // coroutine scope.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(searchResultFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new SearchResultLoader(searchResultFragment).invoke(scope, continuation));
            }
        });
        this.adapter.register(String.class, new SearchTitleAdapter());
        // Passes true where SearchRecommendFragment passes false to the same adapter type.
        this.adapter.register(BelraZoBean.class, new BelraZoAdapter(true));
        this.adapter.register(SearchActivity.SearchEmptyState.class, this.resultAdapter);
        getBinding().recyclerView.setAdapter(this.adapter);
        // autoRefresh runs before the input observer is added, so the first load does not wait for
        // input. The observer uses the fragment itself as lifecycle owner, so it gets updates only
        // while started and is removed on destroy.
        getBinding().refreshLayout.autoRefresh();
        ((SearchViewModel) this.viewModel.getValue()).getInputLiveData().observe(this, new CallbackHolder(this));
    }

    public final RefreshListBinding getBinding() {
        return (RefreshListBinding) this.bindingDelegate.getValue(this, properties[0]);
    }

    static {
        // Kotlin property reference for binding, passed as the KProperty argument to the delegate.
        KProperty[] delegatedProperties = new KProperty[1];
        PropertyReference1Impl property = new PropertyReference1Impl(SearchResultFragment.class, "binding", "getBinding()Lcom/garrera/guitok/databinding/FragmentSearchResultBinding;", 0);
        delegatedProperties[0] = property;
        properties = delegatedProperties;
    }
}
