package app.preview;

import androidx.camera.core.ImageCapture;

/**
 * Shared instance. run() exists only for its class-initialisation side effect.
 */
public final class EmptyRunnable implements Runnable {

    public static final EmptyRunnable INSTANCE = new EmptyRunnable();

    @Override
    public final void run() {
        // Reading the field forces ImageCapture's static initialisation.
        ImageCapture.Defaults defaults = ImageCapture.DEFAULT_CONFIG;
    }
}
