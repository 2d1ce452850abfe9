package app.mine;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.LazyFragment;
import app.mine.ui.SheetNoteLikeAdapter;
import app.ui.binding.CommentMeBinding;
import com.garrera.guitok.bean.SheetNoteLikeMessageBean;
import com.garrera.guitok.helper.ViewBindingExtensions$Companion$FragmentBindingDelegate;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import g9.l_2;
import h9.h_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows SheetNoteLikeMessageBean rows; data arrives only through the refresh callback wired in
 * onFirstInit.
 */
public final class CommentMeFragment extends LazyFragment {

    // multi-type adapter built with its default arguments
    public e4.e_2 adapter = new e4.e_2(null, 0, null, 7);
    public final List<Object> items = new ArrayList<>();

    public final ViewBindingExtensions$Companion$FragmentBindingDelegate bindingDelegate =
            new ViewBindingExtensions$Companion$FragmentBindingDelegate<>(CommentMeBindingFactory.INSTANCE);

    public final CommentMeBinding getBinding() {
        // The delegate resolves the binding against bindingProperties[0], the single entry
        // declared below.
        return (CommentMeBinding) bindingDelegate.getValue(this, bindingProperties[0]);
    }

    public static final m9.f_2[] bindingProperties = {
            new h9.l_2(CommentMeFragment.class, "binding",
                    "getBinding()Lcom/garrera/guitok/databinding/FragmentCommentMeBinding;", 0)
    };

    public CommentMeFragment() {
        super(2131427474);
    }

    @Override
    public void onFirstInit() {
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // A refresh reruns loadData; the other callback just hands back to the layout via l(), so
        // no further page is ever fetched.
        getBinding().refreshLayout.z(new n8.f_2() {
            @Override
            public void b(@NonNull k8.f_2 refreshLayout) {
                loadData();
            }

            @Override
            public void a(@NonNull k8.f_2 refreshLayout) {
                ((SmartRefreshLayout) refreshLayout).l();
            }
        });
        // Register the row type before attaching the adapter and before k() runs, so the first
        // bound rows find their delegate.
        adapter.d(SheetNoteLikeMessageBean.class, new SheetNoteLikeAdapter());
        getBinding().recyclerView.setAdapter(adapter);
        getBinding().refreshLayout.k();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    // starts SheetLoadTask as a coroutine bound to this fragment
    private void loadData() {
        w8.e_2
                .d(w1.b_2.m(this), null, null, new SheetLoadTask(this, null), 3, null);
    }

    public static final class CommentMeBindingFactory extends h_2 implements l_2 {

        public static final CommentMeBindingFactory INSTANCE = new CommentMeBindingFactory();

        public CommentMeBindingFactory() {
            super(1, CommentMeBinding.class, "bind",
                    "bind(Landroid/view/View;)Lcom/garrera/guitok/databinding/FragmentCommentMeBinding;",
                    0);
        }

        @Override
        public Object f(Object o) {
            // The argument must be the fragment's root View; anything else fails this cast.
            View view = (View) o;
            return CommentMeBinding.bind(view);
        }
    }
}
