/*
 * Turns a LayoutInflater into an ActivityUserInfoBinding. UserInfoActivity hands the shared
 * INSTANCE to ViewBindingInitializer, and invoke inflates the user info layout and looks up 12
 * child views in a fixed order. Each step stores its id before the lookup, so when one lookup
 * returns null, control drops out of the nested checks and the throw at the end names that view.
 * The binding is built only when all 12 views are found.
 */
package com.garrera.guitok.fun.user;

import com.garrera.guitok.R;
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
 * As a FunctionReferenceImpl implementing Function1, it stands for a reference to
 * ActivityUserInfoBinding.inflate and can be passed where a one-argument function is expected; it
 * holds no state, so one instance is shared.
 */
public final class UserInfoBindingInflater extends FunctionReferenceImpl implements Function1 {
    public static final UserInfoBindingInflater INSTANCE = new UserInfoBindingInflater();

    public UserInfoBindingInflater() {
        // Arity 1, owner class, method name and JVM signature describe the referenced inflate
        // method; the flags value is 0.
        super(1, ActivityUserInfoBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/garrera/guitok/databinding/ActivityUserInfoBinding;", 0);
    }

    // Inflates the user info layout and binds every required view; fails on the first missing one.
    @Override
    public Object invoke(Object obj) {
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        // No parent and attachToRoot false, so the layout's own top view is returned and later set
        // as the content view.
        View view = layoutInflater.inflate(R.layout.activity_user_info, null, false);
        // This is the first lookup; iv_back below comes from a library module's R class, and the
        // other ids come from the app's own.
        int id = R.id.imageView3;
        ImageView firstIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.imageView3);
        if (firstIcon != null) {
            id = com.aliyun.player.alivcplayerexpand.R.id.iv_back;
            ImageView ivBack = (ImageView) ViewBindings.findChildViewById(view, com.aliyun.player.alivcplayerexpand.R.id.iv_back);
            if (ivBack != null) {
                id = R.id.iv_head;
                ImageView thirdIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_head);
                if (thirdIcon != null) {
                    id = R.id.iv_right;
                    ImageView fourthIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_right);
                    if (fourthIcon != null) {
                        id = R.id.iv_right2;
                        ImageView fifthIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_right2);
                        if (fifthIcon != null) {
                            // Three RelativeLayout rows follow: rl_avatar, rl_nick and
                            // rl_signature.
                            id = R.id.rl_avatar;
                            RelativeLayout firstRow = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rl_avatar);
                            if (firstRow != null) {
                                id = R.id.rl_nick;
                                RelativeLayout secondRow = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rl_nick);
                                if (secondRow != null) {
                                    id = R.id.rl_signature;
                                    RelativeLayout thirdRow = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rl_signature);
                                    if (thirdRow != null) {
                                        id = R.id.textView12;
                                        TextView firstText = (TextView) ViewBindings.findChildViewById(view, R.id.textView12);
                                        if (firstText != null) {
                                            id = R.id.textView13;
                                            TextView secondText = (TextView) ViewBindings.findChildViewById(view, R.id.textView13);
                                            if (secondText != null) {
                                                id = R.id.tv_nick_label;
                                                TextView thirdText = (TextView) ViewBindings.findChildViewById(view, R.id.tv_nick_label);
                                                if (thirdText != null) {
                                                    id = R.id.tv_signature;
                                                    TextView fourthText = (TextView) ViewBindings.findChildViewById(view, R.id.tv_signature);
                                                    if (fourthText != null) {
                                                        // Reached only when all 12 views are found; a root
                                                        // that is not a ConstraintLayout throws
                                                        // ClassCastException here.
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
        // Example: if iv_head is missing, imageView3 and iv_back pass, id holds R.id.iv_head, and
        // the message ends with its full resource name; lookups after it never run.
        String resourceName = view.getResources().getResourceName(id);
        // The exception leaves invoke, so the getValue call in UserInfoActivity that started
        // inflation throws it.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
