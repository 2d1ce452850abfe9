/*
 * Holder for the album detail views, filled from constructor arguments. Extra fields point to some
 * of the same objects under other names.
 */
package databinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** Views of activity_albums_detail (SHEETS), built by AlbumsDetailBindingInflater. */
public final class ActivityAlbumsDetailBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView ivBack;
    public final RecyclerView rvCatalog;
    public final SmartRefreshLayout srlRefresh;
    public final RelativeLayout svAlbumStroll;
    public final TextView tvTitle;
    // the names the album task uses for the same views
    public final TextView titleView;
    /**
     * This is the same object as srlRefresh, so refreshing through either name affects the one
     * view.
     */
    public final SmartRefreshLayout refreshLayout;

    /**
     * svAlbumStroll and ivBack are held under one name each, while tvTitle and srlRefresh get a
     * second name.
     */
    public ActivityAlbumsDetailBinding(ConstraintLayout root, ImageView ivBack, RecyclerView rvCatalog, SmartRefreshLayout srlRefresh,
                                       RelativeLayout svAlbumStroll, TextView tvTitle) {
        this.root = root;
        this.ivBack = ivBack;
        this.rvCatalog = rvCatalog;
        this.srlRefresh = srlRefresh;
        this.svAlbumStroll = svAlbumStroll;
        this.tvTitle = tvTitle;
        // The aliases are assigned from the same arguments, so they never differ from the
        // originals.
        this.titleView = tvTitle;
        this.refreshLayout = srlRefresh;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
