/*
 * This binding looks up its views by id in the inflated layout instead of taking them as
 * arguments. inflate inflates without attaching and adds the view to the parent itself only when
 * asked, while bind wraps an existing view. Both paths end in the private constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import com.garrera.guitok.R;

/** Views of activity_music_sheet_content_scrollable: the pages, the top buttons (group) and the auto-scroll button. */
public final class ActivityMusicSheetContentScrollableBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ScrollView scrollContent, scrollView;
    public final LinearLayout layoutContent;
    public final ImageView ivFirst;
    public final ImageView ivCollect;
    public final ImageView ivThird, ivOrientation;
    public final TextView tvAutoScroll;
    public final Group group;

    private ActivityMusicSheetContentScrollableBinding(View view) {
        // The root view must be a ConstraintLayout, or this cast throws ClassCastException.
        root = (ConstraintLayout) view;
        // findViewById gives null for an id the layout lacks.
        scrollContent = view.findViewById(R.id.scrollContent);
        scrollView = scrollContent;
        layoutContent = view.findViewById(R.id.layoutContent);
        ivFirst = view.findViewById(R.id.ivFirst);
        ivCollect = view.findViewById(R.id.ivCollect);
        ivThird = view.findViewById(R.id.ivThird);
        // ivOrientation and ivThird name the same ImageView, as scrollView and scrollContent do
        // above.
        ivOrientation = ivThird;
        tvAutoScroll = view.findViewById(R.id.tvAutoScroll);
        group = view.findViewById(R.id.group);
    }

    public static ActivityMusicSheetContentScrollableBinding bind(View view) {
        return new ActivityMusicSheetContentScrollableBinding(view);
    }

    public static ActivityMusicSheetContentScrollableBinding inflate(LayoutInflater inflater) {
        // With no parent, layout_ attributes on the layout's root are not turned into
        // LayoutParams.
        return inflate(inflater, null, false);
    }

    public static ActivityMusicSheetContentScrollableBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.activity_music_sheet_content_scrollable, parent, false);
        // attachToParent true needs a non-null parent; a null parent throws NullPointerException
        // here.
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
