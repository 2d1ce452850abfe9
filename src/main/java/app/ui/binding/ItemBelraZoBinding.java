/*
 * One class carries the views of two item layouts. inflate builds the sheet-row form by finding
 * its five children by id, while the public constructor wraps rank-card views that the caller has
 * already found. All fields are final and set once through the private constructor. The other
 * layout's fields stay null, so code must read only the group that matches how the binding was
 * made.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.garrera.guitok.R;

/**
 * Views of item_sheet_row (a sheet in a list: cover, video mark, name, clicks, collect) and of
 * item_rank_card (background, icon, sheet count); each fills the fields of its own layout.
 */
public final class ItemBelraZoBinding implements ViewBinding {
    public final RelativeLayout root;
    public final ImageView ivAvatar;
    public final ImageView ivHaveVideo;
    public final TextView tvHead;
    public final TextView tvClicks;
    public final TextView tvCollect;
    public final ImageView background;
    public final ImageView icon;
    public final TextView count;
    public final View viewBg;
    public final View viewBg2;

    /**
     * This is the one place where all eleven fields are assigned, and both ways of creating an
     * instance pass through it.
     */
    private ItemBelraZoBinding(RelativeLayout root, ImageView ivAvatar, ImageView ivHaveVideo, TextView tvHead, TextView tvClicks, TextView tvCollect,
                               ImageView background, ImageView icon, TextView count, View viewBg, View viewBg2) {
        this.root = root;
        this.ivAvatar = ivAvatar;
        this.ivHaveVideo = ivHaveVideo;
        this.tvHead = tvHead;
        this.tvClicks = tvClicks;
        this.tvCollect = tvCollect;
        this.background = background;
        this.icon = icon;
        this.count = count;
        this.viewBg = viewBg;
        this.viewBg2 = viewBg2;
    }

    /** item_rank_card */
    public ItemBelraZoBinding(RelativeLayout root, ImageView background, ImageView icon, TextView count, View viewBg, View viewBg2) {
        // The five sheet-row fields become null here.
        this(root, null, null, null, null, null, background, icon, count, viewBg, viewBg2);
    }

    /** item_sheet_row */
    public static ItemBelraZoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the layout params resolve, but the inflater does not attach the
        // view. The next line adds it to the parent only when the caller asks.
        View view = inflater.inflate(R.layout.item_sheet_row, parent, false);
        if (attachToParent) parent.addView(view);
        // The inflated root must be a RelativeLayout. The five rank-card fields are passed as
        // null.
        return new ItemBelraZoBinding((RelativeLayout) view, view.findViewById(R.id.ivAvatar), view.findViewById(R.id.ivHaveVideo),
                view.findViewById(R.id.tvHead), view.findViewById(R.id.tvClicks), view.findViewById(R.id.tvCollect), null, null, null, null, null);
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }
}
