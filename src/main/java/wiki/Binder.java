/*
 * Builds a FragmentWikiBinding from an inflated root view and is used as a one-argument Kotlin
 * function. It looks up the recycler view, refresh layout and two text views in turn and stops at
 * the first one that is missing. If all are present, it returns a binding whose root is the view
 * cast to ConstraintLayout. Otherwise it throws NullPointerException naming the missing view's
 * resource.
 */
package wiki;

import com.garrera.guitok.R;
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

public final class Binder extends FunctionReferenceImpl
        implements Function1 {
    public static final Binder INSTANCE = new Binder();

    public Binder() {
        // Kotlin function-reference metadata: arity 1 and the signature of
        // FragmentWikiBinding.bind.
        super(1, FragmentWikiBinding.class, "bind", "bind(Landroid/view/View;)Lcom/garrera/guitok/databinding/FragmentWikiBinding;", 0);
    }

    @Override
    public Object invoke(Object o) {
        View view = (View) o;
        Intrinsics.checkNotNullParameter(view, "p0");
        // id always holds the view currently being looked up; if the refresh layout is missing
        // after the recycler view was found, the message names the refresh layout's resource.
        int id = R.id.recyclerView;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerView);
        if (recyclerView != null) {
            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(view, R.id.refreshLayout);
            if (refreshLayout != null) {
                id = R.id.textView5;
                TextView firstTextView = (TextView) ViewBindings.findChildViewById(view, R.id.textView5);
                if (firstTextView != null) {
                    id = R.id.textView6;
                    TextView secondTextView = (TextView) ViewBindings.findChildViewById(view, R.id.textView6);
                    if (secondTextView != null) {
                        return new FragmentWikiBinding((ConstraintLayout) view, recyclerView, refreshLayout,
                                firstTextView, secondTextView);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
