/*
 * Binds the VIP screen in one pass over activity_vip: the user card, the not-VIP block, the
 * product view, the list, the agreement row with its check image, and the buy text. It extends
 * PlayToggleBinding, so code written against that type can reach the agreement check through
 * playIcon. Both inflate and bind end in the same constructor. getRoot returns the
 * ConstraintLayout for setContentView.
 */
package com.garrera.guitok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import app.ui.binding.PlayToggleBinding;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.garrera.guitok.R;
import com.garrera.guitok.widget.BuyVipView;

/** Views of activity_vip (ivCheck is also playIcon): user card, products (BuyVipView), agreement and the buy button. */
public final class ActivityVipBinding extends PlayToggleBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView ivBack;
    public final ConstraintLayout clUser;
    public final ImageView ivHead;
    public final TextView tvNick;
    public final TextView tvVipDays;
    public final TextView tvExpire;
    public final TextView tvRenew;
    public final ConstraintLayout clNotVip;
    public final BuyVipView buyVipView;
    public final RecyclerView recyclerView;
    public final LinearLayout llAgreement;
    public final ImageView ivCheck;
    public final TextView tvAgreement;
    public final TextView tvToBeVip;

    private ActivityVipBinding(View view) {
        // A Java constructor must call super first, so the check image is looked up before any
        // field here. ivCheck below repeats the same lookup on the same tree, so playIcon and
        // ivCheck are one view object.
        super(view.findViewById(R.id.ivCheck));
        root = (ConstraintLayout) view;
        ivBack = view.findViewById(R.id.ivBack);
        clUser = view.findViewById(R.id.clUser);
        ivHead = view.findViewById(R.id.ivHead);
        tvNick = view.findViewById(R.id.tvNick);
        tvVipDays = view.findViewById(R.id.tvVipDays);
        tvExpire = view.findViewById(R.id.tvExpire);
        tvRenew = view.findViewById(R.id.tvRenew);
        clNotVip = view.findViewById(R.id.clNotVip);
        buyVipView = view.findViewById(R.id.buyVipView);
        recyclerView = view.findViewById(R.id.recyclerView);
        llAgreement = view.findViewById(R.id.llAgreement);
        ivCheck = view.findViewById(R.id.ivCheck);
        tvAgreement = view.findViewById(R.id.tvAgreement);
        tvToBeVip = view.findViewById(R.id.tvToBeVip);
    }

    public static ActivityVipBinding bind(View view) {
        return new ActivityVipBinding(view);
    }

    public static ActivityVipBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityVipBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is added to parent only when attachToParent is true, and that case needs a
        // non-null parent.
        View view = inflater.inflate(R.layout.activity_vip, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
