// Kotlin runtime types under the names the search classes use.
package jvm;

public class MutablePropertyReference extends kotlin.jvm.internal.PropertyReference1Impl implements reflect.TextStyle {
    public MutablePropertyReference(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
