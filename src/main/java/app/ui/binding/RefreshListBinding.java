/*
 * Binds a list screen whose ConstraintLayout root holds a RecyclerView and a SmartRefreshLayout.
 * The constructor stores all three views as given, and getRoot returns the root so the binding can
 * be used wherever a ViewBinding is expected.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;

public final class RefreshListBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    
    public final RecyclerView recyclerView;
    
    public final SmartRefreshLayout refreshLayout;
    
    @Override
    public View getRoot() {
        return rootView;
    }
    
    public RefreshListBinding(ConstraintLayout rootView, RecyclerView recyclerView,
                              SmartRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
    
}
