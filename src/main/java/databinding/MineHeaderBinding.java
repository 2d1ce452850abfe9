/*
 * Holds the views of the mine tab's header: the user card with head, name and signature, the VIP
 * entry, today's figures, the list of the user's own sheets and four plain-View areas. The
 * constructor takes all twenty-six views positionally and stores each under the field of the same
 * name, so callers must match the parameter order exactly. getRoot narrows its return to
 * ConstraintLayout, so callers get the concrete root type.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** Views of item_mine_header: the user card, VIP button, stats and the own sheets strip. */
public final class MineHeaderBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout topLayout;
    public final ImageView ivSheetListIcon;
    public final ImageView ivMessage;
    public final ImageView ivHead;
    public final ImageView ivSetting;
    public final ImageView ivVipbutton;
    /**
     * rvMyOriginal is the list of the user's own sheets and rlOriginal the row that holds it; code
     * that fills the list uses rvMyOriginal, not the row.
     */
    public final RecyclerView rvMyOriginal;
    public final RelativeLayout rlOriginal;
    public final TextView textView14;
    public final TextView textView2;
    public final TextView textView3;
    public final TextView textView4;
    public final TextView textView5;
    public final TextView tvDurationToday;
    public final TextView tvOnlineDays;
    public final TextView tvName;
    public final TextView tvNotesToday;
    public final TextView tvScore;
    public final TextView tvSignature;
    public final TextView tvToVip;
    public final TextView tvSigninDays;
    /**
     * Typed as plain View, these four areas accept whatever view class the layout uses for them,
     * so changing that class in the layout needs no change here.
     */
    public final View durationArea;
    public final View scoreArea;
    public final View loginArea;
    public final View onlineDaysArea;

    /**
     * Every argument is stored unchanged. Thirteen TextViews follow one another, so a swapped pair
     * compiles and silently shows a value in the wrong text view.
     */
    public MineHeaderBinding(ConstraintLayout root, ConstraintLayout topLayout, ImageView ivSheetListIcon, ImageView ivMessage, ImageView ivHead, ImageView ivSetting, ImageView ivVipbutton, RecyclerView rvMyOriginal, RelativeLayout rlOriginal, TextView textView14, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView tvDurationToday, TextView tvOnlineDays, TextView tvName, TextView tvNotesToday, TextView tvScore, TextView tvSignature, TextView tvToVip, TextView tvSigninDays, View durationArea, View scoreArea, View loginArea, View onlineDaysArea) {
        this.root = root;
        this.topLayout = topLayout;
        this.ivSheetListIcon = ivSheetListIcon;
        this.ivMessage = ivMessage;
        this.ivHead = ivHead;
        this.ivSetting = ivSetting;
        this.ivVipbutton = ivVipbutton;
        this.rvMyOriginal = rvMyOriginal;
        this.rlOriginal = rlOriginal;
        this.textView14 = textView14;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.tvDurationToday = tvDurationToday;
        this.tvOnlineDays = tvOnlineDays;
        this.tvName = tvName;
        this.tvNotesToday = tvNotesToday;
        this.tvScore = tvScore;
        this.tvSignature = tvSignature;
        this.tvToVip = tvToVip;
        this.tvSigninDays = tvSigninDays;
        this.durationArea = durationArea;
        this.scoreArea = scoreArea;
        this.loginArea = loginArea;
        this.onlineDaysArea = onlineDaysArea;
    }

    /**
     * Covariant override: returning ConstraintLayout rather than View spares callers a cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
