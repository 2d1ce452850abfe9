/*
 * Holds the settings screen's views that the rest of the code uses. The constructor receives every
 * view of the layout in a fixed order but keeps only the root, the back image, six rows, the exit
 * text and the version text; getRoot hands back the root.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Views of activity_setting (built by SettingBindingInflater). */
public final class ActivitySettingBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView imageView;
    public final RelativeLayout cellOne, cellTwo, cellThree, cellFour, cellFive, rlRuinAccount;
    public final TextView tvExit;
    public final TextView subtitleView;

    /**
     * Arguments are positional, so a caller must pass the views in exactly this order.
     * icon1–icon4, icon6, icon7 and every text except tvExit and tvVersion are accepted but not
     * stored. imageView receives ivBack, and cellOne to rlRuinAccount receive row1 to row6 in
     * turn.
     */
    public ActivitySettingBinding(ConstraintLayout root, ImageView icon1, ImageView icon2, ImageView icon3, ImageView icon4,
                                  ImageView ivBack, ImageView icon6, ImageView icon7, RelativeLayout row1, RelativeLayout row2,
                                  RelativeLayout row3, RelativeLayout row4, RelativeLayout row5, RelativeLayout row6,
                                  TextView text1, TextView text2, TextView text3, TextView tvExit, TextView text5,
                                  TextView text6, TextView text7, TextView text8, TextView tvVersion) {
        this.root = root;
        this.imageView = ivBack;
        this.cellOne = row1;
        this.cellTwo = row2;
        this.cellThree = row3;
        this.cellFour = row4;
        this.cellFive = row5;
        this.rlRuinAccount = row6;
        this.tvExit = tvExit;
        this.subtitleView = tvVersion;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
