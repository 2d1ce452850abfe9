/*
 * Binds a RelativeLayout container with a cover ImageView and records a layoutType tag given by
 * the caller. Both accessors and the constructor branch on that tag, yet every branch reads or
 * writes the same two fields, so the tag does not change which views come back.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class RelativeContainerBinding implements ViewBinding {
    // Which layout variant this binding was built for
    public final int layoutType;
    
    public final ImageView cover;
    
    public final RelativeLayout container;
    
    /**
     * Returns container for any layoutType value, including values outside 0 to 2.
     */
    public RelativeLayout getContainer() {
        switch (layoutType) {
            case 0:
                return container;
            case 1:
                return container;
            default:
                return container;
        }
    }
    
    @Override
    public View getRoot() {
        switch (layoutType) {
            case 0:
                return getContainer();
            case 1:
                return getContainer();
            default:
                return getContainer();
        }
    }
    
    /**
     * Any int is accepted for layoutType and stored unchecked; each branch assigns container and
     * cover the same way.
     */
    public RelativeContainerBinding(RelativeLayout container, ImageView cover, int layoutType) {
        this.layoutType = layoutType;
        if (layoutType != 1) {
            if (layoutType != 2) {
                this.container = container;
                this.cover = cover;
                return;
            }
            this.container = container;
            this.cover = cover;
            return;
        }
        this.container = container;
        this.cover = cover;
    }
    
}
