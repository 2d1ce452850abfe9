package app.text;

/** Kotlin's String.startsWith(prefix, ignoreCase) as R8 left it (the int is the default-argument mask). */
public final class StringExtensions {
    public static boolean startsWith(String s, String prefix, boolean ignoreCase, int mask) {
        return s.regionMatches(ignoreCase, 0, prefix, 0, prefix.length());
    }
}
