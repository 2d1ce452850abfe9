// Kotlin runtime types under the names the search classes use.
package reflect;

public interface TextStyle extends kotlin.reflect.KProperty {
}
