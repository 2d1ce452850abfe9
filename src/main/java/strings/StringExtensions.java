// Kotlin's String.startsWith(prefix, ignoreCase) with its default-argument mask, as the wiki adapters call it.
package strings;

public final class StringExtensions {
    public static boolean startsWith(String s, String prefix, boolean ignoreCase, int mask) {
        return s.regionMatches(ignoreCase, 0, prefix, 0, prefix.length());
    }
}
