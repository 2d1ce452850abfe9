package app.ui.binding;

import android.widget.ImageView;

/** A screen binding with a check image toggled by ClickAction (activity_vip's agreement check). */
public abstract class PlayToggleBinding {
    public final ImageView playIcon;

    protected PlayToggleBinding(ImageView playIcon) {
        this.playIcon = playIcon;
    }
}
