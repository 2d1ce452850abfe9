/*
 * Binds the recommend fragment's root view to a RefreshListBinding, serving as the one-argument
 * Kotlin function that FragmentBindingDelegate calls. A RecyclerView and a SmartRefreshLayout must
 * both exist under fixed IDs, and if one is absent it throws, naming the first missing view.
 */
package app.search2;

import com.garrera.guitok.R;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import app.ui.binding.RefreshListBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBindings;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class SearchRecommendBinder extends FunctionReferenceImpl implements Function1 {
    /**
     * One shared instance; the super call records arity 1 and the bind signature, which Kotlin
     * uses to describe this function reference.
     */
    public static final SearchRecommendBinder INSTANCE = new SearchRecommendBinder();

    public SearchRecommendBinder() {
        super(1, RefreshListBinding.class, "bind", "bind(Landroid/view/View;)Lcom/garrera/guitok/databinding/FragmentSearchRecommendBinding;", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object o) {
        View p0 = (View) o;
        Intrinsics.checkNotNullParameter(p0, "p0");
        // i holds the ID currently being checked, so the exception names the missing view. If
        // recyclerView is found but refreshLayout is not, i is already refreshLayout's ID.
        int i = R.id.recyclerView;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(p0, R.id.recyclerView);
        if (recyclerView != null) {
            i = R.id.refreshLayout;
            SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(p0, R.id.refreshLayout);
            if (smartRefreshLayout != null) {
                // The root view itself is cast to ConstraintLayout, so a layout with any other
                // root type fails here with a ClassCastException.
                return new RefreshListBinding((ConstraintLayout) p0, recyclerView, smartRefreshLayout);
            }
        }
        String resourceName = p0.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
