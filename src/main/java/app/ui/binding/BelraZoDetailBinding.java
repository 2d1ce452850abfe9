/*
 * Holds the views of one sheet detail item in final fields filled once by the constructor: page
 * image and pager, page counter, video cover and container, and the action and notes texts. The
 * caller passes in views it has already found. getRoot returns the ConstraintLayout root for the
 * host to attach.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

/** Views of item_sheet_detail: the sheet pages, video and notes header of a sheet. */
public final class BelraZoDetailBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView imageView;
    public final ImageView ivVideoCover;
    public final RelativeLayout rlSheetContent;
    public final RelativeLayout rlVideo;
    public final TextView tvAction;
    public final TextView tvNotes;
    public final TextView tvPage;
    public final ViewPager2 pager;

    /**
     * Argument order matches field order. Swapping two views of the same type compiles but binds
     * the wrong view, since nothing here checks ids.
     */
    public BelraZoDetailBinding(ConstraintLayout root, ImageView imageView, ImageView ivVideoCover, RelativeLayout rlSheetContent, RelativeLayout rlVideo, TextView tvAction, TextView tvNotes, TextView tvPage, ViewPager2 pager) {
        this.root = root;
        this.imageView = imageView;
        this.ivVideoCover = ivVideoCover;
        this.rlSheetContent = rlSheetContent;
        this.rlVideo = rlVideo;
        this.tvAction = tvAction;
        this.tvNotes = tvNotes;
        this.tvPage = tvPage;
        this.pager = pager;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
