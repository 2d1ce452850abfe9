/*
 * Turns a LayoutInflater into an ActivitySettingBinding for the settings screen. SettingActivity
 * hands the single shared INSTANCE to ViewBindingInitializer, and invoke inflates the layout and
 * looks up 22 child views in a fixed order. Each step records its id before the lookup and then
 * tests the result for null, and the binding is built only when all 22 are found. If any view is
 * missing, control falls out of the nested checks to the end, where the recorded id names the
 * missing view in the thrown exception.
 */
package com.garrera.guitok.fun.user;

import com.garrera.guitok.R;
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
 * Extending FunctionReferenceImpl and implementing Function1 lets this object be passed wherever a
 * one-argument Kotlin function is expected, standing for a reference to
 * ActivitySettingBinding.inflate.
 */
public final class SettingBindingInflater extends FunctionReferenceImpl implements Function1 {
    /**
     * Holds no state, so this one instance serves every SettingActivity.
     */
    public static final SettingBindingInflater INSTANCE = new SettingBindingInflater();

    public SettingBindingInflater() {
        // Arity 1, owner class, method name and JVM signature describe the referenced inflate
        // method; the trailing 0 is the flags value.
        super(1, ActivitySettingBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/garrera/guitok/databinding/ActivitySettingBinding;", 0);
    }

    // Inflates the settings layout and binds every required view; fails on the first missing one.
    @Override
    public Object invoke(Object obj) {
        // The argument is cast without a check, so anything other than a LayoutInflater throws
        // ClassCastException before the null check below.
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        // A null inflater fails here, reported under the parameter name p0, instead of later
        // inside inflate.
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        // Inflates with no parent and attachToRoot false, so the returned root is the layout's own
        // top view, which SettingActivity then passes to setContentView.
        View view = layoutInflater.inflate(R.layout.activity_setting, null, false);
        // id is updated before each lookup so that, whichever lookup fails, it holds that view's
        // id when control reaches the throw at the end.
        int id = R.id.imageView;
        // findChildViewById searches the root's descendants and returns null when the id is
        // absent, which is exactly what each nested if tests.
        ImageView firstIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.imageView);
        if (firstIcon != null) {
            id = R.id.imageView2;
            ImageView secondIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.imageView2);
            if (secondIcon != null) {
                id = R.id.imageView3;
                ImageView thirdIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.imageView3);
                if (thirdIcon != null) {
                    id = R.id.imageView4;
                    ImageView fourthIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.imageView4);
                    if (fourthIcon != null) {
                        // This id comes from a library module's R class instead of the app's own,
                        // so the layout must contain a view with that merged id.
                        id = com.aliyun.player.alivcplayerexpand.R.id.iv_back;
                        ImageView ivBack = (ImageView) ViewBindings.findChildViewById(view, com.aliyun.player.alivcplayerexpand.R.id.iv_back);
                        if (ivBack != null) {
                            id = R.id.iv_right;
                            ImageView sixthIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_right);
                            if (sixthIcon != null) {
                                id = R.id.iv_right2;
                                ImageView seventhIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_right2);
                                if (seventhIcon != null) {
                                    // The six RelativeLayout lookups run from here through
                                    // rl_ruin_account, after all seven ImageView lookups have
                                    // passed.
                                    id = R.id.rl_cell_1;
                                    RelativeLayout firstRow = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rl_cell_1);
                                    if (firstRow != null) {
                                        id = R.id.rl_cell_2;
                                        RelativeLayout secondRow = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rl_cell_2);
                                        if (secondRow != null) {
                                            id = R.id.rl_cell_3;
                                            RelativeLayout thirdRow = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rl_cell_3);
                                            if (thirdRow != null) {
                                                id = R.id.rl_cell_4;
                                                RelativeLayout fourthRow = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rl_cell_4);
                                                if (fourthRow != null) {
                                                    id = R.id.rl_cell_5;
                                                    RelativeLayout fifthRow = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rl_cell_5);
                                                    if (fifthRow != null) {
                                                        id = R.id.rl_ruin_account;
                                                        RelativeLayout sixthRow = (RelativeLayout) ViewBindings.findChildViewById(view,
                                                                R.id.rl_ruin_account);
                                                        if (sixthRow != null) {
                                                            // Nine TextView lookups follow, from textView11
                                                            // through tv_version.
                                                            id = R.id.textView11;
                                                            TextView firstText = (TextView) ViewBindings.findChildViewById(view, R.id.textView11);
                                                            if (firstText != null) {
                                                                id = R.id.textView12;
                                                                TextView secondText = (TextView) ViewBindings.findChildViewById(view, R.id.textView12);
                                                                if (secondText != null) {
                                                                    id = R.id.textView13;
                                                                    TextView thirdText = (TextView) ViewBindings.findChildViewById(view,
                                                                            R.id.textView13);
                                                                    if (thirdText != null) {
                                                                        // tv_exit, and tv_version further down, are again
                                                                        // taken from a library module's R class.
                                                                        id = com.aliyun.vodplayer.R.id.tv_exit;
                                                                        TextView tvExit = (TextView) ViewBindings.findChildViewById(view,
                                                                                com.aliyun.vodplayer.R.id.tv_exit);
                                                                        if (tvExit != null) {
                                                                            id = R.id.tv_feedback;
                                                                            TextView fifthText = (TextView) ViewBindings.findChildViewById(view,
                                                                                    R.id.tv_feedback);
                                                                            if (fifthText != null) {
                                                                                id = R.id.tv_privacy_policy;
                                                                                TextView sixthText = (TextView) ViewBindings.findChildViewById(view,
                                                                                        R.id.tv_privacy_policy);
                                                                                if (sixthText != null) {
                                                                                    id = R.id.tv_protocol;
                                                                                    TextView seventhText = (TextView) ViewBindings.findChildViewById(view,
                                                                                            R.id.tv_protocol);
                                                                                    if (seventhText != null) {
                                                                                        id = R.id.tv_score_app;
                                                                                        TextView eighthText = (TextView) ViewBindings.findChildViewById(view,
                                                                                                R.id.tv_score_app);
                                                                                        if (eighthText != null) {
                                                                                            id = com.aliyun.vodplayer.R.id.tv_version;
                                                                                            TextView tvVersion = (TextView) ViewBindings.findChildViewById(view,
                                                                                                    com.aliyun.vodplayer.R.id.tv_version);
                                                                                            if (tvVersion != null) {
                                                                                                // Reached only when all 22 lookups succeed; the root
                                                                                                // is cast to ConstraintLayout, so a layout with
                                                                                                // another root type throws ClassCastException here,
                                                                                                // and the argument order must match the binding
                                                                                                // constructor's parameters.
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
        // Example: if rl_cell_3 is missing, the seven icons and the first two rows pass, id holds
        // R.id.rl_cell_3, and getResourceName returns its full package:id/rl_cell_3 name for the
        // message; views after it are never checked.
        String resourceName = view.getResources().getResourceName(id);
        // The exception leaves invoke, so the getBinding call in SettingActivity that started
        // inflation throws it and the Lazy gets no value.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
