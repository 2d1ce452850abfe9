/*
 * Binds the wiki detail screen: the player view and the LinearLayout rlItem holding the detail
 * rows, both found by id under a ConstraintLayout root. bind throws ClassCastException for any
 * other root type. A missing id leaves its field null.
 */
package com.garrera.guitok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.aliyun.player.alivcplayerexpand.widget.CustomPlayerView;
import com.garrera.guitok.R;

/** Views of activity_wiki_detail: the player and the detail rows. */
public final class ActivityWikiDetailBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final CustomPlayerView playerView;
    public final LinearLayout rlItem;

    private ActivityWikiDetailBinding(View view) {
        root = (ConstraintLayout) view;
        playerView = view.findViewById(R.id.playerView);
        rlItem = view.findViewById(R.id.rlItem);
    }

    public static ActivityWikiDetailBinding bind(View view) {
        return new ActivityWikiDetailBinding(view);
    }

    public static ActivityWikiDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityWikiDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached so that the new layout, not parent, is returned and
        // bound. It is added to parent by hand only when attachToParent is true.
        View view = inflater.inflate(R.layout.activity_wiki_detail, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
