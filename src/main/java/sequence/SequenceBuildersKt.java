/*
 * Turns a Java Iterator into a Kotlin Sequence that may be iterated only once, wrapping it in
 * ConstrainedOnceSequence.
 */
package sequence;

import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.ConstrainedOnceSequence;
import kotlin.sequences.Sequence;

import java.util.Iterator;

public class SequenceBuildersKt {

    public static final <T> Sequence<T> asSequence(final Iterator<? extends T> $this$asSequence) {
        Intrinsics.checkNotNullParameter($this$asSequence, "$this$asSequence");
        Sequence $this$asSequence2 = new Sequence<T>() {
            @Override
            public Iterator<T> iterator() {
                // Every call returns the same iterator, so the ConstrainedOnceSequence wrapper
                // makes a second iteration throw IllegalStateException.
                return (Iterator<T>) $this$asSequence;
            }
        };
        Intrinsics.checkNotNullParameter($this$asSequence2, "$this$constrainOnce");
        Sequence sequence = $this$asSequence2;
        // Wrapping in ConstrainedOnceSequence is skipped only when the argument already is one.
        return !(sequence instanceof ConstrainedOnceSequence) ? new ConstrainedOnceSequence<T>(sequence) : sequence;
    }
}
