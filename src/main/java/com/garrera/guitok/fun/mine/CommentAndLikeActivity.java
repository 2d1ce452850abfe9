/*
 * Hosts a two-page ViewPager2, filled by TabPagerAdapter, under a TabLayout joined to it by a
 * TabLayoutMediator using TabConfigStrategy.DEFAULT. The binding is created lazily through
 * BindingInflater on the first getBinding call. onCreate makes that call before setContentView, so
 * the freshly inflated root becomes the content.
 */
package com.garrera.guitok.fun.mine;

import android.os.Bundle;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.garrera.guitok.base.BaseActivity;

import app.view.ClickAction;

import kotlin.jvm.internal.Intrinsics;
import common.TabConfigStrategy;

import databinding.ActivityCommentAndLikeBinding;

import kotlin.jvm.functions.Function1;

import tools.ViewBindingInitializer;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import kotlin.LazyKt;

public final class CommentAndLikeActivity extends BaseActivity {
    public static final int $stable;
    public final Lazy binding$delegate;

    static {
        $stable = 0;
    }

    public CommentAndLikeActivity() {
        super();
        BindingInflater inflater = BindingInflater.INSTANCE;
        Intrinsics.checkNotNullParameter(this, "<this>");
        Intrinsics.checkNotNullParameter(inflater, "inflate");
        // LazyThreadSafetyMode.NONE skips locking, so getBinding must be called from one thread
        // only, here the main thread starting in onCreate.
        this.binding$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewBindingInitializer((Function1) inflater, this));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(getBinding().getRoot());
        this.getBinding().ivBack.setOnClickListener(new ClickAction(this));
        int i0 = 2;
        // A limit of 1 keeps the neighbouring page created, so with two pages both fragments stay
        // alive while swiping.
        this.getBinding().viewPager.setOffscreenPageLimit(1);
        this.getBinding().viewPager.setAdapter(new TabPagerAdapter(i0, this));

        // attach the tabs to the pager
        TabLayout tabLayout = this.getBinding().tabLayout;
        ViewPager2 viewPager = this.getBinding().viewPager;
        new TabLayoutMediator(tabLayout, viewPager, TabConfigStrategy.DEFAULT).attach();
        // Moves the tab indicator to the pager's current page right after attaching, so the
        // selected tab matches the page shown.
        tabLayout.setScrollPosition(viewPager.getCurrentItem(), 0.0F, true, true);
    }

    public final ActivityCommentAndLikeBinding getBinding() {
        return (ActivityCommentAndLikeBinding) this.binding$delegate.getValue();
    }
}
