/*
 * Receives a download's outcome: the written file, or a bare failure.
 */
package app.media;

import java.io.File;

public interface DownloadListener {
	void onSuccess(File file);

	void onFail();
}
