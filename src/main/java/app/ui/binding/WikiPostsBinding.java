/*
 * Holds the wiki posts row: an image, a text, a nested RecyclerView and three plain Views. The
 * constructor stores exactly what it is passed, and getRoot returns the ConstraintLayout root. The
 * nested RecyclerView still needs a layout manager and an adapter from the caller before it shows
 * anything.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** Views of item_wiki_posts. */
public final class WikiPostsBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView imageView;
    public final RecyclerView recyclerView;
    public final TextView textView;
    public final View viewBg;
    public final View secondView;
    public final View thirdView;

    public WikiPostsBinding(ConstraintLayout root, ImageView imageView, RecyclerView recyclerView, TextView textView, View viewBg, View secondView, View thirdView) {
        this.root = root;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.textView = textView;
        this.viewBg = viewBg;
        this.secondView = secondView;
        this.thirdView = thirdView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
