/*
 * Shared seek-complete listener with an empty callback, so finished seeks trigger no action.
 */
package app.media;

import android.media.MediaPlayer;

public final class SeekCompleteListener implements MediaPlayer.OnSeekCompleteListener {
	public static final SeekCompleteListener INSTANCE = new SeekCompleteListener();

	@Override
	public final void onSeekComplete(MediaPlayer mediaPlayer) {
	}
}
