package com.garrera.guitok.fun.mine;

import android.os.Bundle;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.garrera.guitok.base.BaseActivity;

import app.view.ClickAction;

import app.preview.Intrinsics;
import common.TabConfigStrategy;

import databinding.ActivityCommentAndLikeBinding;

import function.UnaryFunction;

import helpers.ViewBindingInflater;

import lazy.LazyValue;
import lazy.ThreadSafetyMode;

import util.LazyFactory;

/**
 * Screen with a back button and two tabs, comments and likes, each backed by a ViewPager2 page.
 */
public final class CommentAndLikeActivity extends BaseActivity {
    public static final int $stable;
    public final LazyValue binding$delegate;

    static {
        $stable = 0;
    }

    public CommentAndLikeActivity() {
        super();
        BindingInflater inflater = BindingInflater.INSTANCE;
        Intrinsics.checkNotNullParameter(this, "<this>");
        Intrinsics.checkNotNullParameter(inflater, "inflate");
        // The binding is created on the first getBinding() call with no locking, so it must only
        // be read from the main thread.
        this.binding$delegate = LazyFactory.lazy(ThreadSafetyMode.NONE, new ViewBindingInflater((UnaryFunction) inflater, this));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.getBinding().ivBack.setOnClickListener(new ClickAction(this));
        int i0 = 2;
        // One page is kept alive on each side, so with two tabs both fragments stay created once
        // either is shown.
        this.getBinding().viewPager.setOffscreenPageLimit(1);
        this.getBinding().viewPager.setAdapter(new TabPagerAdapter(i0, this));

        // attach the tabs to the pager
        TabLayout tabLayout = this.getBinding().tabLayout;
        ViewPager2 viewPager = this.getBinding().viewPager;
        TabLayoutMediator mediator = new TabLayoutMediator(tabLayout, viewPager, TabConfigStrategy.DEFAULT);
        // The mediator may attach only once, and only after setAdapter has run.
        if (mediator.attached) {
            throw new IllegalStateException("TabLayoutMediator is already attached");
        }
        if ((mediator.adapter = viewPager.getAdapter()) == null) {
            throw new IllegalStateException("TabLayoutMediator attached before ViewPager2 has an adapter");
        }
        mediator.attached = true;
        TabLayoutMediator.TabLayoutOnPageChangeCallback pageChangeCallback = new TabLayoutMediator.TabLayoutOnPageChangeCallback(tabLayout);
        // Swiping the pager moves the tab indicator.
        viewPager.mExternalPageChangeCallbacks.mCallbacks.add(pageChangeCallback);
        TabLayoutMediator.ViewPagerOnTabSelectedListener tabSelectedListener = new TabLayoutMediator.ViewPagerOnTabSelectedListener(viewPager, true);
        if (!tabLayout.selectedListeners.contains(tabSelectedListener)) {
            // Tapping a tab moves the pager. The check stops the same listener being added twice.
            tabLayout.selectedListeners.add(tabSelectedListener);
        }
        TabLayoutMediator.PagerAdapterObserver adapterObserver = mediator.new PagerAdapterObserver();
        // Changes to the adapter's data rebuild the tab set.
        mediator.adapter.registerAdapterDataObserver(adapterObserver);
        mediator.populateTabsFromPagerAdapter();
        // Moves the indicator to the page already showing, without waiting for a swipe.
        tabLayout.setScrollPosition(viewPager.getCurrentItem(), 0.0F, true, true);
    }

    public final ActivityCommentAndLikeBinding getBinding() {
        return (ActivityCommentAndLikeBinding) this.binding$delegate.getValue();
    }
}
