package sequence;

import collections.CollectionsKt;

import app.preview.Intrinsics;

import java.util.Iterator;

public class SequenceBuildersKt extends CollectionsKt {

    public static final <T> Sequence<T> asSequence(final Iterator<? extends T> $this$asSequence) {
        Intrinsics.requireNonNullParameter($this$asSequence, "$this$asSequence");
        // Every iterator() call returns the same iterator, so a second pass would find it used up.
        Sequence $this$asSequence2 = new Sequence<T>() {
            @Override
            public Iterator<T> iterator() {
                return (Iterator<T>) $this$asSequence;
            }
        };
        Intrinsics.requireNonNullParameter($this$asSequence2, "$this$constrainOnce");
        Sequence sequence = $this$asSequence2;
        // Wrapping in ConstrainedSequence is skipped only when the argument already is one.
        return !(sequence instanceof ConstrainedSequence) ? new ConstrainedSequence<T>(sequence) : sequence;
    }
}
