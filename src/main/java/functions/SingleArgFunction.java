// Kotlin runtime types under the names the search classes use.
package functions;

public interface SingleArgFunction extends kotlin.jvm.functions.Function1 {
}
