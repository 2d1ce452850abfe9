/*
 * Packs four arguments into a Runnable so a camera action can run later on whichever executor
 * receives it. The action is a photo capture, a photo save error report, a video recording, or a
 * texture view's surface release. Each constructor fixes kind and the argument order, and run
 * casts the four fields back in that same order.
 */
package app.preview;

import android.view.Surface;

import androidx.camera.view.PreviewViewImplementation;
import androidx.camera.view.TextureViewImplementation;

import java.util.Objects;
import java.util.concurrent.Executor;

import async.PendingFuture;
import surfaces.SurfaceReleaseHandler;

public final class RunnableTask implements Runnable {

    /**
     * 0 is photo capture, 1 is save error, 2 is video recording and 3 is surface release. run
     * treats any value other than 0, 1 or 2 as a surface release.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                final PhotoCapture photoCapture = (PhotoCapture) first;
                PhotoCapture.OutputOptions options = (PhotoCapture.OutputOptions) second;
                Executor executor = (Executor) third;
                PhotoCapture.SavedCallback callback = (PhotoCapture.SavedCallback) fourth;
                photoCapture.capture(options, executor, callback);
                break;
            }
            case 1: {
                final PhotoSaver saver = (PhotoSaver) first;
                PhotoSaver.SaveError error = (PhotoSaver.SaveError) second;
                String str = (String) third;
                Throwable th = (Throwable) fourth;
                // The saver's callback must be a non-null PhotoSaveListener; the error goes to
                // that listener's target.
                PhotoSaveListener listener = (PhotoSaveListener) saver.callback;
                Objects.requireNonNull(listener);
                // Example: the first SaveError constant (ordinal 0) gives code 1, and every other
                // constant gives 0.
                int code = 1;
                if (error.ordinal() != 0) {
                    code = 0;
                }
                listener.target.onError(new CaptureException(code, str, th));
                break;
            }
            case 2: {
                final VideoRecorder videoRecorder = (VideoRecorder) first;
                VideoRecorder.OutputOptions options = (VideoRecorder.OutputOptions) second;
                Executor executor = (Executor) third;
                VideoRecorder.RecordCallback callback = (VideoRecorder.RecordCallback) fourth;
                VideoRecorder.Defaults defaults = VideoRecorder.DEFAULTS;
                videoRecorder.record(options, executor, callback);
                break;
            }
            default: {
                final TextureViewImplementation textureView = (TextureViewImplementation) first;
                Surface surface = (Surface) second;
                PendingFuture releaseFuture = (PendingFuture) third;
                SurfaceRequest request = (SurfaceRequest) fourth;
                Objects.requireNonNull(textureView);
                CameraLog.debug("TextureViewImpl", "Safe to release surface.");
                // The listener in l is notified and then cleared, so a repeated release does not
                // notify it again.
                PreviewViewImplementation.OnSurfaceNotInUseListener listener = textureView.l;
                if (listener != null) {
                    ((SurfaceReleaseHandler) listener).onSurfaceReleased();
                    textureView.l = null;
                }
                surface.release();
                // g and h are cleared only if they still hold this task's future and request;
                // newer values set in the meantime are left alone.
                if (textureView.g == releaseFuture) {
                    textureView.g = null;
                }
                if (textureView.h == request) {
                    textureView.h = null;
                }
            }
        }
    }

    /**
     * Kind 3 takes the view, the surface to release, and the future and request to compare against
     * g and h.
     */
    public RunnableTask(TextureViewImplementation textureView, Surface surface, PendingFuture releaseFuture, SurfaceRequest request) {
        kind = 3;
        first = textureView;
        second = surface;
        third = releaseFuture;
        fourth = request;
    }

    public RunnableTask(PhotoCapture m, PhotoCapture.OutputOptions options, Executor executor, PhotoCapture.SavedCallback callback) {
        kind = 0;
        first = m;
        second = options;
        third = executor;
        fourth = callback;
    }

    public RunnableTask(PhotoSaver saver, PhotoSaver.SaveError error, String str, Throwable th) {
        kind = 1;
        first = saver;
        second = error;
        third = str;
        fourth = th;
    }

    public RunnableTask(VideoRecorder recorder, VideoRecorder.OutputOptions options, Executor executor, VideoRecorder.RecordCallback callback) {
        kind = 2;
        first = recorder;
        second = options;
        third = executor;
        fourth = callback;
    }

}
