/*
 * Holds the wiki tab's views as given by the caller: the list, its pull-to-refresh container and
 * two text views, with the ConstraintLayout as root.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** Views of fragment_wiki: the wiki list. */
public final class FragmentWikiBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;
    public final TextView textView5;
    public final TextView textView6;

    public FragmentWikiBinding(ConstraintLayout root, RecyclerView recyclerView, SmartRefreshLayout refreshLayout, TextView textView5, TextView textView6) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.textView5 = textView5;
        this.textView6 = textView6;
    }

    /**
     * Narrowing the return type to ConstraintLayout lets callers use the concrete root without a
     * cast while still satisfying ViewBinding.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
