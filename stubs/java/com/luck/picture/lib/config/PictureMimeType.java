package com.luck.picture.lib.config;

/** Stand-in for the picture selector library: media kinds. */
public final class PictureMimeType {
    public static int ofImage() { return 1; }

    public static boolean isHasImage(String mimeType) { return mimeType != null && mimeType.startsWith("image"); }

    public static boolean isHasVideo(String mimeType) { return mimeType != null && mimeType.startsWith("video"); }
}
