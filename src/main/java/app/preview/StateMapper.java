package app.preview;

/** Maps a record view state (1 = idle .. 6) to its switch index (0 .. 5); other values give -1. */
public final class StateMapper {
    public static int toIndex(int state) {
        return state >= 1 && state <= 6 ? state - 1 : -1;
    }
}
