/*
 * Wraps one MediaPlayer and wires the shared error, seek, buffering and completion listeners at
 * construction. A self-rescheduling Runnable on a main-looper Handler polls position every 200 ms
 * while playing and feeds a ProgressListener. play posts it; pause, release and completion remove
 * it. After release the player field is null, so every later call becomes a no-op.
 */
package app.media;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.IOException;

public class Player {

	public MediaPlayer mediaPlayer;
	public ProgressListener progressListener;

	public final Handler handler = new Handler(Looper.getMainLooper());

	public Player() {
		mediaPlayer = new MediaPlayer();

		mediaPlayer.setOnErrorListener(ErrorListener.INSTANCE);
		mediaPlayer.setOnSeekCompleteListener(SeekCompleteListener.INSTANCE);
		mediaPlayer.setOnCompletionListener(new CompletionListener(this));
		mediaPlayer.setOnBufferingUpdateListener(BufferingLogger.INSTANCE);
	}

	public final Runnable progressTask = new Runnable() {
		@Override
		public void run() {
			if (mediaPlayer != null && mediaPlayer.isPlaying()) {
				final int current = mediaPlayer.getCurrentPosition();
				final int duration = mediaPlayer.getDuration();

				if (progressListener != null) {
					// For 30000 ms played of 120000: percent 25, remaining 90 s, total 120 s; the
					// second-based values are integer-truncated.
					progressListener.onProgress((int) (current * 1.0f / duration * 100), (duration - current) / 1000, duration / 1000);
				}
				// Reposting happens only inside the playing check, so the loop ends on its own
				// once playback stops.
				handler.postDelayed(progressTask, 200);
			}
		}
	};

	public void play() {
		if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
			mediaPlayer.start();
			handler.post(progressTask);
		}
	}

	public void pause() {
		if (mediaPlayer != null && mediaPlayer.isPlaying()) {
			mediaPlayer.pause();
			handler.removeCallbacks(progressTask);
		}
	}

	public void release() {
		if (mediaPlayer != null) {
			mediaPlayer.stop();
			mediaPlayer.release();
			mediaPlayer = null;
		}
		handler.removeCallbacks(progressTask);
	}

	public void loadSource(String url) {
		if (mediaPlayer != null && !mediaPlayer.isPlaying() && !TextUtils.isEmpty(url)) {
			try {
				mediaPlayer.reset();
				mediaPlayer.setDataSource(url);
				// prepare() is synchronous, so the caller blocks until the source is ready; an
				// IOException is only printed.
				mediaPlayer.prepare();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	public void playOnPrepared() {
		if (mediaPlayer != null) {
			mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
				@Override
				public void onPrepared(MediaPlayer mp) {
					mp.start();
					handler.postDelayed(progressTask, 200);
				}
			});
		}
	}

	public interface ProgressListener {
		void onProgress(int percent, int remaining, int total);

		void onCompleted(int total);
	}
}
