/*
 * Binds the main screen. inflate builds activity_main, bind finds the tab pager and bottom bar by
 * id, and getRoot gives the LinearLayout for setContentView. The cast in the constructor throws
 * ClassCastException if the bound view is not a LinearLayout.
 */
package com.garrera.guitok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.garrera.guitok.R;
import com.garrera.guitok.widget.bottombar.BottomNavigationBar;

/** Views of activity_main: the tab pages and the bottom bar. */
public final class ActivityMainBinding implements ViewBinding {
    public final LinearLayout root;
    public final ViewPager2 pager;
    public final BottomNavigationBar bar;

    private ActivityMainBinding(View view) {
        root = (LinearLayout) view;
        pager = view.findViewById(R.id.pager);
        bar = view.findViewById(R.id.bar);
    }

    public static ActivityMainBinding bind(View view) {
        return new ActivityMainBinding(view);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating unattached but with a parent lets the parent shape the layout params while
        // returning the layout's own root. It is added by hand afterwards, so attachToParent true
        // with a null parent throws NullPointerException.
        View view = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
