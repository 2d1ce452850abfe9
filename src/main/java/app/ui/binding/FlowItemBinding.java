/*
 * Binds a flow item in three shapes tagged by layoutType: 0 and 1 hold a LinearLayout root with a
 * TextView, and 2 holds a RelativeLayout root with a FlowLayout. The fields are typed Object and
 * are cast back on read according to the tag.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garrera.guitok.widget.FlowLayout;

import androidx.viewbinding.ViewBinding;

public final class FlowItemBinding implements ViewBinding {
    // Which layout variant this binding was built for (0, 1: LinearLayout root, 2: RelativeLayout root)
    public final int layoutType;
    
    public final Object container;
    
    public final Object content;
    
    /**
     * Both branches cast to LinearLayout, so this only suits types 0 and 1; on a type-2 binding
     * the cast throws ClassCastException.
     */
    public LinearLayout getContainer() {
        switch (layoutType) {
            case 0:
                return (LinearLayout) container;
            default:
                return (LinearLayout) container;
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
                return (RelativeLayout) container;
        }
    }
    
    /**
     * Both paths store the same fields, and layoutType is only recorded. Pass 0 or 1 here, since
     * getRoot treats any other value as a RelativeLayout root.
     */
    public FlowItemBinding(LinearLayout container, TextView content, int layoutType) {
        this.layoutType = layoutType;
        if (layoutType != 1) {
            this.container = container;
            this.content = content;
            return;
        }
        this.container = container;
        this.content = content;
    }
    
    public FlowItemBinding(RelativeLayout container, FlowLayout flowLayout) {
        this.layoutType = 2;
        this.container = container;
        this.content = flowLayout;
    }
    
}
