// Kotlin runtime types under the names the search classes use.
package functions;

public interface NoArgFunction extends kotlin.jvm.functions.Function0 {
}
