/*
 * On playback end, passes the owning Player's track length to its progress listener, then cancels
 * pending progress ticks so none fire after completion.
 */
package app.media;

import android.media.MediaPlayer;

public final class CompletionListener implements MediaPlayer.OnCompletionListener {

	public final Player player;

	public CompletionListener(Player player) {
		this.player = player;
	}

	@Override
	public final void onCompletion(MediaPlayer mediaPlayer) {

		Player player = this.player;
		if (player.progressListener != null) {
			// Milliseconds become whole seconds: 185900 gives 185.
			player.progressListener.onCompleted(player.mediaPlayer.getDuration() / 1000);
		}

		player.handler.removeCallbacks(player.progressTask);


	}
}
