package com.luck.picture.lib.engine;

import android.content.Context;
import android.widget.ImageView;

/** Stand-in for the picture selector library (not served in this major version): how the picker draws a picture. */
public interface ImageEngine {
    void loadImage(Context context, String url, ImageView imageView);
}
