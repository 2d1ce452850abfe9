package wiki;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import databinding.FragmentWikiBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBindings;

/**
 * Builds FragmentWikiBinding from an inflated view. It looks up each required child and fails with
 * a resource name if one is missing.
 */
public final class Binder extends FunctionReferenceImpl
        implements Function1 {
    public static final Binder INSTANCE = new Binder();

    public Binder() {
        super(1, FragmentWikiBinding.class, "bind", "bind(Landroid/view/View;)Lcom/garrera/guitok/databinding/FragmentWikiBinding;", 0);
    }

    @Override
    public Object invoke(Object o) {
        View view = (View) o;
        Intrinsics.checkNotNullParameter(view, "p0");
        // id is set before each lookup, so the exception names the first view that was not found.
        int id = 2131231462;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131231462);
        if (recyclerView != null) {
            id = 2131231470;
            SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(view, 2131231470);
            if (refreshLayout != null) {
                id = 2131231645;
                TextView firstTextView = (TextView) ViewBindings.findChildViewById(view, 2131231645);
                if (firstTextView != null) {
                    id = 2131231646;
                    TextView secondTextView = (TextView) ViewBindings.findChildViewById(view, 2131231646);
                    if (secondTextView != null) {
                        // The root view must be a ConstraintLayout, or the cast throws.
                        return new FragmentWikiBinding((ConstraintLayout) view, recyclerView, refreshLayout,
                                firstTextView, secondTextView);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        // The lookups run in order, so only the first missing view is reported.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
