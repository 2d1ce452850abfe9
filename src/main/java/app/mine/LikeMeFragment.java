/*
 * Shows a pull-to-refresh list of like messages on sheet notes, set up once in onFirstInit when
 * LazyFragment calls it. onFirstInit wires the RecyclerView and the refresh listener, then calls
 * autoRefresh, which leads through onRefresh to loadData, which starts NotesLikeListLoader. The
 * view binding is obtained lazily through a delegate that uses CommentMeBindingFactory to call
 * CommentMeBinding.bind on the fragment's view.
 */
package app.mine;

import com.garrera.guitok.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.LazyFragment;
import app.mine.ui.SheetNoteLikeAdapter;
import app.ui.binding.CommentMeBinding;
import com.drakeet.multitype.MultiTypeAdapter;
import com.garrera.guitok.bean.SheetNoteLikeMessageBean;
import com.garrera.guitok.helper.ViewBindingExtensions;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;

import java.util.ArrayList;
import java.util.List;

public final class LikeMeFragment extends LazyFragment {

    // multi-type adapter built with its default arguments
    public MultiTypeAdapter adapter = new MultiTypeAdapter();
    public final List<Object> items = new ArrayList<>();

    /**
     * Each getBinding call goes through this delegate, passing bindingProperties[0] as the
     * property reference.
     */
    public final ViewBindingExtensions.Companion.FragmentBindingDelegate bindingDelegate =
            new ViewBindingExtensions.Companion.FragmentBindingDelegate<>(CommentMeBindingFactory.INSTANCE);

    public final CommentMeBinding getBinding() {
        // The cast holds because the factory behind the delegate returns what
        // CommentMeBinding.bind produces.
        return (CommentMeBinding) bindingDelegate.getValue(this, bindingProperties[0]);
    }

    /**
     * Holds a single entry, read as index 0 by getBinding.
     */
    public static final KProperty[] bindingProperties = {
            new PropertyReference1Impl(LikeMeFragment.class, "binding",
                    "getBinding()Lcom/garrera/guitok/databinding/FragmentCommentMeBinding;", 0)
    };

    public LikeMeFragment() {
        // The layout resource is handed to LazyFragment, so this class never inflates a view
        // itself.
        super(R.layout.fragment_comment_me);
    }

    @Override
    public void onFirstInit() {
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // A refresh reruns loadData; the other callback just hands back to the layout via finishLoadMore(), so
        // no further page is ever fetched.
        getBinding().refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                ((SmartRefreshLayout) refreshLayout).finishLoadMore();
            }
        });
        // Register the row type before attaching the adapter and before autoRefresh() loads data, so the first
        // bound rows find their delegate.
        adapter.register(SheetNoteLikeMessageBean.class, new SheetNoteLikeAdapter());
        getBinding().recyclerView.setAdapter(adapter);
        // autoRefresh fires onRefresh on the listener set above, so the first load comes from
        // loadData.
        getBinding().refreshLayout.autoRefresh();
    }

    @Override
    public void onDestroyView() {
        // Only defers to the superclass; this fragment releases nothing of its own.
        super.onDestroyView();
    }

    // starts NotesLikeListLoader as a coroutine bound to this fragment's view
    private void loadData() {
        // getViewLifecycleOwner throws if there is no view, which cannot happen here because
        // loadData is only reached from onRefresh after onFirstInit has set up the view.
        new NotesLikeListLoader(this).launchIn(getViewLifecycleOwner());
    }

    /**
     * Kotlin function reference of arity one whose invoke turns a root View into the binding.
     */
    public static final class CommentMeBindingFactory extends FunctionReferenceImpl implements Function1 {

        /**
         * One shared instance, given to every delegate that this class creates.
         */
        public static final CommentMeBindingFactory INSTANCE = new CommentMeBindingFactory();

        public CommentMeBindingFactory() {
            super(1, CommentMeBinding.class, "bind",
                    "bind(Landroid/view/View;)Lcom/garrera/guitok/databinding/FragmentCommentMeBinding;",
                    0);
        }

        @Override
        public Object invoke(Object o) {
            // A non-View argument fails here with ClassCastException.
            View view = (View) o;
            return CommentMeBinding.bind(view);
        }
    }
}
