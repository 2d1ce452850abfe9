/*
 * Binds a RelativeLayout container holding a CustomPlayerView. Both are stored as given, and
 * getRoot returns the container so the binding works wherever a ViewBinding root is expected.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import com.aliyun.player.alivcplayerexpand.widget.CustomPlayerView;

import androidx.viewbinding.ViewBinding;

public final class PlayerContainerBinding implements ViewBinding {
    public final RelativeLayout container;
    
    public final CustomPlayerView playerView;
    
    @Override
    public View getRoot() {
        return container;
    }
    
    public PlayerContainerBinding(RelativeLayout container, CustomPlayerView playerView) {
        this.container = container;
        this.playerView = playerView;
    }
    
}
