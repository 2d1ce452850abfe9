package app.preview;

/** The Kotlin null checks (kotlin.jvm.internal.Intrinsics) under the names the decompiled callers use. */
public final class NullChecks {
    public static void requireNonNullParameter(Object object, String name) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(object, name);
    }

    public static void checkNotNullWithMessage(Object object, String expression) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(object, expression);
    }

    public static void checkNotNullValue(Object object) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(object);
    }

    public static void throwUninitialized(String name) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(name);
    }
}
