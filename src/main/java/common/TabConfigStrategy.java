package common;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

/** Titles of the two message tabs: comments on my notes, likes on my notes. */
public final class TabConfigStrategy implements TabLayoutMediator.TabConfigurationStrategy {
    public static final TabConfigStrategy DEFAULT = new TabConfigStrategy();

    @Override
    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        tab.setText(position == 0 ? "评论" : "点赞");
    }
}
