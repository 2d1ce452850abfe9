/*
 * Binds a title row in three shapes tagged by layoutType: a RelativeLayout root with ImageViews
 * (0) or with TextViews (1), or a LinearLayout root with TextViews (2). The static inflate builds
 * the type-1 shape from R.layout.item_title and fails fast when a required child is absent. The
 * date and title views are also exposed as titleView and detailView.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aliyun.vodplayer.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ItemTitleBinding implements ViewBinding {
    // Which layout variant this binding was built for (0, 1: RelativeLayout root, 2: LinearLayout root)
    public final int layoutType;
    
    public final Object root;
    
    public final Object date;
    
    public final Object title;

    /** The names some adapters use: titleView is date, detailView is title. */
    public final Object titleView, detailView;
    
    /**
     * Every branch casts to RelativeLayout, which holds for types 0 and 1; on a type-2 binding the
     * cast throws ClassCastException.
     */
    public RelativeLayout getContainer() {
        switch (layoutType) {
            case 0:
                return (RelativeLayout) root;
            default:
                return (RelativeLayout) root;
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
                return (LinearLayout) root;
        }
    }
    
    public static ItemTitleBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        // Inflating with attachToRoot false still applies the parent's layout params but does not
        // add the view. It is added by hand below when requested, so root must be non-null in that
        // case.
        View view = inflater.inflate(R.layout.item_title, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        // id follows the lookup in progress so the error names the first missing view: if tv_date
        // is found but tv_title is not, id has already moved on to tv_title.
        int id = R.id.tv_date;
        TextView tvDate = (TextView) ViewBindings.findChildViewById(view, R.id.tv_date);
        if (tvDate != null) {
            id = R.id.tv_title;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tv_title);
            if (tvTitle != null) {
                // The inflated root must be a RelativeLayout, and this call picks the TextView
                // constructor, so bindings built by inflate are always type 1.
                return new ItemTitleBinding((RelativeLayout) view, tvDate, tvTitle);
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    
    public ItemTitleBinding(RelativeLayout root, ImageView date, ImageView title) {
        this.layoutType = 0;
        this.root = root;
        this.date = date;
        this.title = title;
        this.titleView = date;
        this.detailView = title;
    }
    
    public ItemTitleBinding(RelativeLayout root, TextView date, TextView title) {
        this.layoutType = 1;
        this.root = root;
        this.date = date;
        this.title = title;
        this.titleView = date;
        this.detailView = title;
    }
    
    public ItemTitleBinding(LinearLayout root, TextView date, TextView title) {
        this.layoutType = 2;
        this.root = root;
        this.date = date;
        this.title = title;
        this.titleView = date;
        this.detailView = title;
    }
    
}
