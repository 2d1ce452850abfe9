/*
 * Lets an adapter treat two album layouts alike. The caller passes the four views it found plus
 * layoutType, and each field is set once.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/** Views of item_album_card (layoutType 0) and item_album_grid (layoutType 1): the same four views. */
public final class ItemAlbumCardBinding implements ViewBinding {
    /**
     * Lets code that holds only the binding tell which layout it wraps. Values other than 0 and 1
     * are stored unchecked.
     */
    public final int layoutType;
    public final RelativeLayout root;
    public final ImageView iv;
    public final ImageView ivPalette;
    public final TextView tvSheetCount;
    public final TextView tvTitle;

    public ItemAlbumCardBinding(RelativeLayout root, ImageView iv, ImageView ivPalette, TextView tvSheetCount, TextView tvTitle, int layoutType) {
        this.layoutType = layoutType;
        this.root = root;
        this.iv = iv;
        this.ivPalette = ivPalette;
        this.tvSheetCount = tvSheetCount;
        this.tvTitle = tvTitle;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }
}
