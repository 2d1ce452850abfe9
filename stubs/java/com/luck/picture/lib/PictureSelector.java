/*
 * Unlike the library, which shows its own selection screen and applies the gallery, camera, crop
 * and image-engine options, this builder keeps only maxSelectNum and defers to the system picker.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the picture selector library (the code calls an API of a major version that is not
 * served). It has no gallery or crop screen of its own: forResult opens the system's picture
 * picker (ACTION_GET_CONTENT, image/*), copies up to maxSelectNum picked pictures into the app's
 * cache and hands them to the listener; nothing picked is a cancel. Crop options are accepted and
 * not applied.
 */
public final class PictureSelector {
    private static final AtomicInteger KEYS = new AtomicInteger();
    private final Activity activity;
    private int maxSelectNum = 1;

    private PictureSelector(Activity activity) { this.activity = activity; }

    public static PictureSelector create(Activity activity) { return new PictureSelector(activity); }

    public PictureSelector openGallery(int mimeType) { return this; }
    public PictureSelector isEnableCrop(boolean enable) { return this; }
    public PictureSelector isCamera(boolean enable) { return this; }
    public PictureSelector cropImageWideHigh(int width, int height) { return this; }
    public PictureSelector isZoomAnim(boolean enable) { return this; }
    public PictureSelector isMaxSelectEnabledMask(boolean enable) { return this; }
    public PictureSelector withAspectRatio(int x, int y) { return this; }
    public PictureSelector imageEngine(ImageEngine engine) { return this; }

    public PictureSelector maxSelectNum(int max) {
        maxSelectNum = max;
        return this;
    }

    public void forResult(OnResultCallbackListener<LocalMedia> listener) {
        // The host must be a ComponentActivity, or this cast throws ClassCastException; the
        // library's create works with any Activity.
        ComponentActivity host = (ComponentActivity) activity;
        ActivityResultLauncher<Intent>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = host.getActivityResultRegistry().register("picture_selector_" + KEYS.incrementAndGet(),
                new ActivityResultContracts.StartActivityForResult(), result -> {
                    launcher[0].unregister();
                    List<LocalMedia> picked = new ArrayList<>();
                    Intent data = result.getData();
                    if (data != null) {
                        if (data.getClipData() != null) {
                            for (int i = 0; i < data.getClipData().getItemCount(); i++) add(picked, data.getClipData().getItemAt(i).getUri());
                        } else {
                            add(picked, data.getData());
                        }
                    }
                    if (picked.isEmpty()) listener.onCancel();
                    else listener.onResult(picked);
                });
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectNum > 1);
        launcher[0].launch(intent);
    }

    private void add(List<LocalMedia> picked, Uri uri) {
        // Picks past maxSelectNum are dropped silently, whereas the library's screen stops the
        // user from picking more.
        if (uri == null || picked.size() >= maxSelectNum) return;
        ContentResolver resolver = activity.getContentResolver();
        File file = new File(activity.getCacheDir(), "picked_" + System.nanoTime() + ".img");
        try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            if (in == null) return;
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        } catch (Exception e) {
            return;
        }
        String type = resolver.getType(uri);
        picked.add(new LocalMedia(file.getAbsolutePath(), type == null ? "image/*" : type, file.length()));
    }
}
