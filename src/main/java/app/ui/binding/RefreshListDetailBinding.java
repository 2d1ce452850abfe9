/*
 * Binds a detail list screen whose ConstraintLayout root holds a type icon, a date text, a
 * RecyclerView and a SmartRefreshLayout; getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;

public final class RefreshListDetailBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    
    public final ImageView iuType;
    
    public final RecyclerView recyclerView;
    
    public final SmartRefreshLayout refreshLayout;
    
    public final TextView tvDate;
    
    @Override
    public View getRoot() {
        return rootView;
    }
    
    /**
     * tvTitle is accepted but not stored, so the date is the only text reachable here.
     */
    public RefreshListDetailBinding(ConstraintLayout rootView, ImageView iuType,
                                    RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
                                    TextView tvDate, TextView tvTitle) {
        this.rootView = rootView;
        this.iuType = iuType;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.tvDate = tvDate;
    }
    
}
