/*
 * Holds the mine page's LinearLayout root, its RecyclerView and the SmartRefreshLayout around it,
 * all passed in already found and kept in final fields. getRoot returns the root.
 */
package app.ui.binding;

import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** Views of fragment_mine. */
public final class MineBinding implements ViewBinding {
    public final LinearLayout root;
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;

    /**
     * No lookup happens here, so callers must pass the views of the right layout.
     */
    public MineBinding(LinearLayout root, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
