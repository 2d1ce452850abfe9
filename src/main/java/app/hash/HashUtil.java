package app.hash;

public final class HashUtil {
    /**
     * 多个字段值哈希组合
     *
     * @param phase    取其 {@link String#hashCode()} 的字符串
     * @param hashcode 与之相加的哈希值
     * @param factor   乘数因子
     */
    public static int hashCombine(
        String phase,
        int hashcode,
        int factor
    ) {
        // Int arithmetic wraps on overflow; for example, phase "a" (hashCode 97), hashcode 3 and
        // factor 31 give 3100.
        return (phase.hashCode() + hashcode) * factor;
    }
}
