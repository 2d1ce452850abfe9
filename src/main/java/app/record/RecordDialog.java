/*
 * Builds a dialog around a record button view and a Recorder. The button's callbacks start a
 * MediaRecorder that writes AAC to a new cache file, stop it, or play the take back through a
 * Player. Recorder holds the shared recording state (MediaRecorder, output file, elapsed seconds
 * and a one-second tick), and this dialog is set as its listener. Cancel deletes the file and
 * confirm hands it to callback. Any dismissal stops recording and releases the player.
 */
package app.record;

import android.app.Activity;
import android.app.Dialog;
import android.media.MediaRecorder;

import com.garrera.guitok.databinding.DialogRecordBinding;
import com.garrera.guitok.widget.RecordRoundProgressView;

import java.io.File;
import java.util.Locale;

import app.media.Player;
import app.media.Recorder;
import app.media.RecorderInfoListener;
import app.media.ToastUtils;

/**
 * 录音对话框：点按钮开始/停止录音（最长 180 秒），可试听；完成后把文件交给 callback（没有录音时为 null）
 */
public final class RecordDialog implements RecordRoundProgressView.ActionCallback, Recorder.RecorderCallback {

    public interface FileCallback {
        void onFileReady(File file);
    }

    public FileCallback callback;
    public final Activity activity;
    public final Dialog dialog;
    public final DialogRecordBinding binding;
    public final Recorder recorder = new Recorder();
    public Player player;

    public RecordDialog(Activity activity) {
        this.activity = activity;
        binding = DialogRecordBinding.inflate(activity.getLayoutInflater());
        dialog = new Dialog(activity);
        dialog.setContentView(binding.getRoot());
        recorder.listener = this;
        // The limit is set here in seconds and again in milliseconds by setMaxDuration in
        // onRecordStart, so the two must change together.
        binding.recordView.setMaxSecondProgress(180);
        binding.recordView.setOnActionCallback(this);
        // Fills the time label with 0:00 / 3:00 before any recording starts, since 180 s is 3 min
        // 0 s.
        onProgress(0, 180);
        // Runs on every dismissal, including those from cancel and confirm, so recording stops and
        // the player is freed however the dialog closes.
        dialog.setOnDismissListener(d -> {
            recorder.stopRecording();
            if (player != null) {
                player.release();
                player = null;
            }
        });
        binding.tvCancel.setOnClickListener(v -> {
            recorder.stopRecording();
            // The file is null when no recording was ever started.
            if (recorder.outputFile != null) {
                recorder.outputFile.delete();
            }
            dialog.dismiss();
        });
        binding.tvConfirm.setOnClickListener(v -> {
            recorder.stopRecording();
            dialog.dismiss();
            File file = recorder.outputFile;
            if (callback != null) {
                // A file of length 0 is reported as null, the same as when there is no recording.
                callback.onFileReady(file != null && file.length() > 0 ? file : null);
            }
        });
    }

    public void show() {
        dialog.show();
    }

    @Override
    public void onRecordStart() {
        // The timestamped name gives each take its own file in the app cache directory.
        File file = new File(activity.getCacheDir(), "note_record_" + System.currentTimeMillis() + ".aac");
        MediaRecorder mediaRecorder = new MediaRecorder();
        try {
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mediaRecorder.setOutputFile(file.getPath());
            // 180 * 1000 = 180000 ms. MediaRecorder then stops by itself and reports through the
            // info listener built on recorder.
            mediaRecorder.setMaxDuration(180 * 1000);
            mediaRecorder.setOnInfoListener(new RecorderInfoListener(recorder));
            mediaRecorder.prepare();
            mediaRecorder.start();
        } catch (Exception e) {
            // On any setup or start failure the MediaRecorder is freed and the button view is put
            // back to state 1. Recorder's fields are left as they were.
            mediaRecorder.release();
            binding.recordView.state = 1;
            binding.recordView.postInvalidate();
            ToastUtils.showToast("录音失败");
            return;
        }
        // Recorder's fields are set only after start succeeded, and the first tick is due one
        // second later.
        recorder.mediaRecorder = mediaRecorder;
        recorder.outputFile = file;
        recorder.elapsedSeconds = 0;
        recorder.recording = true;
        recorder.handler.postDelayed(recorder.tickRunnable, 1000);
    }

    @Override
    public void onRecordStop() {
        recorder.stopRecording();
    }

    @Override
    public void onPlay() {
        // Each play tap builds a fresh Player and releases the previous one, so playback always
        // starts from the beginning.
        if (player != null) {
            player.release();
        }
        player = new Player();
        player.playOnPrepared();
        player.loadSource(recorder.outputFile.getPath());
    }

    @Override
    public void onPause() {
        if (player != null) {
            player.pause();
        }
    }

    @Override
    public void onResume() {
        if (player != null) {
            player.play();
        }
    }

    @Override
    public void onProgress(int progress, int max) {
        binding.recordView.setSecondProgress(progress);
        // Locale.ROOT keeps the digits ASCII. For example, progress 75 and max 180 give 1:15 /
        // 3:00.
        binding.tvTime.setText(String.format(Locale.ROOT, "%d:%02d / %d:%02d", progress / 60, progress % 60, max / 60, max % 60));
    }

    // 到达最长时长：录音已停止，按钮进入录完状态
    @Override
    public void onStop() {
        // postInvalidate redraws the view after the state field changes and may be called from any
        // thread.
        binding.recordView.state = 3;
        binding.recordView.postInvalidate();
    }
}
