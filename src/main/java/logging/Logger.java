package logging;

import timber.log.Timber;

/**
 * A tagged logger that writes through Timber, under every name the decompiled callers use:
 * forTag/tag/getLogger for the tagged instance, log/info/print for the line.
 */
public final class Logger {
    private final String tag;

    private Logger(String tag) {
        this.tag = tag;
    }

    public static Logger forTag(String tag) {
        return new Logger(tag);
    }

    public static Logger tag(String tag) {
        return new Logger(tag);
    }

    public static Logger getLogger(String tag) {
        return new Logger(tag);
    }

    public void log(int priority, Throwable t, String message) {
        Timber.tag(tag).log(priority, t, message);
    }

    public void log(String message) {
        Timber.tag(tag).d(message);
    }

    public void info(String message) {
        Timber.tag(tag).i(message);
    }

    public void print(String message) {
        Timber.tag(tag).i(message);
    }
}
