/*
 * Binds the home tab with one findViewById per field under the SmartRefreshLayout root. inflate
 * builds fragment_home and then binds it. The fields cover, in order: the greeting and sign with
 * the search icon, the stats card, my collect with favorites and the VIP and promotion images, the
 * recommended sheet list with its indicator and change button, the recent collect card with
 * stacked avatars and person count, then the wiki and rank lists.
 */
package com.garrera.guitok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.garrera.guitok.R;
import com.garrera.guitok.widget.AvatarStackedLayout;
import com.garrera.guitok.widget.HomeRecommendSheetIndicatorLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** Views of fragment_home: greeting, stats, recommended sheets, recent collect, wiki and ranks. */
public final class FragmentHomeBinding implements ViewBinding {
    public final SmartRefreshLayout root;
    public final SmartRefreshLayout refreshLayout;
    public final TextView tvGreeting;
    public final TextView tvSign;
    public final ImageView ivSearch;
    public final ConstraintLayout clScoreContent;
    public final LinearLayout llStatsInfo;
    public final TextView tvSheetDuration;
    public final TextView tvOnlineDays;
    public final LinearLayout llStats;
    public final LinearLayout llMyCollect;
    public final TextView tvFavorites;
    public final ImageView ivVip;
    public final ImageView ivPromotion;
    public final TextView tvChangeRecommend;
    public final RecyclerView sheetRecycler;
    public final HomeRecommendSheetIndicatorLayout sheetIndicator;
    public final ConstraintLayout clRecentCollect;
    public final ImageView ivRecentCollect;
    public final TextView tvRecent;
    public final AvatarStackedLayout avatarStack;
    public final TextView tvPersonCount;
    public final TextView tvBottomTab;
    public final RecyclerView wikiRecycler;
    public final TextView tvRankList;
    public final RecyclerView rankRecycler;

    private FragmentHomeBinding(View view) {
        // fragment_home must have a SmartRefreshLayout at its top; otherwise bind throws
        // ClassCastException.
        root = (SmartRefreshLayout) view;
        // View.findViewById also matches the view itself. If the root carries the id
        // refreshLayout, root and refreshLayout are the same object; otherwise refreshLayout is a
        // nested view, or null if the id is absent.
        refreshLayout = view.findViewById(R.id.refreshLayout);
        tvGreeting = view.findViewById(R.id.tvGreeting);
        tvSign = view.findViewById(R.id.tvSign);
        ivSearch = view.findViewById(R.id.ivSearch);
        clScoreContent = view.findViewById(R.id.clScoreContent);
        llStatsInfo = view.findViewById(R.id.llStatsInfo);
        tvSheetDuration = view.findViewById(R.id.tvSheetDuration);
        tvOnlineDays = view.findViewById(R.id.tvOnlineDays);
        llStats = view.findViewById(R.id.llStats);
        llMyCollect = view.findViewById(R.id.llMyCollect);
        tvFavorites = view.findViewById(R.id.tvFavorites);
        ivVip = view.findViewById(R.id.ivVip);
        ivPromotion = view.findViewById(R.id.ivPromotion);
        tvChangeRecommend = view.findViewById(R.id.tvChangeRecommend);
        // sheetRecycler and sheetIndicator are independent views, and nothing here links the
        // indicator to the list's scroll position.
        sheetRecycler = view.findViewById(R.id.sheetRecycler);
        sheetIndicator = view.findViewById(R.id.sheetIndicator);
        clRecentCollect = view.findViewById(R.id.clRecentCollect);
        ivRecentCollect = view.findViewById(R.id.ivRecentCollect);
        tvRecent = view.findViewById(R.id.tvRecent);
        avatarStack = view.findViewById(R.id.avatarStack);
        tvPersonCount = view.findViewById(R.id.tvPersonCount);
        tvBottomTab = view.findViewById(R.id.tvBottomTab);
        wikiRecycler = view.findViewById(R.id.wikiRecycler);
        tvRankList = view.findViewById(R.id.tvRankList);
        rankRecycler = view.findViewById(R.id.rankRecycler);
    }

    public static FragmentHomeBinding bind(View view) {
        return new FragmentHomeBinding(view);
    }

    public static FragmentHomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached so the returned view is the layout's own root, which
        // is what the constructor casts. attachToParent true then needs a non-null parent.
        View view = inflater.inflate(R.layout.fragment_home, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    @Override
    public SmartRefreshLayout getRoot() {
        return root;
    }
}
