package log;

import timber.log.Timber;

/** A tagged logger, as WXEntryActivity calls it; writes through Timber. */
public final class Logger {
    private final String tag;

    private Logger(String tag) {
        this.tag = tag;
    }

    public static Logger getLogger(String tag) {
        return new Logger(tag);
    }

    public void log(String message) {
        Timber.tag(tag).d(message);
    }
}
