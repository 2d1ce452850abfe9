/*
 * Holds one album row's views in final fields set once by the constructor: album and background
 * images, title and sheet count texts, and two mask views. getRoot returns the RelativeLayout
 * root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/** Views of item_album. */
public final class ItemAlbumBinding implements ViewBinding {
    public final RelativeLayout root;
    public final ImageView ivAlbum;
    public final ImageView ivBackground;
    public final TextView tvTitle;
    public final TextView tvSheetCount;
    public final View vBottomMask;
    public final View vMask;

    /**
     * The caller passes every view in this order. No lookup or null check happens here, so two
     * swapped ImageViews would bind silently.
     */
    public ItemAlbumBinding(RelativeLayout root, ImageView ivAlbum, ImageView ivBackground, TextView tvTitle, TextView tvSheetCount, View vBottomMask, View vMask) {
        this.root = root;
        this.ivAlbum = ivAlbum;
        this.ivBackground = ivBackground;
        this.tvTitle = tvTitle;
        this.tvSheetCount = tvSheetCount;
        this.vBottomMask = vBottomMask;
        this.vMask = vMask;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }
}
