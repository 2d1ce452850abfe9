package app.preview;

/**
 * Shared instance. run() exists only for its class-initialisation side effect.
 */
public final class EmptyRunnable implements Runnable {

    public static final EmptyRunnable INSTANCE = new EmptyRunnable();

    @Override
    public final void run() {
        // Reading the field forces PhotoCapture's static initialisation.
        PhotoCapture.Defaults defaults = PhotoCapture.DEFAULTS;
    }
}
