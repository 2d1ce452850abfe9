/*
 * Keeps the search screen's views: the input row with its EditText and clear icon, the back, head
 * and cancel controls, and a FrameLayout container. The constructor only stores the views passed
 * in, so the caller must find them first. getRoot returns the ConstraintLayout used as the screen
 * content.
 */
package app.ui.binding;

import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Views of activity_search. */
public final class SearchBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final EditText etSearch;
    public final FrameLayout flContainer;
    public final ImageView ivBack;
    public final ImageView ivClear;
    public final ImageView ivHead;
    public final LinearLayout llInput;
    public final TextView tvCancel;

    public SearchBinding(ConstraintLayout root, EditText etSearch, FrameLayout flContainer, ImageView ivBack, ImageView ivClear, ImageView ivHead, LinearLayout llInput, TextView tvCancel) {
        this.root = root;
        this.etSearch = etSearch;
        this.flContainer = flContainer;
        this.ivBack = ivBack;
        this.ivClear = ivClear;
        this.ivHead = ivHead;
        this.llInput = llInput;
        this.tvCancel = tvCancel;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
