/*
 * Binds a RelativeLayout item holding an edit ImageView and title and dateTime TextViews, plus a
 * layoutType tag given by the caller. getRoot and getContainer both return the stored container
 * regardless of the tag.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class TwoTextItemBinding implements ViewBinding {
    // Which layout variant this binding was built for
    public final int layoutType;
    
    public final TextView dateTime;
    
    public final RelativeLayout container;
    
    public final ImageView edit;
    
    public final TextView title;
    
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
     * Arguments come as edit, then title, then dateTime, which differs from the field order.
     * layoutType is stored unchecked, and either branch assigns all four views the same way.
     */
    public TwoTextItemBinding(RelativeLayout container, ImageView edit, TextView title,
                              TextView dateTime, int layoutType) {
        this.layoutType = layoutType;
        if (layoutType != 1) {
            this.container = container;
            this.edit = edit;
            this.title = title;
            this.dateTime = dateTime;
            return;
        }
        this.container = container;
        this.edit = edit;
        this.title = title;
        this.dateTime = dateTime;
    }
    
}
