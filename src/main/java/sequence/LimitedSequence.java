/*
 * Provides a Kotlin Sequence that lazily skips the first count elements of a wrapped sequence. Its
 * iterator discards those elements on the first hasNext or next call, not at construction. drop
 * and take fold into one wrapper over the original sequence instead of stacking wrappers.
 */
package sequence;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.sequences.DropTakeSequence;
import kotlin.sequences.Sequence;
import kotlin.sequences.SubSequence;
import kotlin.sequences.TakeSequence;

import java.util.Iterator;

public final class LimitedSequence<T> implements Sequence<T>, DropTakeSequence<T> {
    public final Sequence<T> sequence;
    public final int count;

    /**
     * Creates sequence that skips the first [count] elements of the original sequence.
     */
    public LimitedSequence(Sequence<? extends T> sequence, int count) {
        Intrinsics.checkNotNullParameter(sequence, "sequence");

        this.sequence = (Sequence<T>) sequence;
        this.count = count;

        // A count of zero yields every element of the wrapped sequence; a negative count throws
        // IllegalArgumentException.
        if (!(count >= 0)) {
            String message = "count must be non-negative, but was " + count + '.';
            throw new IllegalArgumentException(message.toString());
        }
    }

    @Override
    public Sequence<T> drop(int n) {
        // Offsets add up: skipping 3 and then dropping 2 becomes one wrapper skipping 5 of the
        // original. If the sum goes negative, as on int overflow, it wraps this sequence instead.
        int newCount = count + n;
        return newCount < 0
                ? new LimitedSequence<T>(this, n)
                : new LimitedSequence<T>(sequence, newCount);
    }

    @Override
    public Sequence<T> take(int n) {
        int newCount = count + n;
        // SubSequence covers original indexes count up to count + n - 1; with count 3 and take(2)
        // that is indexes 3 and 4.
        return newCount < 0 ? new TakeSequence<T>(this, n) : new SubSequence<T>(sequence, count, newCount);
    }

    @Override
    public Iterator<T> iterator() {
        return new LimitedIterator<T>(this);
    }
}

final class LimitedIterator<T> implements Iterator<T>, KMappedMarker {
    public final Iterator<T> iterator;
    public int remaining;

    public LimitedIterator(LimitedSequence source) {
        iterator = source.sequence.iterator();
        remaining = source.count;
    }

    /**
     * Once remaining reaches 0 this does nothing, so calling it on every hasNext and next is
     * cheap. A source shorter than count leaves the iterator empty.
     */
    public final void skip() {
        while (remaining > 0 && iterator.hasNext()) {
            iterator.next();
            remaining--;
        }
    }

    @Override
    public boolean hasNext() {
        skip();
        return iterator.hasNext();
    }

    @Override
    public T next() {
        skip();
        return iterator.next();
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
