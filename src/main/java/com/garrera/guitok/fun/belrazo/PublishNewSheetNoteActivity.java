/*
 * Screen where a note is written for a music sheet before it is published. onCreate inflates the
 * layout through the lazy binding and shows the sheet name passed in the intent. It then hands
 * each clickable view to a listener object that receives this activity, its binding or the
 * permission launcher. validateInput and getAudioDuration are public checks on the current state:
 * the trimmed note text and the audioFile field.
 */
package com.garrera.guitok.fun.belrazo;

import com.garrera.guitok.R;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.garrera.guitok.base.BaseActivity;

import java.io.File;

import app.belrazo.async.PublishSheetNoteClickListener;
import app.belrazo.async.ToggleImageClickListener;
import app.media.ToastUtils;
import app.mine.ui.ClickDispatcher;
import app.preview.CallbackHolder;
import app.ui.binding.ActivityPublishNewSheetNoteBinding;
import app.view.ClickAction;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

/**
 * 发布曲谱笔记：文字、是否公开、可选的一段录音
 */
public final class PublishNewSheetNoteActivity extends BaseActivity {

    public static final int ZERO_CODE = 0;
    // 录制的音频文件，没有录音时为 null
    public File audioFile;
    /**
     * Inflation waits because getLayoutInflater needs the activity's context, which is not ready
     * while fields are initialised. NONE skips locking, so the first read must happen on the main
     * thread, as it does in onCreate.
     */
    private final Lazy<ActivityPublishNewSheetNoteBinding> binding =
            LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> ActivityPublishNewSheetNoteBinding.inflate(getLayoutInflater()));
    // 录音权限，授权后打开录音对话框
    public final ActivityResultLauncher<String> recordPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), new CallbackHolder(this));

    public final ActivityPublishNewSheetNoteBinding getBinding() {
        return binding.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityPublishNewSheetNoteBinding binding = getBinding();
        setContentView(binding.getRoot());
        // A missing "sheet_name" extra gives null, which leaves the title empty.
        binding.tvSheetName.setText(getIntent().getStringExtra("sheet_name"));
        // Close and publish share one listener class, told apart by the index argument.
        binding.ivClose.setOnClickListener(new PublishSheetNoteClickListener(this, 0));
        binding.tvPublish.setOnClickListener(new PublishSheetNoteClickListener(this, 1));
        binding.privateToggle.setOnClickListener(new ToggleImageClickListener(binding, 0));
        binding.ivCheck.setOnClickListener(new ToggleImageClickListener(binding, 1));
        // Each new screen starts with the private-off image.
        binding.ivCheck.setImageResource(R.mipmap.ic_private_off);
        binding.llRecord.setOnClickListener(new ClickAction(recordPermissionLauncher));
        binding.ivDelete.setOnClickListener(new ClickDispatcher(this, binding));
    }

    /**
     * 发布前检查：笔记文字不能为空
     */
    public final boolean validateInput(boolean showTip) {
        // Trimming makes a note of only spaces count as empty: "  " becomes "" and the check
        // fails.
        if (getBinding().etInput.getText().toString().trim().isEmpty()) {
            if (showTip) {
                ToastUtils.showToast("请输入笔记内容");
            }
            return false;
        }
        return true;
    }

    /**
     * 录音时长（毫秒），没有录音或读不出时长时为 0
     */
    public static long getAudioDuration(PublishNewSheetNoteActivity activity) {
        // With no recording it returns 0 before any retriever is created.
        if (activity.audioFile == null) {
            return 0;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(activity.audioFile.getPath());
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // The duration comes back as milliseconds in text, so "15230" gives 15230. A missing
            // key gives 0, and a non-numeric value throws NumberFormatException, which the catch
            // below turns into 0.
            return duration == null ? 0 : Long.parseLong(duration);
        } catch (RuntimeException e) {
            // setDataSource throws IllegalArgumentException for a path it cannot open, and that
            // case also ends as 0.
            return 0;
        } finally {
            // Release runs on every path. Any error from it is swallowed so it cannot replace the
            // value already being returned.
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
