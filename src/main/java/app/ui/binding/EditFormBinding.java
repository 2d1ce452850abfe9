/*
 * Binds an edit form whose ConstraintLayout root holds title and content EditTexts, an icon image,
 * and insert and reset texts; getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class EditFormBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    
    public final EditText etContent;
    
    public final EditText etTitle;
    
    public final ImageView iuIcon;
    
    public final TextView tvInsert;
    
    public final TextView tvReset;
    
    @Override
    public View getRoot() {
        return rootView;
    }
    
    /**
     * tvSubmit is accepted but not stored, so of the three TextView arguments only tvInsert and
     * tvReset can be reached through this binding.
     */
    public EditFormBinding(ConstraintLayout rootView, EditText etContent, EditText etTitle,
                           ImageView iuIcon, TextView tvInsert, TextView tvReset,
                           TextView tvSubmit) {
        this.rootView = rootView;
        this.etContent = etContent;
        this.etTitle = etTitle;
        this.iuIcon = iuIcon;
        this.tvInsert = tvInsert;
        this.tvReset = tvReset;
    }
    
}
