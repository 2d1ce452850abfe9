/*
 * Declares two Glide memory options under Glide's own GIF option keys: a preferred decode format
 * defaulting to ARGB_8888, and an animation switch, off by default, that StreamGifDecoder
 * consults.
 */
package app.image.decode;

import com.bumptech.glide.load.DecodeFormat;

import com.bumptech.glide.load.Option;

public final class GifOptions {
    public static final Option<DecodeFormat> decodeFormat = Option.memory(
        "com.bumptech.glide.load.resource.gif.GifOptions.DecodeFormat",
        DecodeFormat.PREFER_ARGB_8888
    );

    public static final Option<Boolean> disableAnimation = Option.memory(
        "com.bumptech.glide.load.resource.gif.GifOptions.DisableAnimation",
        false
    );
}
