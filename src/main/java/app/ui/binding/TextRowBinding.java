/*
 * Binds a RelativeLayout row container with one TextView and a layoutType tag given by the caller;
 * getRoot returns the container through getContainer for every tag.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class TextRowBinding implements ViewBinding {
    // Which layout variant this binding was built for
    public final int layoutType;
    
    public final RelativeLayout container;
    
    public final TextView text;
    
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
     * Both branches store container and text unchanged, so the tag is only kept for callers to
     * read and does not affect the fields.
     */
    public TextRowBinding(RelativeLayout container, TextView text, int layoutType) {
        this.layoutType = layoutType;
        if (layoutType != 1) {
            this.container = container;
            this.text = text;
            return;
        }
        this.container = container;
        this.text = text;
    }
    
}
