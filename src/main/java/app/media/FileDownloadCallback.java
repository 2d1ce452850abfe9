/*
 * Streams an OkHttp response body into a fixed target file and reports the outcome to a
 * DownloadListener. A failed call, a non-success HTTP status or an I/O error while copying ends in
 * onFail, with the partial file deleted in the copy case. A body read to its end ends in onSuccess
 * with the same File. Both callbacks run on OkHttp's background thread, not the main thread.
 */
package app.media;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class FileDownloadCallback implements Callback {

	public final DownloadListener listener;

	public final File file;

	public FileDownloadCallback(DownloadListener listener, File file) {
		this.listener = listener;
		this.file = file;
	}

	@Override
	public void onFailure(Call call, IOException e) {
		Intrinsics.checkNotNullParameter(call, "call");
		Intrinsics.checkNotNullParameter(e, "e");
		listener.onFail();
	}

	@Override
	public void onResponse(Call call, Response response) throws IOException {

		Intrinsics.checkNotNullParameter(call, "call");
		Intrinsics.checkNotNullParameter(response, "response");
		// When response.isSuccessful() is false, failure is reported and the file is left untouched.
		if (!response.isSuccessful()) {
			response.close();
			listener.onFail();
			return;
		}

		File file = this.file;
		DownloadListener listener = this.listener;
		byte[] buf = new byte[2048];
        InputStream is = null;
        FileOutputStream fos = null;

        // An IOException from reading or writing removes the partial file and reports failure.
        try {
            ResponseBody body = response.body();
            Intrinsics.checkNotNull(body);
            is = body.source().inputStream();

            body = response.body();
            Intrinsics.checkNotNull(body);
			body.contentLength();
            if (file.exists()) {
                file.delete();
            }

            fos = new FileOutputStream(file);

            while(true) {
                int len;
                // read returns -1 only at end of stream; the data is flushed and onSuccess fires
                // here, before the finally block closes the streams.
                if ((len = is.read(buf)) == -1) {
                    fos.flush();
                    listener.onSuccess(file);
                    break;
                }

                // Only the len bytes actually read are written, since the last chunk is usually
                // shorter than the 2048-byte buffer.
                fos.write(buf, 0, len);
            }

        } catch (IOException e) {
            file.delete();
            listener.onFail();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException ignored) {
                }
            }

            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
