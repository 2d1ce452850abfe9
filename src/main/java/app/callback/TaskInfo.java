package app.callback;

/** Asks the screen to reload after a promotion row changed. */
public interface TaskInfo {
    void onRefresh();
}
