/*
 * This holder is built from views passed in and looks nothing up itself.
 */
package databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** Views of activity_album_list (SHEETS), built by AlbumListBindingInflater. */
public final class ActivityAlbumListBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView ivBack;
    public final RecyclerView rvCatalog;
    public final SmartRefreshLayout srlRefresh;
    public final TextView tvTitle;
    /**
     * This is a second name for the refresh view, so code using either name acts on the same
     * SmartRefreshLayout.
     */
    public final SmartRefreshLayout refreshLayout;

    /**
     * Each argument is stored as given with no null checks, so a missing view shows up only where
     * it is used.
     */
    public ActivityAlbumListBinding(ConstraintLayout root, ImageView ivBack, RecyclerView rvCatalog, SmartRefreshLayout srlRefresh, TextView tvTitle) {
        this.root = root;
        this.ivBack = ivBack;
        this.rvCatalog = rvCatalog;
        this.srlRefresh = srlRefresh;
        this.tvTitle = tvTitle;
        this.refreshLayout = srlRefresh;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
