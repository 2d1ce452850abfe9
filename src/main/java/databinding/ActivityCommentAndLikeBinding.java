/*
 * Holder for a back button, a TabLayout and a ViewPager2, all passed into the constructor.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/** Views of activity_comment_and_like (built by the fun.mine BindingInflater). */
public final class ActivityCommentAndLikeBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView ivBack;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    public ActivityCommentAndLikeBinding(ConstraintLayout root, ImageView ivBack, TabLayout tabLayout, ViewPager2 viewPager) {
        this.root = root;
        this.ivBack = ivBack;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    /**
     * Declared as View rather than ConstraintLayout, so callers of getRoot get only the View type
     * even though the field is a ConstraintLayout.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
