/*
 * Binds a page whose ConstraintLayout root holds a single cover ImageView. The constructor stores
 * both as given, and getRoot returns the root, so callers reach the cover without an ID lookup.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ImagePageBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    
    public final ImageView iuCover;
    
    @Override
    public View getRoot() {
        return rootView;
    }
    
    public ImagePageBinding(ConstraintLayout rootView, ImageView iuCover) {
        this.rootView = rootView;
        this.iuCover = iuCover;
    }
    
}
