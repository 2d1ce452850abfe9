package com.luck.picture.lib.tools;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;

import com.luck.picture.lib.entity.MediaExtraInfo;

/** Stand-in for the picture selector library: reads a picture's or a video's size. */
public final class MediaUtils {
    public static MediaExtraInfo getImageSize(String path) {
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, o);
        return new MediaExtraInfo(Math.max(o.outWidth, 0), Math.max(o.outHeight, 0));
    }

    public static MediaExtraInfo getVideoSize(Context context, String path) {
        MediaMetadataRetriever r = new MediaMetadataRetriever();
        try {
            r.setDataSource(path);
            String w = r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String h = r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            return new MediaExtraInfo(w == null ? 0 : Integer.parseInt(w), h == null ? 0 : Integer.parseInt(h));
        } catch (RuntimeException e) {
            return new MediaExtraInfo(0, 0);
        } finally {
            try { r.release(); } catch (Exception ignored) { }
        }
    }
}
