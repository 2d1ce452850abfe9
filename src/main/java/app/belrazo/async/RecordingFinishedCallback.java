/*
 * Receives the audio file from the record dialog for the new-note page. A null file shows a short
 * toast and leaves the layout as it is. A real file swaps the record button for the playback row
 * and shows its length.
 */
package app.belrazo.async;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import app.media.ToastHolder;
import app.record.RecordDialog;
import com.garrera.guitok.base.MyApp;
import com.garrera.guitok.fun.belrazo.PublishNewSheetNoteActivity;

import java.io.File;

public final class RecordingFinishedCallback implements RecordDialog.FileCallback {
    public final PublishNewSheetNoteActivity activity;

    @Override
    public void onFileReady(File file) {
        // Stored before the null check, so a null result also clears any earlier recording held by
        // the activity.
        this.activity.audioFile = file;
        if (file == null) {
            try {
                if (!TextUtils.isEmpty("未录制音频")) {
                    // The toast instance is shared and created lazily.
                    if (ToastHolder.toast == null) {
                        ToastHolder.toast = Toast.makeText(MyApp.Companion.getInstance(), "", 0);
                    }
                    Toast toast = ToastHolder.toast;
                    toast.setDuration(0);
                    toast.setText("未录制音频");
                    toast.show();
                }
            } catch (Exception e) {
                Log.e("ToastUtils", "error", e);
            }
            return;
        }
        View recordContent = this.activity.getBinding().llRecordContent;
        // 0 is View.VISIBLE, and 8 below is View.GONE.
        recordContent.setVisibility(0);
        View record = this.activity.getBinding().llRecord;
        record.setVisibility(8);
        // The float cast keeps the fraction, so a duration of 2500 becomes 2.5 rather than 2.
        this.activity.getBinding().audioView.setAudioDuration(((float) PublishNewSheetNoteActivity.getAudioDuration(this.activity)) / 1000.0f);
    }

    public RecordingFinishedCallback(PublishNewSheetNoteActivity activity) {
        this.activity = activity;
    }
}
