/*
 * Holds the change-avatar screen's views in final fields set once by the constructor. getRoot
 * returns the ConstraintLayout that holds them, for use as the content view.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Views of activity_change_avatar. */
public final class ActivityChangeAvatarBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView ivAvatar;
    public final ImageView ivBack;
    public final ImageView ivEdit;
    public final TextView tvEdit;
    public final TextView tvTitle;

    /**
     * Callers supply every view already looked up. None of them is checked for null.
     */
    public ActivityChangeAvatarBinding(ConstraintLayout root, ImageView ivAvatar, ImageView ivBack, ImageView ivEdit, TextView tvEdit, TextView tvTitle) {
        this.root = root;
        this.ivAvatar = ivAvatar;
        this.ivBack = ivBack;
        this.ivEdit = ivEdit;
        this.tvEdit = tvEdit;
        this.tvTitle = tvTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
