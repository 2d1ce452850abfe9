/*
 * Wraps an audio-wave layout whose root is a ConstraintLayout. It exposes that root through
 * getRoot and the action image as a field, so callers skip ID lookups.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class AudioWaveBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    
    public final ImageView action;
    
    @Override
    public View getRoot() {
        return rootView;
    }
    
    /**
     * Of the four arguments only rootView and action are kept; progress and time are not stored.
     */
    public AudioWaveBinding(ConstraintLayout rootView, ImageView action, LinearLayout progress,
                            TextView time) {
        this.rootView = rootView;
        this.action = action;
    }
    
}
