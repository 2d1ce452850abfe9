/*
 * Builds the comment-and-like screen's view binding from a LayoutInflater, exposed as a
 * one-argument Kotlin function reference to ActivityCommentAndLikeBinding.inflate so
 * CommentAndLikeActivity can hand it to its lazy binding initializer. Invoking it inflates the
 * layout, then looks up the back image, the tab strip and the pager in that order. The binding is
 * built only when all three are found.
 */
package com.garrera.guitok.fun.mine;

import com.garrera.guitok.R;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import kotlin.jvm.internal.Intrinsics;

import databinding.ActivityCommentAndLikeBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

import androidx.viewbinding.ViewBindings;

public final class BindingInflater extends FunctionReferenceImpl implements Function1 {
    public static final BindingInflater INSTANCE = new BindingInflater();

    public BindingInflater() {
        super(1, ActivityCommentAndLikeBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/garrera/guitok/databinding/ActivityCommentAndLikeBinding;", 0);
    }

    @Override
    public Object invoke(Object o) {
        LayoutInflater layoutInflater = (LayoutInflater) o;
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        // Inflated with no parent and not attached; the activity attaches the root itself through
        // setContentView.
        View view = layoutInflater.inflate(R.layout.activity_comment_and_like, null, false);
        // id always holds the view currently being looked up, so a failed lookup reports that
        // view. For example, a missing pager leaves id at R.id.viewPager, and the exception
        // message ends with that resource name.
        int id = com.aliyun.player.alivcplayerexpand.R.id.iv_back;
        ImageView ivBack = (ImageView) ViewBindings.findChildViewById(view, com.aliyun.player.alivcplayerexpand.R.id.iv_back);
        if (ivBack != null) {
            id = R.id.tabLayout;
            TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, R.id.tabLayout);
            if (tabLayout != null) {
                id = R.id.viewPager;
                ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(view, R.id.viewPager);
                if (viewPager != null) {
                    // The root is cast to ConstraintLayout, so the layout's top element must be
                    // one.
                    return new ActivityCommentAndLikeBinding((ConstraintLayout) view, ivBack, tabLayout, viewPager);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
