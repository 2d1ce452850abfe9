package app.media;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

/** Outlines a view as a rounded rectangle; the corner radius is a dimen resource. */
public final class RoundOutlineProvider extends ViewOutlineProvider {
    public final int radiusRes;

    public RoundOutlineProvider(int radiusRes) {
        this.radiusRes = radiusRes;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), view.getResources().getDimensionPixelSize(radiusRes));
    }
}
