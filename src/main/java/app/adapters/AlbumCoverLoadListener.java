/*
 * A Glide request listener that colours a card's palette view from the cover bitmap once it loads,
 * leaving display of the bitmap itself to Glide.
 */
package app.adapters;

import android.graphics.Bitmap;

import androidx.palette.graphics.Palette;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import app.ui.binding.ItemAlbumCardBinding;

public final class AlbumCoverLoadListener implements RequestListener<Bitmap> {
    public final ItemAlbumCardBinding binding;

    @Override
    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
        Bitmap image = resource;
        if (image != null) {
            // The default 0xFF666666, an opaque grey, is used when the palette finds no dominant
            // colour.
            ItemAlbumCardBinding binding = this.binding;
            // builds a palette from the cover asynchronously and colours the panel with it
            Palette.from(image).generate(palette -> binding.ivPalette.setBackgroundColor(palette.getDominantColor(0xFF666666)));
        }
        // Returning false lets Glide go on and set the bitmap into its target. The listener only
        // adds the colour side effect.
        return false;
    }

    public AlbumCoverLoadListener(ItemAlbumCardBinding albumItemBinding) {
        this.binding = albumItemBinding;
    }

    @Override
    public boolean onLoadFailed(GlideException exception, Object model, Target<Bitmap> target, boolean isFirstResource) {
        // A failed load changes no colour, and returning false leaves Glide's own error handling
        // in place.
        return false;
    }
}
