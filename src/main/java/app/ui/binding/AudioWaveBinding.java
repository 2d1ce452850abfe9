package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import n1.a_2;

/**
 * Audio control bound to a ConstraintLayout root. b() returns that root.
 */
public final class AudioWaveBinding implements a_2 {
    public final ConstraintLayout rootView;
    
    public final ImageView action;
    
    @Override
    public View b() {
        return rootView;
    }
    
    public AudioWaveBinding(ConstraintLayout rootView, ImageView action, LinearLayout progress,
                            TextView time) {
        this.rootView = rootView;
        this.action = action;
    }
    
}
