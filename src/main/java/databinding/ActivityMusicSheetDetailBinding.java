/*
 * Holder for the music sheet detail views, taken as constructor arguments, with aliases so one
 * view can be reached under several names.
 */
package databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** Views of activity_music_sheet_detail (SHEETS), built by BelraZoDetailBindingInflater; ivScheme is the collect button. */
public final class ActivityMusicSheetDetailBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView ivBack;
    public final ImageView ivScheme;
    public final ImageView ivShare;
    public final RecyclerView rvCatalog;
    public final SmartRefreshLayout srlRefresh;
    public final TextView tvTitle;
    // the names the sheet tasks use for the same views
    public final ImageView collectButton, ivCollect;
    public final TextView titleView;
    public final SmartRefreshLayout refreshLayout;

    /**
     * ivShare and rvCatalog have no alias, and each argument is stored as given.
     */
    public ActivityMusicSheetDetailBinding(ConstraintLayout root, ImageView ivBack, ImageView ivScheme, ImageView ivShare,
                                           RecyclerView rvCatalog, SmartRefreshLayout srlRefresh, TextView tvTitle) {
        this.root = root;
        this.ivBack = ivBack;
        this.ivScheme = ivScheme;
        this.ivShare = ivShare;
        this.rvCatalog = rvCatalog;
        this.srlRefresh = srlRefresh;
        this.tvTitle = tvTitle;
        // collectButton, ivCollect and ivScheme are the same ImageView, so an image change made
        // through any of these names shows on the one view.
        this.collectButton = ivScheme;
        this.ivCollect = ivScheme;
        // titleView and refreshLayout are the same objects as tvTitle and srlRefresh.
        this.titleView = tvTitle;
        this.refreshLayout = srlRefresh;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
