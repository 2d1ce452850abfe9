package app.search2;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.BelraZoAdapter;
import app.adapter.SearchHeaderAdapter;
import app.adapter.SearchTitleAdapter;
import app.base.LazyFragment;
import app.preview.CallbackHolder;
import app.preview.Intrinsics;
import app.search.SearchViewModel;
import app.ui.binding.RefreshListBinding;

import com.garrera.guitok.bean.BelraZoBean;
import com.garrera.guitok.fun.search.SearchActivity;
import com.garrera.guitok.helper.ViewBindingExtensions$Companion$FragmentBindingDelegate;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import jvm.Reflector;
import jvm.MutablePropertyReference;

import reflect.TextStyle;

import multitype.MultiTypeAdapter;

import refresh.RefreshLoadListener;

import refreshapi.RefreshContainer;

import core.LazyValue;

import scopes.AppScopes;
import coroutines.CoroutineLauncher;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Search result list of String titles, BelraZoBean items and a SearchEmptyState header. It
 * reads the same activity-scoped SearchViewModel as SearchRecommendFragment, whose history clicks
 * put text into the input.
 */
public final class SearchResultFragment extends LazyFragment {
    public static final TextStyle[] properties;
    public final ViewBindingExtensions$Companion$FragmentBindingDelegate bindingDelegate;
    public final MultiTypeAdapter adapter;
    public final List<Object> items;
    public final LazyValue viewModel;
    public String query;
    /**
     * Created once in the constructor and registered below as the binder for SearchEmptyState
     * items.
     */
    public SearchHeaderAdapter resultAdapter;

    public SearchResultFragment() {
        super(2131427480);
        SearchResultBinder binding = SearchResultBinder.INSTANCE;
        Intrinsics.requireNonNullParameter(this, "<this>");
        Intrinsics.requireNonNullParameter(binding, "bind");
        this.bindingDelegate = new ViewBindingExtensions$Companion$FragmentBindingDelegate<>(binding);
        this.adapter = new MultiTypeAdapter(null, 0, null, 7);
        this.items = new ArrayList<>();
        // Created lazily from the activity's store and factory, so the fragment must be attached
        // when it is first read.
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflector.getOrCreateKotlinClass(SearchViewModel.class), new SearchResultViewModelStoreProvider(this), new SearchResultViewModelFactoryProvider(this));
        this.query = "";
        this.resultAdapter = new SearchHeaderAdapter();
    }

    @Override // app.base.LazyFragment
    public void onFirstInit() {
        RefreshListBinding binding = getBinding();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.refreshLayout.z(new RefreshLoadListener() {
            @Override // refresh.RefreshLoadListener
            public void onLoadMore(RefreshContainer refreshLayout) {
                // Load-more fetches nothing here. It only calls back into the refresh layout.
                Intrinsics.requireNonNullParameter(refreshLayout, "refreshLayout");
                ((SmartRefreshLayout) refreshLayout).l();
            }

            @Override // refresh.RefreshLoadListener
            public void onRefresh(RefreshContainer refreshLayout) {
                Intrinsics.requireNonNullParameter(refreshLayout, "refreshLayout");
                SearchResultFragment searchResultFragment = SearchResultFragment.this;
                TextStyle[] fragmentProperties = SearchResultFragment.properties;
                Objects.requireNonNull(searchResultFragment);
                // The refresh runs SearchResultLoader in the fragment's lifecycle scope, and the
                // listener returns at once.
                CoroutineLauncher.launch(AppScopes.lifecycleScope(searchResultFragment), null, null, new SearchResultLoader(searchResultFragment, null), 3, null);
            }
        });
        this.adapter.register(String.class, new SearchTitleAdapter());
        this.adapter.register(BelraZoBean.class, new BelraZoAdapter(true));
        // The same resultAdapter instance made in the constructor is registered here.
        this.adapter.register(SearchActivity.SearchEmptyState.class, this.resultAdapter);
        getBinding().recyclerView.setAdapter(this.adapter);
        // The input hookup comes after this line, so the list and adapter are already in place
        // when it starts.
        getBinding().refreshLayout.k();
        ((SearchViewModel) this.viewModel.getValue()).getInputLiveData().d(this, new CallbackHolder(this));
    }

    public final RefreshListBinding getBinding() {
        return (RefreshListBinding) this.bindingDelegate.getValue(this, properties[0]);
    }

    static {
        TextStyle[] textStyleArr = new TextStyle[1];
        MutablePropertyReference property = new MutablePropertyReference(SearchResultFragment.class, "binding", "getBinding()Lcom/garrera/guitok/databinding/FragmentSearchResultBinding;", 0);
        Objects.requireNonNull(Reflector.factory);
        textStyleArr[0] = property;
        properties = textStyleArr;
    }
}
