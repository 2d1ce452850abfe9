package app.media;

import ba.f_2;
import ba.g0_2;
import ba.g_2;
import ba.h0_2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Copies a response body into file, replacing any earlier file, and reports the result to the
 * listener.
 */
public final class FileDownloadCallback implements g_2 {

	public final DownloadListener listener;

	public final File file;

	public FileDownloadCallback(DownloadListener listener, File file) {
		this.listener = listener;
		this.file = file;
	}

	@Override
	public void onFailure(f_2 call, IOException e) {
		n.e_2.h(call, "call");
		n.e_2.h(e, "e");
		listener.onFail();
	}

	@Override
	public void onResponse(f_2 call, g0_2 response) throws IOException {

		n.e_2.h(call, "call");
		n.e_2.h(response, "response");
		// When response.b() is false, failure is reported and the file is left untouched.
		if (!response.b()) {
			listener.onFail();
			return;
		}

		File file = this.file;
		DownloadListener listener = this.listener;
		byte[] buf = new byte[2048];
        InputStream is = null;
        FileOutputStream fos = null;

        // IOException from reading or writing propagates to the caller; onFail is not called for
        // it.
        try {
            h0_2 body = response.g;
            n.e_2.f(body);
            is = body.d().L0();

            body = response.g;
            n.e_2.f(body);
			body.a();
            if (file.exists()) {
                file.delete();
            }

            fos = new FileOutputStream(file);

            while(true) {
                int len;
                // onSuccess fires only after the whole stream is copied and flushed, before the
                // streams close.
                if ((len = is.read(buf)) == -1) {
                    fos.flush();
                    listener.onSuccess(file);
                    break;
                }

                fos.write(buf, 0, len);
            }

        } finally {
            // Close errors are ignored so both streams get a close attempt.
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
