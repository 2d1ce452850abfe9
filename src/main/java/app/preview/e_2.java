package app.preview;

/** R8's short name for the Kotlin null checks, as the decompiled ClickAction calls them (kotlin.jvm.internal.Intrinsics). */
public final class e_2 {
    public static void h(Object object, String name) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(object, name);
    }

    public static void f(Object object) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(object);
    }

    public static void o(String name) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(name);
    }

    public static void g(Object object, String expression) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(object, expression);
    }
}
