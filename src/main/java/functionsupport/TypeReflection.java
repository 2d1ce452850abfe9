// Kotlin runtime types under the names the search classes use.
package functionsupport;

public final class TypeReflection {
    public static kotlin.reflect.KClass classOf(Class type) {
        return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(type);
    }
}
