package app.callback;

/** Auto-scroll speed picked in the sheet popup: on/off, step, and the option's label. */
public interface AutoScrollListener {
    void onAutoScrollChanged(boolean enabled, int step, String label);

    /** The name the popup's click handler (ClickAction) uses. */
    default void onSelected(boolean enabled, int step, String label) {
        onAutoScrollChanged(enabled, step, label);
    }
}
