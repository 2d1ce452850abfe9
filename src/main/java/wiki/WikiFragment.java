package wiki;

import androidx.recyclerview.widget.LinearLayoutManager;

import api.RefreshLayout;

import app.base.LazyFragment;

import collections.CollectionsKt;

import com.garrera.guitok.R;
import com.garrera.guitok.bean.WikiBean;
import com.garrera.guitok.bean.WikiBeanListModel;
import com.garrera.guitok.helper.ViewBindingExtensions$Companion$FragmentBindingDelegate;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import databinding.FragmentWikiBinding;

import app.wiki.TextAdapter;
import app.wiki.WikiInstrumentAdapter;
import app.wiki.WikiPostsAdapter;

import internal.PropertyReference1Impl;

import lifecycle.AppScopes;

import multitype.MultiTypeAdapter;

import reflect.KProperty;

import refresh.RefreshLoadListener;

import app.preview.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class WikiFragment extends LazyFragment {

    /**
     * Property metadata passed to the binding delegate on every getBinding call.
     */
    public static final KProperty[] $$delegatedProperties;

    public final ViewBindingExtensions$Companion$FragmentBindingDelegate binding;
    public final MultiTypeAdapter adapter;
    public final List<Object> items;

    static {
        $$delegatedProperties = new KProperty[]{
                new PropertyReference1Impl(WikiFragment.class, "binding",
                        "getBinding()Lcom/garrera/guitok/databinding/FragmentWikiBinding;", 0)
        };
    }

    public WikiFragment() {
        // The layout is inflated by the base class. The binding delegate builds
        // FragmentWikiBinding from it with Binder.
        super(R.layout.fragment_wiki);
        this.binding = new ViewBindingExtensions$Companion$FragmentBindingDelegate<>(Binder.INSTANCE);
        this.adapter = new MultiTypeAdapter(null, 0, null, 7);
        this.items = new ArrayList<>();
    }

    @Override
    public void onFirstInit() {
        this.getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Refresh reloads the whole list. Load-more is ended at once, so the footer never stays
        // spinning.
        this.getBinding().refreshLayout.setOnRefreshLoadMoreListener(
                new RefreshLoadListener() {
                    @Override
                    public void onRefresh(RefreshLayout refreshLayout) {
                        Intrinsics.requireNonNullParameter(refreshLayout, "refreshLayout");
                        WikiFragment fragment = WikiFragment.this;
                        // reload the wiki content in the fragment's scope
                        CollectionsKt.launch(AppScopes.lifecycleScope(fragment), null, null,
                                new LoadWikiTask(fragment, null), 3, null);
                    }

                    @Override
                    public void onLoadMore(RefreshLayout refreshLayout) {
                        Intrinsics.requireNonNullParameter(refreshLayout, "refreshLayout");
                        ((SmartRefreshLayout) refreshLayout).finishLoadMore();
                    }
                }
        );
        // Row types are mapped by item class. An item of an unregistered class has no binder.
        this.adapter.register(WikiBeanListModel.class, new WikiPostsAdapter());
        this.adapter.register(String.class, new TextAdapter());
        this.adapter.register(WikiBean.class, new WikiInstrumentAdapter());
        this.getBinding().recyclerView.setAdapter(this.adapter);
        // Starts the first load through onRefresh as soon as the views are set up.
        this.getBinding().refreshLayout.autoRefresh();
    }

    public final FragmentWikiBinding getBinding() {
        // Goes through the delegate each time, so call it only while the view exists.
        return (FragmentWikiBinding) this.binding.getValue(this, $$delegatedProperties[0]);
    }

}
