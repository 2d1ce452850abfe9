package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/** Views of item_promotion (RelativeLayout root) and item_wiki_list (LinearLayout root), under the names both adapters read. */
public final class ItemBinding implements ViewBinding {
    public final View rootView;
    public final View ivCover;
    public final View rlBg;
    public final TextView tvDay;
    public final View tvDes;
    public final View tvTag;
    public final View tvTitle;

    /** item_promotion: picture, gift days, description, action button, title, background. */
    public ItemBinding(RelativeLayout rootView, ImageView ivCover, TextView tvDay, TextView tvDes, TextView tvTag, TextView tvTitle, View rlBg) {
        this.rootView = rootView;
        this.ivCover = ivCover;
        this.rlBg = rlBg;
        this.tvDay = tvDay;
        this.tvDes = tvDes;
        this.tvTag = tvTag;
        this.tvTitle = tvTitle;
    }

    /** item_wiki_list: first picture, cover, background, head, instrument/kind, tags. */
    public ItemBinding(LinearLayout rootView, ImageView ivArrow, ImageView ivCover, RelativeLayout rlBg, TextView tvDay, TextView tvDes, TextView tvTag) {
        this.rootView = rootView;
        this.ivCover = ivCover;
        this.rlBg = rlBg;
        this.tvDay = tvDay;
        this.tvDes = tvDes;
        this.tvTag = tvTag;
        this.tvTitle = null;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
