/*
 * Holds the user info screen's views: the constructor takes the layout's views in a fixed order
 * and keeps the root, the back and head images, the three rows, and the nick and signature texts.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Views of activity_user_info (built by UserInfoBindingInflater). */
public final class ActivityUserInfoBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView firstImageView;
    public final ImageView ivHead;
    public final RelativeLayout firstPanel, secondPanel, thirdPanel;
    public final TextView titleView;
    public final TextView subtitleView;

    /**
     * firstImageView receives ivBack, not icon1, and titleView and subtitleView receive tvNick and
     * tvSignature. A caller that reorders same-typed arguments still compiles but wires the wrong
     * views.
     */
    public ActivityUserInfoBinding(ConstraintLayout root, ImageView icon1, ImageView ivBack, ImageView ivHead, ImageView icon4,
                                   ImageView icon5, RelativeLayout avatarRow, RelativeLayout nickRow, RelativeLayout signatureRow,
                                   TextView text1, TextView text2, TextView tvNick, TextView tvSignature) {
        this.root = root;
        this.firstImageView = ivBack;
        this.ivHead = ivHead;
        this.firstPanel = avatarRow;
        this.secondPanel = nickRow;
        this.thirdPanel = signatureRow;
        this.titleView = tvNick;
        this.subtitleView = tvSignature;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
