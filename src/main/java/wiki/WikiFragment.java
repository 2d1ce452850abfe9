/*
 * Shows wiki content in a RecyclerView inside a SmartRefreshLayout. The view binding is created
 * lazily through a delegate that uses Binder. onFirstInit sets up the list, the refresh and
 * load-more listener and the item binders, then starts a refresh. Each refresh launches
 * LoadWikiTask in the fragment's lifecycle scope. Load-more is closed straight away, with no
 * paging.
 */
package wiki;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.base.LazyFragment;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import com.garrera.guitok.R;
import com.garrera.guitok.bean.WikiBean;
import com.garrera.guitok.bean.WikiBeanListModel;
import com.garrera.guitok.helper.ViewBindingExtensions.Companion.FragmentBindingDelegate;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import databinding.FragmentWikiBinding;

import app.wiki.TextAdapter;
import app.wiki.WikiInstrumentAdapter;
import app.wiki.WikiPostsAdapter;

import kotlin.jvm.internal.PropertyReference1Impl;

import androidx.lifecycle.LifecycleOwnerKt;

import com.drakeet.multitype.MultiTypeAdapter;

import kotlin.reflect.KProperty;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class WikiFragment extends LazyFragment {

    /**
     * KProperty handed to the binding delegate's getValue.
     */
    public static final KProperty[] $$delegatedProperties;

    public final FragmentBindingDelegate binding;
    public final MultiTypeAdapter adapter;
    public final List<Object> items;

    static {
        $$delegatedProperties = new KProperty[]{
                new PropertyReference1Impl(WikiFragment.class, "binding",
                        "getBinding()Lcom/garrera/guitok/databinding/FragmentWikiBinding;", 0)
        };
    }

    public WikiFragment() {
        super(R.layout.fragment_wiki);
        // The delegate binds the fragment's view with Binder.INSTANCE.
        this.binding = new FragmentBindingDelegate<>(Binder.INSTANCE);
        this.adapter = new MultiTypeAdapter();
        this.items = new ArrayList<>();
    }

    @Override
    public void onFirstInit() {
        this.getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The listener must be set before autoRefresh at the end of this method, so the refresh it
        // starts reaches onRefresh.
        this.getBinding().refreshLayout.setOnRefreshLoadMoreListener(
                new OnRefreshLoadMoreListener() {
                    @Override
                    public void onRefresh(RefreshLayout refreshLayout) {
                        Intrinsics.checkNotNullParameter(refreshLayout, "refreshLayout");
                        WikiFragment fragment = WikiFragment.this;
                        // reload the wiki content in the fragment's scope
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                (scope, continuation) -> new LoadWikiTask(fragment).invoke(continuation));
                    }

                    @Override
                    public void onLoadMore(RefreshLayout refreshLayout) {
                        Intrinsics.checkNotNullParameter(refreshLayout, "refreshLayout");
                        ((SmartRefreshLayout) refreshLayout).finishLoadMore();
                    }
                }
        );
        // MultiTypeAdapter chooses an item's binder by its class, so list items must be
        // WikiBeanListModel, String or WikiBean instances.
        this.adapter.register(WikiBeanListModel.class, new WikiPostsAdapter());
        this.adapter.register(String.class, new TextAdapter());
        this.adapter.register(WikiBean.class, new WikiInstrumentAdapter());
        this.getBinding().recyclerView.setAdapter(this.adapter);
        // Runs last so the layout manager, listener and adapter are all in place first.
        this.getBinding().refreshLayout.autoRefresh();
    }

    public final FragmentWikiBinding getBinding() {
        // Reads through the delegate on every call rather than caching the binding in a field.
        return (FragmentWikiBinding) this.binding.getValue(this, $$delegatedProperties[0]);
    }

}
