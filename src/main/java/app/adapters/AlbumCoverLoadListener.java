package app.adapters;

import android.graphics.Bitmap;

import app.preview.CallbackHolder;
import app.ui.binding.AlbumItemBinding;

/**
 * Takes the loaded cover bitmap and starts palette extraction against the album item binding.
 */
public final class AlbumCoverLoadListener implements y3.e_2 {
    public final AlbumItemBinding binding;

    @Override
    public boolean onResourceReady(Object resource, Object model, z3.h_2 target, com.bumptech.glide.load.a_2 dataSource, boolean isFirstResource) {
        Bitmap image = (Bitmap) resource;
        // With no bitmap, no palette is built.
        if (image != null) {
            AlbumItemBinding binding = this.binding;
            // builds a palette from the cover asynchronously
            new g1.b_2.b_3(image).a(new CallbackHolder(binding, null));
        }
        // Returns false in both callbacks, so neither callback marks the event as handled.
        return false;
    }

    public AlbumCoverLoadListener(AlbumItemBinding albumItemBinding) {
        this.binding = albumItemBinding;
    }

    @Override
    public boolean onLoadFailed(i3.q_2 exception, Object model, z3.h_2 target, boolean isFirstResource) {
        return false;
    }
}
