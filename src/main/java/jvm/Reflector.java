// Kotlin runtime types under the names the search classes use.
package jvm;

public final class Reflector {
    public static final Object factory = new Object();

    public static kotlin.reflect.KClass getOrCreateKotlinClass(Class type) {
        return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(type);
    }
}
