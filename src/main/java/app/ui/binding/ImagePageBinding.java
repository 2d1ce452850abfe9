package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import n1.a_2;

/**
 * Page holding one cover image. b() returns rootView.
 */
public final class ImagePageBinding implements a_2 {
    public final ConstraintLayout rootView;
    
    public final ImageView iuCover;
    
    @Override
    public View b() {
        return rootView;
    }
    
    public ImagePageBinding(ConstraintLayout rootView, ImageView iuCover) {
        this.rootView = rootView;
        this.iuCover = iuCover;
    }
    
}
