/*
 * Glide request listener for album card covers; when the bitmap is ready it asynchronously
 * extracts a Palette and sets the palette view's background to the dominant colour.
 */
package app.adapters;

import android.graphics.Bitmap;

import com.bumptech.glide.load.DataSource;

import androidx.palette.graphics.Palette;

import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import app.ui.binding.ItemAlbumCardBinding;

public final class PaletteLoadListener implements RequestListener<Bitmap> {
    public final ItemAlbumCardBinding binding;

    public PaletteLoadListener(ItemAlbumCardBinding binding) {
        this.binding = binding;
    }

    @Override
    public boolean onLoadFailed(GlideException exception, Object model, Target<Bitmap> target, boolean isFirst) {
        // Returning true marks the failure as handled, so Glide does not pass it on to the target.
        return true;
    }

    @Override
    public boolean onResourceReady(Bitmap resource, Object model,
                                   Target<Bitmap> target, DataSource dataSource,
                                   boolean isFirst) {
        Bitmap bitmap = resource;
        if (bitmap != null) {
            ItemAlbumCardBinding binding = this.binding;
            // generate runs off the main thread and calls back later; 0xFF666666, an opaque grey,
            // is used when no dominant colour is found.
            Palette.from(bitmap).generate(palette -> binding.ivPalette.setBackgroundColor(palette.getDominantColor(0xFF666666)));
        }
        return false;
    }
}
