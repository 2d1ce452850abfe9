/*
 * Binds the video play screen: a RelativeLayout root and the CustomPlayerView found by id
 * playerView. bind throws ClassCastException if the root is another layout type. playerView is
 * null if that id is missing.
 */
package com.garrera.guitok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.viewbinding.ViewBinding;
import com.aliyun.player.alivcplayerexpand.widget.CustomPlayerView;
import com.garrera.guitok.R;

/** Views of activity_video_play: the player. */
public final class ActivityVideoPlayBinding implements ViewBinding {
    public final RelativeLayout root;
    public final CustomPlayerView playerView;

    private ActivityVideoPlayBinding(View view) {
        root = (RelativeLayout) view;
        playerView = view.findViewById(R.id.playerView);
    }

    public static ActivityVideoPlayBinding bind(View view) {
        return new ActivityVideoPlayBinding(view);
    }

    public static ActivityVideoPlayBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityVideoPlayBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached so the cast sees its own root. It is added to parent
        // only when attachToParent is true, which then requires a non-null parent.
        View view = inflater.inflate(R.layout.activity_video_play, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }
}
