package app.adapters;

import android.graphics.Bitmap;

import com.bumptech.glide.load.DataSource;

import app.preview.CallbackHolder;
import app.ui.binding.ItemAlbumCardBinding;

public final class PaletteLoadListener implements y3.e_2 {
    public final ItemAlbumCardBinding binding;

    public PaletteLoadListener(ItemAlbumCardBinding binding) {
        this.binding = binding;
    }

    @Override
    public boolean onLoadFailed(i3.q_2 exception, Object model, z3.h_2 target, boolean isFirst) {
        // Returning true tells Glide the failure is handled, so the target's own failure handling
        // is skipped.
        return true;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model,
                                   z3.h_2 target, DataSource dataSource,
                                   boolean isFirst) {
        Bitmap bitmap = (Bitmap) resource;
        if (bitmap != null) {
            ItemAlbumCardBinding binding = this.binding;
            new g1.b_2.b_3(bitmap).a(new CallbackHolder(binding));
        }
        // Returning false lets Glide deliver the bitmap to the target as usual; a null bitmap
        // skips the callback.
        return false;
    }
}
