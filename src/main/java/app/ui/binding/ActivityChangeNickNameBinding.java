/*
 * Keeps the nickname-editing screen's views in final fields assigned once in the constructor.
 * getRoot gives the ConstraintLayout root to set as content.
 */
package app.ui.binding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Views of activity_change_nickname: the input, its counter and the submit button. */
public final class ActivityChangeNickNameBinding implements ViewBinding {
    public final ConstraintLayout root;
    /**
     * This is the one editable view in the binding.
     */
    public final EditText etNickname;
    public final ImageView ivBack;
    public final TextView tvCancel;
    public final TextView tvEdit;
    public final TextView tvTitle;

    /**
     * Views are taken as given, in field order, with no null checks. Swapping two TextViews would
     * compile but bind the wrong view.
     */
    public ActivityChangeNickNameBinding(ConstraintLayout root, EditText etNickname, ImageView ivBack, TextView tvCancel, TextView tvEdit, TextView tvTitle) {
        this.root = root;
        this.etNickname = etNickname;
        this.ivBack = ivBack;
        this.tvCancel = tvCancel;
        this.tvEdit = tvEdit;
        this.tvTitle = tvTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
