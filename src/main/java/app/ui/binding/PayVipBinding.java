/*
 * Holds the views of the VIP purchase dialog as public final fields, so callers reach them without
 * repeated lookups. Nothing here finds or inflates views. Whoever builds it must already have the
 * inflated tree and pass each view to the constructor. getRoot then returns the ConstraintLayout
 * to use as the dialog content.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Views of dialog_pay_vip: the two options, price and pay button. */
public final class PayVipBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final View divider;
    public final ImageView ivCheckOptionThree;
    public final ImageView ivCheckOptionTwo;
    public final ImageView ivClose;
    public final ImageView ivImage;
    public final ImageView ivImage2;
    public final RelativeLayout rlOptionThree;
    public final RelativeLayout rlOptionTwo;
    public final TextView tvExpire;
    public final TextView tvPrice;
    public final TextView tvPay;
    public final TextView tvTitle;
    public final TextView tvTip;

    /**
     * Arguments are assigned by position, and many share a type: five ImageViews, two
     * RelativeLayouts and five TextViews. Swapping two of the same type still compiles and
     * silently binds the wrong view.
     */
    public PayVipBinding(ConstraintLayout root, View divider, ImageView ivCheckOptionThree, ImageView ivCheckOptionTwo, ImageView ivClose, ImageView ivImage, ImageView ivImage2, RelativeLayout rlOptionThree, RelativeLayout rlOptionTwo, TextView tvExpire, TextView tvPrice, TextView tvPay, TextView tvTitle, TextView tvTip) {
        this.root = root;
        this.divider = divider;
        this.ivCheckOptionThree = ivCheckOptionThree;
        this.ivCheckOptionTwo = ivCheckOptionTwo;
        this.ivClose = ivClose;
        this.ivImage = ivImage;
        this.ivImage2 = ivImage2;
        this.rlOptionThree = rlOptionThree;
        this.rlOptionTwo = rlOptionTwo;
        this.tvExpire = tvExpire;
        this.tvPrice = tvPrice;
        this.tvPay = tvPay;
        this.tvTitle = tvTitle;
        this.tvTip = tvTip;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
