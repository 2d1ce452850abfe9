/*
 * Glide resource decoder that turns a GifDecoder into a single Bitmap resource. It accepts any
 * source, and on each decode it takes the decoder's next frame and wraps it with the shared bitmap
 * pool.
 */
package app.image.decode;

import android.graphics.Bitmap;

import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import com.bumptech.glide.load.ResourceDecoder;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.gifdecoder.GifDecoder;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import com.bumptech.glide.load.engine.Resource;

import java.io.IOException;

public final class ImageResourceDecoder implements ResourceDecoder {

    public final BitmapPool bitmapPool;

    public ImageResourceDecoder(BitmapPool bitmapPool) {
        super();
        this.bitmapPool = bitmapPool;
    }

    @Override
    public boolean handles(
        Object source,
        Options options
    ) throws IOException {
        // The cast throws ClassCastException for a source that is not a GifDecoder; any other
        // source is accepted.
        GifDecoder data = (GifDecoder) source;
        return true;
    }

    @Override
    public Resource decode(
        Object _source,
        int width,
        int height,
        Options options
    ) throws IOException {
        GifDecoder source = (GifDecoder) _source;
        // Width and height are not used; the frame comes back at whatever size the GifDecoder
        // produces.
        Bitmap bitmap = source.getNextFrame();

        return BitmapResource.obtain(bitmap, bitmapPool);
    }
}
