package app.media;

import android.media.MediaPlayer;

import c8.d_2;

public final class BufferingLogger implements MediaPlayer.OnBufferingUpdateListener {

	public static final BufferingLogger INSTANCE = new BufferingLogger();

	@Override
	public final void onBufferingUpdate(MediaPlayer mp, int percent) {
		// Logs position and duration in milliseconds plus buffered percentage, tagged MusicPlayer.
		d_2.a("MusicPlayer").o("Buffering: " + mp.getCurrentPosition() + "====" + mp.getDuration() + "====" + percent + "===");
	}
}
