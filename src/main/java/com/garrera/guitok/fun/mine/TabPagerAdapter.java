/*
 * Supplies the two pager pages for CommentAndLikeActivity: position 1 creates a LikeMeFragment,
 * and position 0, or any other value, creates a CommentMeFragment.
 */
package com.garrera.guitok.fun.mine;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.mine.LikeMeFragment;

public final class TabPagerAdapter extends FragmentStateAdapter {

    public TabPagerAdapter(int count, CommentAndLikeActivity activity) {
        super(activity);
    }

    @Override
    public int getItemCount() {
        return 2;
    }

    @Override
    public Fragment createFragment(int position) {
        return position != 0 ? position != 1 ? new CommentMeFragment() : new LikeMeFragment() : new CommentMeFragment();
    }
}
