/*
 * Builds the feedback screen: a text box with a live length counter, and a horizontal strip of up
 * to three picked images followed by an add-picture placeholder. selectedImages is the one list
 * behind the MultiTypeAdapter, and each item's class picks its binder. LocalMedia items use
 * PictureAdapter. The String placeholder uses ClickableItemAdapter, whose click opens the gallery.
 * PickResultListener and the remove callback both edit selectedImages and maxSelectNum and then
 * call notifyDataSetChanged, so the strip and the picker cap stay in step.
 */
package com.garrera.guitok.fun.user;

import com.garrera.guitok.R;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.garrera.guitok.base.BaseActivity;
import com.garrera.guitok.base.MyApp;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import kotlin.jvm.internal.Intrinsics;
import app.avatar.ClickableItemAdapter;
import app.avatar.PictureAdapter;
import databinding.FeedbackBinding;
import app.task.TextFormatUtils;
import app.mine.ui.ClickDispatcher;
import app.media.ToastHolder;

import kotlin.LazyKt;

import com.drakeet.multitype.MultiTypeAdapter;

import app.picture.PictureHost;
import util.GlideEngine;
import tools.ViewBindingInitializer;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import watchers.SimpleTextWatcher;

/**
* 反馈意见
*/
public final class FeedbackActivity extends BaseActivity {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Built on the first getBinding call by ViewBindingInitializer over
     * FeedbackBindingInflater.INSTANCE and this activity. NONE means no locking, so it must be
     * read from one thread only; here it is read in onCreate and view callbacks.
     */
    public final Lazy binding = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewBindingInitializer(FeedbackBindingInflater.INSTANCE, this));

    public final MultiTypeAdapter adapter = new MultiTypeAdapter();
    /**
     * Holds the picked LocalMedia items in order, then the String placeholder while fewer than
     * three images are held. When the placeholder is present it is always last, and
     * PickResultListener relies on that.
     */
    public final List<Object> selectedImages = new ArrayList();
    /**
     * The number of further images the gallery may return, passed to the picker each time it
     * opens. It starts at 3 because the list starts with no images.
     */
    public int maxSelectNum = 3;

    public final FeedbackBinding getBinding() {
        return (FeedbackBinding) this.binding.getValue();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(getBinding().getRoot());
        FeedbackBinding binding2 = getBinding();
        // Orientation 0 is horizontal, so the images sit in one row.
        binding2.recyclerView.setLayoutManager(new LinearLayoutManager(this, 0, false));
        int i = 1;
        binding2.imageView.setOnClickListener(new app.search2.ClickDispatcher(this));
        binding2.submitView.setOnClickListener(new ClickDispatcher(binding2, this));
        binding2.editText.addTextChangedListener(new SimpleTextWatcher(i) {

            public void afterTextChanged(Editable editable) {
                Intrinsics.checkNotNullParameter(editable, "s");
                super.afterTextChanged(editable);
                int length = editable.length();
                TextView textView = FeedbackActivity.this.getBinding().countView;
                String string = FeedbackActivity.this.getResources().getString(R.string.note_et_max_count);
                Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.string.note_et_max_count)");
                TextFormatUtils.formatIntoView(new Object[]{Integer.valueOf(length)}, 1, string, "java.lang.String.format(this, *args)", textView);
                // The warning fires on every change while the length is 300 or more, not only when
                // it first reaches 300.
                if (length >= 300) {
                    try {
                        String message = "输入字符已达上限";
                        if (!TextUtils.isEmpty(message)) {
                            // One Toast, built lazily on the application context, is reused so
                            // that a new message replaces the old text; duration 0 is the short
                            // length.
                            if (ToastHolder.toast == null) {
                                ToastHolder.toast = Toast.makeText(MyApp.Companion.getInstance(), "", 0);
                            }
                            Toast toast = ToastHolder.toast;
                            Intrinsics.checkNotNull(toast);
                            toast.setDuration(0);
                            toast.setText(message);
                            toast.show();
                        }
                    } catch (Exception e) {
                        Log.e("ToastUtils", "error", e);
                    }
                }
            }
        });
        this.adapter.register(LocalMedia.class, new PictureAdapter(new PictureHost() {

            @Override
            public void onItemRemove(int position) {
                FeedbackActivity.this.selectedImages.remove(position);
                // Removing an image from a full list leaves no placeholder, so one is added back.
                // For example, [a, b, c] minus position 1 gives [a, c]; its last item is not a
                // String, so the placeholder is appended. The list is never empty at this point,
                // because either the placeholder stays or two images remain.
                if (!(FeedbackActivity.this.selectedImages.get(FeedbackActivity.this.selectedImages.size() - 1) instanceof String)) {
                    FeedbackActivity.this.selectedImages.add("添加图片");
                }
                // the list now ends with the add-picture item, the rest are picked images
                FeedbackActivity.this.maxSelectNum = 3 - (FeedbackActivity.this.selectedImages.size() - 1);
                FeedbackActivity.this.adapter.notifyDataSetChanged();
            }
        }));
        this.adapter.register(String.class, new ClickableItemAdapter(new View.OnClickListener() {

            public void onClick(View view) {
                Intrinsics.checkNotNullParameter(view, "p0");
                // Opens the gallery for images only, with no camera or cropping, capped at the
                // current maxSelectNum; the picks go to PickResultListener.
                PictureSelector.create(FeedbackActivity.this).openGallery(PictureMimeType.ofImage()).isEnableCrop(false).isCamera(false).cropImageWideHigh(400, 400).isZoomAnim(false).isMaxSelectEnabledMask(true).maxSelectNum(FeedbackActivity.this.maxSelectNum).imageEngine(GlideEngine.createEngine()).forResult(new PickResultListener(FeedbackActivity.this));
            }
        }));
        getBinding().recyclerView.setAdapter(this.adapter);
        // The list starts with only the placeholder. Later changes mutate selectedImages and call
        // notifyDataSetChanged; setItems is not called again.
        this.selectedImages.add("添加图片");
        this.adapter.setItems(this.selectedImages);
        this.adapter.notifyDataSetChanged();
    }
}
