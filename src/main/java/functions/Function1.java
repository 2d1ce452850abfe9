// Kotlin runtime types under the names the search classes use.
package functions;

public interface Function1 extends kotlin.jvm.functions.Function1 {
}
