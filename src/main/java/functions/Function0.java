// Kotlin runtime types under the names the search classes use.
package functions;

public interface Function0 extends kotlin.jvm.functions.Function0 {
}
