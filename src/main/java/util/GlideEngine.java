/*
 * Lets the picture selector load its images through Glide, sharing one engine created on first
 * request.
 */
package util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.engine.ImageEngine;

/** Draws the picture selector's pictures with Glide; one shared instance. */
public final class GlideEngine implements ImageEngine {
    private static GlideEngine instance;

    /**
     * The first call creates the engine, and every later call returns that same instance.
     */
    public static GlideEngine createEngine() {
        if (instance == null) instance = new GlideEngine();
        return instance;
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }
}
