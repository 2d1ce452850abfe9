/*
 * Binds a list screen whose ConstraintLayout root holds a RecyclerView and a SmartRefreshLayout,
 * with date and title texts passed in; getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;

public final class RefreshListTitleBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    
    public final RecyclerView recyclerView;
    
    public final SmartRefreshLayout refreshLayout;
    
    @Override
    public View getRoot() {
        return rootView;
    }
    
    /**
     * tvDate and tvTitle are accepted but not stored, so only the list and refresh views can be
     * reached.
     */
    public RefreshListTitleBinding(ConstraintLayout rootView, RecyclerView recyclerView,
                                   SmartRefreshLayout refreshLayout, TextView tvDate,
                                   TextView tvTitle) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
    
}
