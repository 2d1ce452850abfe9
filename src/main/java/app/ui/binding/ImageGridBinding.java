/*
 * Binds a ConstraintLayout-rooted image grid item, exposing two type icons, three cover
 * RelativeLayouts, and time and title texts; getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ImageGridBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    
    public final ImageView iuType0;
    
    public final ImageView iuType1;
    
    public final RelativeLayout rlCover0;
    
    public final RelativeLayout rlCover1;
    
    public final RelativeLayout rlCover2;
    
    public final TextView tvTime;
    
    public final TextView tvTitle;
    
    @Override
    public View getRoot() {
        return rootView;
    }
    
    /**
     * Takes thirteen views but keeps eight: firstImage, oneImage, secondImage, tvType and tvLabel
     * are accepted and not stored. The tvType argument is a TextView, separate from the iuType0
     * and iuType1 images.
     */
    public ImageGridBinding(ConstraintLayout rootView, ImageView firstImage, ImageView iuType0,
                            ImageView iuType1, ImageView oneImage, ImageView secondImage,
                            RelativeLayout rlCover0, RelativeLayout rlCover1,
                            RelativeLayout rlCover2, TextView tvType, TextView tvLabel,
                            TextView tvTime, TextView tvTitle) {
        this.rootView = rootView;
        this.iuType0 = iuType0;
        this.iuType1 = iuType1;
        this.rlCover0 = rlCover0;
        this.rlCover1 = rlCover1;
        this.rlCover2 = rlCover2;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }
    
}
