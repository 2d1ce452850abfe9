/*
 * Builds a stack of circular avatar images from a list of image URLs. setUrls replaces the stored
 * list, clears every child view and adds one fixed-size, circle-clipped ImageView per URL in list
 * order. Each image after the first gets a negative left margin so it overlaps its neighbour.
 */
package com.garrera.guitok.widget;

import com.garrera.guitok.R;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import app.media.CircleOutlineProvider;
import app.media.ScreenUtil;
import kotlin.jvm.internal.Intrinsics;

public final class AvatarStackedLayout extends LinearLayout {
    /**
     * Replaced wholesale by setUrls, which keeps the caller's list itself rather than a copy.
     */
    public List<String> urls = new ArrayList();

    public AvatarStackedLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public final void setUrls(List<String> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        this.urls = list;
        removeAllViews();
        // size is the last index: three URLs give 2, so indexes 0 to 2 are built; an empty list
        // gives -1, which skips the loop and leaves the layout empty after removeAllViews.
        int size = this.urls.size() - 1;
        if (size >= 0) {
            int i = 0;
            while (true) {
                int i2 = i + 1;
                ImageView imageView = new ImageView(getContext());
                // clip the avatar image to its outline
                Intrinsics.checkNotNullParameter(imageView, "<this>");
                imageView.setOutlineProvider(new CircleOutlineProvider());
                imageView.setClipToOutline(true);
                int dimenPixelSize = ScreenUtil.getDimenPixelSize(R.dimen.avatar_stack_size);
                LayoutParams layoutParams = new LayoutParams(dimenPixelSize, dimenPixelSize);
                if (i > 0) {
                    // every avatar after the first overlaps the previous one
                    layoutParams.leftMargin = ScreenUtil.dpToPx(-5.0f);
                }
                imageView.setLayoutParams(layoutParams);
                // Glide loads asynchronously; placeholder and error both use the gray no-avatar
                // image, so a slow or failing URL still shows a picture.
                Glide.with(getContext()).load(this.urls.get(i)).placeholder(R.mipmap.ic_no_avatar_gray).error(R.mipmap.ic_no_avatar_gray).into(imageView);
                addView(imageView);
                // i2 is the next index; the loop stops once it passes the last index.
                if (i2 <= size) {
                    i = i2;
                } else {
                    return;
                }
            }
        }
    }
}
