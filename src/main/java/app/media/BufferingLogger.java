/*
 * Shared buffering listener that only logs, under the MusicPlayer tag, the current position and
 * duration in milliseconds plus the buffered percent.
 */
package app.media;

import android.media.MediaPlayer;

import timber.log.Timber;

public final class BufferingLogger implements MediaPlayer.OnBufferingUpdateListener {

	public static final BufferingLogger INSTANCE = new BufferingLogger();

	@Override
	public final void onBufferingUpdate(MediaPlayer mp, int percent) {
		Timber.tag("MusicPlayer").d("Buffering: " + mp.getCurrentPosition() + "====" + mp.getDuration() + "====" + percent + "===");
	}
}
