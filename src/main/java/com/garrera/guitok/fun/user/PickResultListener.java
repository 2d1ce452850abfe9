/*
 * Receives the gallery result for FeedbackActivity and merges the picked images into its
 * selectedImages, keeping maxSelectNum and the placeholder in step. A cancel leaves the list
 * untouched.
 */
package com.garrera.guitok.fun.user;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PickResultListener implements OnResultCallbackListener<LocalMedia> {
    public final FeedbackActivity activity;

    @Override
    public void onCancel() {
    }

    public PickResultListener(FeedbackActivity feedbackActivity) {
        this.activity = feedbackActivity;
    }

    public void onResult(List<LocalMedia> list) {
        Intrinsics.checkNotNullParameter(list, "result");
        FeedbackActivity feedbackActivity = this.activity;
        // Drops the placeholder, which is last because the picker opens from it. For example, [a,
        // placeholder] plus two picks gives [a, b, c]; the size is 3, so no placeholder returns.
        feedbackActivity.selectedImages.remove(feedbackActivity.selectedImages.size() - 1);
        feedbackActivity.selectedImages.addAll(list);
        if (feedbackActivity.selectedImages.size() < 3) {
            feedbackActivity.maxSelectNum = 3 - feedbackActivity.selectedImages.size();
            feedbackActivity.selectedImages.add("添加图片");
        }
        feedbackActivity.adapter.notifyDataSetChanged();
    }
}
