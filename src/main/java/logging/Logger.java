package logging;

import timber.log.Timber;

/** A tagged logger, as SearchActivity calls it; writes through Timber. */
public final class Logger {
    private final String tag;

    private Logger(String tag) {
        this.tag = tag;
    }

    public static Logger forTag(String tag) {
        return new Logger(tag);
    }

    public void log(int priority, Throwable t, String message) {
        Timber.tag(tag).log(priority, t, message);
    }

    public void info(String message) {
        Timber.tag(tag).i(message);
    }
}
