package app.preview;

/** The inlined emptiness checks of the cover-URL helper (the other arguments are R8's leftovers). */
public final class StringChecks {
    public static boolean isEmpty(String s, String a, String b, String c, String d) {
        return s.isEmpty();
    }

    public static boolean isBlank(String s, String a, String b, String c, String d) {
        return s.trim().isEmpty();
    }
}
