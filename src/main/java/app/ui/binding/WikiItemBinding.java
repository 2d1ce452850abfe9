/*
 * Serves two wiki row layouts with one set of fields, and records in layoutType which layout the
 * views came from so code using it can branch. The constructor stores everything unchanged, taking
 * layoutType last. getRoot returns the LinearLayout root.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/** Views of item_wiki_bean (layoutType 0) and item_wiki_instrument (layoutType 1). */
public final class WikiItemBinding implements ViewBinding {
    public final int layoutType;
    public final LinearLayout root;
    public final ImageView ivArrow;
    public final ImageView ivCover;
    public final RelativeLayout rlBg;
    public final TextView tvContent;
    public final TextView tvInfo;

    public WikiItemBinding(LinearLayout root, ImageView ivArrow, ImageView ivCover, RelativeLayout rlBg, TextView tvContent, TextView tvInfo, int layoutType) {
        this.layoutType = layoutType;
        this.root = root;
        this.ivArrow = ivArrow;
        this.ivCover = ivCover;
        this.rlBg = rlBg;
        this.tvContent = tvContent;
        this.tvInfo = tvInfo;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
