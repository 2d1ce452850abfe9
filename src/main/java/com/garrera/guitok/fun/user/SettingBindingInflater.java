package com.garrera.guitok.fun.user;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import databinding.ActivitySettingBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBindings;

/**
 * Function object that turns a LayoutInflater into an ActivitySettingBinding. The single shared
 * INSTANCE is what SettingActivity hands to its lazy binding.
 */
public final class SettingBindingInflater extends FunctionReferenceImpl implements Function1 {
    public static final SettingBindingInflater INSTANCE = new SettingBindingInflater();

    public SettingBindingInflater() {
        // Arity 1 matches invoke taking one LayoutInflater. The name and signature strings
        // describe the referenced inflate method.
        super(1, ActivitySettingBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/garrera/guitok/databinding/ActivitySettingBinding;", 0);
    }

    // Inflates the settings layout and binds every required view; fails on the first missing one.
    @Override
    public Object invoke(Object obj) {
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        // Inflated with no parent and attachToRoot false, so the layout's own root comes back
        // unattached. That root must be a ConstraintLayout, or the cast in the constructor call
        // below fails.
        View view = layoutInflater.inflate(2131427384, null, false);
        // id is set before each lookup, so on failure it holds the first view not found. The
        // lookup order decides which id is reported when several views are missing.
        int id = 2131231140;
        ImageView firstIcon = (ImageView) ViewBindings.findChildViewById(view, 2131231140);
        if (firstIcon != null) {
            id = 2131231141;
            ImageView secondIcon = (ImageView) ViewBindings.findChildViewById(view, 2131231141);
            if (secondIcon != null) {
                id = 2131231142;
                ImageView thirdIcon = (ImageView) ViewBindings.findChildViewById(view, 2131231142);
                if (thirdIcon != null) {
                    id = 2131231143;
                    ImageView fourthIcon = (ImageView) ViewBindings.findChildViewById(view, 2131231143);
                    if (fourthIcon != null) {
                        // Ids from another module's R class are mixed with this layout's numeric
                        // ids. Each must still exist in this layout, or the lookup returns null
                        // and inflation fails.
                        id = com.aliyun.player.alivcplayerexpand.R.id.iv_back;
                        ImageView ivBack = (ImageView) ViewBindings.findChildViewById(view, com.aliyun.player.alivcplayerexpand.R.id.iv_back);
                        if (ivBack != null) {
                            id = 2131231216;
                            ImageView sixthIcon = (ImageView) ViewBindings.findChildViewById(view, 2131231216);
                            if (sixthIcon != null) {
                                id = 2131231217;
                                ImageView seventhIcon = (ImageView) ViewBindings.findChildViewById(view, 2131231217);
                                if (seventhIcon != null) {
                                    id = 2131231488;
                                    RelativeLayout firstRow = (RelativeLayout) ViewBindings.findChildViewById(view, 2131231488);
                                    if (firstRow != null) {
                                        id = 2131231494;
                                        RelativeLayout secondRow = (RelativeLayout) ViewBindings.findChildViewById(view, 2131231494);
                                        if (secondRow != null) {
                                            id = 2131231497;
                                            RelativeLayout thirdRow = (RelativeLayout) ViewBindings.findChildViewById(view, 2131231497);
                                            if (thirdRow != null) {
                                                id = 2131231499;
                                                RelativeLayout fourthRow = (RelativeLayout) ViewBindings.findChildViewById(view, 2131231499);
                                                if (fourthRow != null) {
                                                    id = 2131231500;
                                                    RelativeLayout fifthRow = (RelativeLayout) ViewBindings.findChildViewById(view, 2131231500);
                                                    if (fifthRow != null) {
                                                        id = 2131231501;
                                                        RelativeLayout sixthRow = (RelativeLayout) ViewBindings.findChildViewById(view,
                                                                2131231501);
                                                        if (sixthRow != null) {
                                                            id = 2131231661;
                                                            TextView firstText = (TextView) ViewBindings.findChildViewById(view, 2131231661);
                                                            if (firstText != null) {
                                                                id = 2131231662;
                                                                TextView secondText = (TextView) ViewBindings.findChildViewById(view, 2131231662);
                                                                if (secondText != null) {
                                                                    id = 2131231663;
                                                                    TextView thirdText = (TextView) ViewBindings.findChildViewById(view,
                                                                            2131231663);
                                                                    if (thirdText != null) {
                                                                        id = com.aliyun.vodplayer.R.id.tv_exit;
                                                                        TextView tvExit = (TextView) ViewBindings.findChildViewById(view,
                                                                                com.aliyun.vodplayer.R.id.tv_exit);
                                                                        if (tvExit != null) {
                                                                            id = 2131231791;
                                                                            TextView fifthText = (TextView) ViewBindings.findChildViewById(view,
                                                                                    2131231791);
                                                                            if (fifthText != null) {
                                                                                id = 2131231820;
                                                                                TextView sixthText = (TextView) ViewBindings.findChildViewById(view,
                                                                                        2131231820);
                                                                                if (sixthText != null) {
                                                                                    id = 2131231822;
                                                                                    TextView seventhText = (TextView) ViewBindings.findChildViewById(view,
                                                                                            2131231822);
                                                                                    if (seventhText != null) {
                                                                                        id = 2131231830;
                                                                                        TextView eighthText = (TextView) ViewBindings.findChildViewById(view,
                                                                                                2131231830);
                                                                                        if (eighthText != null) {
                                                                                            id = com.aliyun.vodplayer.R.id.tv_version;
                                                                                            TextView tvVersion = (TextView) ViewBindings.findChildViewById(view,
                                                                                                    com.aliyun.vodplayer.R.id.tv_version);
                                                                                            if (tvVersion != null) {
                                                                                                // Arguments must follow ActivitySettingBinding's
                                                                                                // constructor order exactly. Many share a type
                                                                                                // (ImageView, RelativeLayout, TextView), so swapping
                                                                                                // two still compiles but binds the wrong view.
                                                                                                // Besides the root there are 22 child views: 7
                                                                                                // icons, 6 rows and 9 texts.
                                                                                                return new ActivitySettingBinding((ConstraintLayout) view, firstIcon,
                                                                                                        secondIcon, thirdIcon, fourthIcon, ivBack, sixthIcon,
                                                                                                        seventhIcon, firstRow, secondRow, thirdRow,
                                                                                                        fourthRow, fifthRow, sixthRow, firstText, secondText,
                                                                                                        thirdText, tvExit, fifthText, sixthText, seventhText,
                                                                                                        eighthText, tvVersion);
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
        // Reached only when some lookup returned null. If id is unknown to the resources,
        // getResourceName throws Resources.NotFoundException, which replaces the message built
        // below.
        String resourceName = view.getResources().getResourceName(id);
        // Failing here means a layout edit that drops or renames one of the required views shows
        // up at the first getBinding() call, not later at some unrelated use.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
