/*
 * Binds a panel whose root is a ConstraintLayout. The constructor receives a large image, six
 * numbered tiny images, six numbered RelativeLayouts, six numbered total texts, and time, title
 * and type texts, and keeps only some of them; getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class GridPanelBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    
    public final ImageView iuTiny3;
    
    /**
     * All six RelativeLayouts, rl0 to rl5, are kept, unlike most of their numbered image and text
     * siblings.
     */
    public final RelativeLayout rl0;
    
    public final RelativeLayout rl1;
    
    public final RelativeLayout rl2;
    
    public final RelativeLayout rl3;
    
    public final RelativeLayout rl4;
    
    public final RelativeLayout rl5;
    
    public final TextView tvTotal1;
    
    public final TextView tvType;
    
    @Override
    public View getRoot() {
        return rootView;
    }
    
    /**
     * Only rootView, iuTiny3, rl0 through rl5, tvTotal1 and tvType are stored. Every other
     * argument is accepted and not kept, so those views cannot be reached through this binding.
     */
    public GridPanelBinding(ConstraintLayout rootView, ImageView iuLarge, ImageView iuTiny0,
                            ImageView iuTiny1, ImageView iuTiny2, ImageView iuTiny3,
                            ImageView iuTiny4, ImageView iuTiny5, RelativeLayout rl0,
                            RelativeLayout rl1, RelativeLayout rl2, RelativeLayout rl3,
                            RelativeLayout rl4, RelativeLayout rl5, TextView tvTime,
                            TextView tvTitle, TextView tvTotal0, TextView tvTotal1,
                            TextView tvTotal2, TextView tvTotal3, TextView tvTotal4,
                            TextView tvTotal5, TextView tvType) {
        this.rootView = rootView;
        this.iuTiny3 = iuTiny3;
        this.rl0 = rl0;
        this.rl1 = rl1;
        this.rl2 = rl2;
        this.rl3 = rl3;
        this.rl4 = rl4;
        this.rl5 = rl5;
        this.tvTotal1 = tvTotal1;
        this.tvType = tvType;
    }
    
}
