/*
 * Binds a RelativeLayout container with an iuFeed image and an onlyText TextView, plus a
 * layoutType tag given by the caller. getRoot delegates to getContainer, which returns the stored
 * container whatever the tag.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class TextItemBinding implements ViewBinding {
    // Which layout variant this binding was built for
    public final int layoutType;
    
    public final RelativeLayout container;
    
    public final ImageView iuFeed;
    
    public final TextView onlyText;
    
    public RelativeLayout getContainer() {
        switch (layoutType) {
            case 0:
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
            default:
                return getContainer();
        }
    }
    
    /**
     * layoutType is stored as given, with no range check. Whether it is 1 or not, the same three
     * views are assigned, so two bindings with different tags over the same views behave alike.
     */
    public TextItemBinding(RelativeLayout container, ImageView iuFeed, TextView onlyText,
                           int layoutType) {
        this.layoutType = layoutType;
        if (layoutType != 1) {
            this.container = container;
            this.iuFeed = iuFeed;
            this.onlyText = onlyText;
            return;
        }
        this.container = container;
        this.iuFeed = iuFeed;
        this.onlyText = onlyText;
    }
    
}
