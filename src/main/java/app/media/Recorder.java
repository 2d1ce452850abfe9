/*
 * Tracks one MediaRecorder session: a main-looper tick counts elapsed seconds and reports them to
 * a callback, and stopRecording cancels the tick and releases the recorder.
 */
package app.media;

import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import java.io.File;

public class Recorder {
	public MediaRecorder mediaRecorder;
	public boolean recording;
	public File outputFile;
	public int elapsedSeconds = 0;
	public final Handler handler = new Handler(Looper.getMainLooper());
	public RecorderCallback listener;
	public Runnable tickRunnable = new Runnable() {
		@Override
		public void run() {
			if (mediaRecorder != null && recording) {
				++elapsedSeconds;

				if (listener != null) {
					// Progress is reported against a fixed maximum of 180 seconds, one tick per
					// second.
					listener.onProgress(elapsedSeconds, 180);
				}
				handler.postDelayed(tickRunnable, 1000);
			}
		}
	};

	public void stopRecording() {
		try {
			handler.removeCallbacks(tickRunnable);
			if (recording && mediaRecorder != null) {
				mediaRecorder.stop();
				recording = false;
				mediaRecorder.release();
				mediaRecorder = null;
			}
		} catch (RuntimeException e) {
			mediaRecorder.reset();
			mediaRecorder.release();
			mediaRecorder = null;
			recording = false;
			if (outputFile.exists()) {
				outputFile.delete();
			}
		}
	}

	public interface RecorderCallback {
		void onProgress(int progress, int max);

		void onStop();
	}
}
