package app.preview;

/** The four-part string concatenation that the wiki adapters' cover URLs are built with. */
public final class StringTemplates {
    public static String concat(String a, String b, String c, String d) {
        return a + b + c + d;
    }

    public static String buildUrl(String a, String b, String c, String d) {
        return a + b + c + d;
    }

    public static String joinParts(String a, String b, String c, String d) {
        return a + b + c + d;
    }
}
