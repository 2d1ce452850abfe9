/*
 * Binds a RelativeLayout container holding a RecyclerView, tagged with a layoutType given by the
 * caller. getRoot goes through getContainer, and both return the same container field for every
 * tag value.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class RelativeListItemBinding implements ViewBinding {
    // Which layout variant this binding was built for
    public final int layoutType;
    
    public final RelativeLayout container;
    
    public final RecyclerView recyclerView;
    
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
     * The tag is stored unchecked, and both branches assign the same two fields, so the layoutType
     * value has no effect on what is kept.
     */
    public RelativeListItemBinding(RelativeLayout container, RecyclerView recyclerView,
                                   int layoutType) {
        this.layoutType = layoutType;
        if (layoutType != 1) {
            this.container = container;
            this.recyclerView = recyclerView;
            return;
        }
        this.container = container;
        this.recyclerView = recyclerView;
    }
    
}
