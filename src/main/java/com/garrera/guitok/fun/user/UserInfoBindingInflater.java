package com.garrera.guitok.fun.user;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import databinding.ActivityUserInfoBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBindings;

/**
 * Same pattern as the settings inflater, producing ActivityUserInfoBinding. The single INSTANCE
 * feeds UserInfoActivity's lazy binding.
 */
public final class UserInfoBindingInflater extends FunctionReferenceImpl implements Function1 {
    public static final UserInfoBindingInflater INSTANCE = new UserInfoBindingInflater();

    public UserInfoBindingInflater() {
        super(1, ActivityUserInfoBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/garrera/guitok/databinding/ActivityUserInfoBinding;", 0);
    }

    // Inflates the user info layout and binds every required view; fails on the first missing one.
    @Override
    public Object invoke(Object obj) {
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        // Inflated with no parent and not attached. The root must be a ConstraintLayout for the
        // cast in the constructor call.
        View view = layoutInflater.inflate(2131427390, null, false);
        // id always holds the view currently being looked up, so the exception names the first one
        // missing in this lookup order.
        int id = 2131231142;
        ImageView firstIcon = (ImageView) ViewBindings.findChildViewById(view, 2131231142);
        if (firstIcon != null) {
            id = com.aliyun.player.alivcplayerexpand.R.id.iv_back;
            ImageView ivBack = (ImageView) ViewBindings.findChildViewById(view, com.aliyun.player.alivcplayerexpand.R.id.iv_back);
            if (ivBack != null) {
                id = 2131231193;
                ImageView thirdIcon = (ImageView) ViewBindings.findChildViewById(view, 2131231193);
                if (thirdIcon != null) {
                    id = 2131231216;
                    ImageView fourthIcon = (ImageView) ViewBindings.findChildViewById(view, 2131231216);
                    if (fourthIcon != null) {
                        id = 2131231217;
                        ImageView fifthIcon = (ImageView) ViewBindings.findChildViewById(view, 2131231217);
                        if (fifthIcon != null) {
                            id = 2131231495;
                            RelativeLayout firstRow = (RelativeLayout) ViewBindings.findChildViewById(view, 2131231495);
                            if (firstRow != null) {
                                id = 2131231498;
                                RelativeLayout secondRow = (RelativeLayout) ViewBindings.findChildViewById(view, 2131231498);
                                if (secondRow != null) {
                                    id = 2131231503;
                                    RelativeLayout thirdRow = (RelativeLayout) ViewBindings.findChildViewById(view, 2131231503);
                                    if (thirdRow != null) {
                                        id = 2131231662;
                                        TextView firstText = (TextView) ViewBindings.findChildViewById(view, 2131231662);
                                        if (firstText != null) {
                                            id = 2131231663;
                                            TextView secondText = (TextView) ViewBindings.findChildViewById(view, 2131231663);
                                            if (secondText != null) {
                                                id = 2131231793;
                                                TextView thirdText = (TextView) ViewBindings.findChildViewById(view, 2131231793);
                                                if (thirdText != null) {
                                                    id = 2131231842;
                                                    TextView fourthText = (TextView) ViewBindings.findChildViewById(view, 2131231842);
                                                    if (fourthText != null) {
                                                        // Constructor order matters here. Same-typed views
                                                        // swapped in this list still compile but bind to the
                                                        // wrong fields.
                                                        return new ActivityUserInfoBinding((ConstraintLayout) view, firstIcon, ivBack, thirdIcon,
                                                                fourthIcon, fifthIcon, firstRow, secondRow, thirdRow, firstText, secondText,
                                                                thirdText, fourthText);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. If the id is unknown to the resources,
        // getResourceName throws before the NullPointerException is built.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
