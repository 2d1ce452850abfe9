// Kotlin runtime types under the names the search classes use.
package app.callback;

public interface Producer extends kotlin.jvm.functions.Function0 {
}
