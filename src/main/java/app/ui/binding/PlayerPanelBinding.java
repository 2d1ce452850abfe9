/*
 * Binds a panel whose ConstraintLayout root holds a CustomPlayerView, pvPlayer, and a
 * LinearLayout, rlItem. The constructor stores all three as given, and getRoot returns the root,
 * so callers reach the player without ID lookups.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.aliyun.player.alivcplayerexpand.widget.CustomPlayerView;

import androidx.viewbinding.ViewBinding;

public final class PlayerPanelBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    
    public final CustomPlayerView pvPlayer;
    
    public final LinearLayout rlItem;
    
    @Override
    public View getRoot() {
        return rootView;
    }
    
    public PlayerPanelBinding(ConstraintLayout rootView, CustomPlayerView pvPlayer,
                              LinearLayout rlItem) {
        this.rootView = rootView;
        this.pvPlayer = pvPlayer;
        this.rlItem = rlItem;
    }
    
}
