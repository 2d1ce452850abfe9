/*
 * Binds a screen whose ConstraintLayout root holds an avatar image, a RecyclerView and a
 * SmartRefreshLayout; getRoot returns that root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;

public final class RefreshGridBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    
    public final ImageView iuAvatar;
    
    public final RecyclerView recyclerView;
    
    public final SmartRefreshLayout refreshLayout;
    
    @Override
    public View getRoot() {
        return rootView;
    }
    
    /**
     * tvNick is accepted but not stored, so that text view cannot be reached through this binding.
     */
    public RefreshGridBinding(ConstraintLayout rootView, ImageView iuAvatar,
                              RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
                              TextView tvNick) {
        this.rootView = rootView;
        this.iuAvatar = iuAvatar;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
    
}
