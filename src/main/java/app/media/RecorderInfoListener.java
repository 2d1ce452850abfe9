/*
 * Stops the given Recorder when MediaRecorder reports its maximum duration reached; all other info
 * codes, including the file-size limit, are ignored.
 */
package app.media;

import android.media.MediaRecorder;

public class RecorderInfoListener implements MediaRecorder.OnInfoListener {

	public final Recorder recorder;

	public RecorderInfoListener(Recorder recorder) {
		this.recorder = recorder;
	}

	@Override
	public void onInfo(MediaRecorder mediaRecorder, int what, int extra) {
		switch (what) {
			case MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED:
				// Stopping needs a callback set; onStop runs before the recorder is released.
				if (null != recorder.listener) {
					recorder.listener.onStop();
					recorder.stopRecording();
				}
				break;
			case MediaRecorder.MEDIA_RECORDER_INFO_MAX_FILESIZE_REACHED:
			default:
				break;
		}
	}
}
