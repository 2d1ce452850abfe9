/*
 * Shared error listener that returns false for every error, so MediaPlayer proceeds to its
 * completion listener.
 */
package app.media;

import android.media.MediaPlayer;

public final class ErrorListener implements MediaPlayer.OnErrorListener {
	public static final ErrorListener INSTANCE = new ErrorListener();

	@Override
	public final boolean onError(MediaPlayer mp, int what, int extra) {
		return false;
	}
}
