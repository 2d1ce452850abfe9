/*
 * Lazily applies a transformer function to each element of a wrapped Kotlin Sequence. Each
 * iterator() call starts a new iterator over the source, and nothing is computed until elements
 * are requested.
 */
package sequence;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.sequences.Sequence;

import java.util.Iterator;

public final class MappingSequence<T, R> implements Sequence<R> {
    public final Sequence<T> sequence;
    public final Function1<T, R> transformer;

    public MappingSequence(Sequence<? extends T> sequence, Function1<? super T, ? extends R> transformer) {
        this.sequence = (Sequence<T>) sequence;
        this.transformer = (Function1<T, R>) transformer;
    }

    @Override
    public Iterator<R> iterator() {
        return new MappingIterator<T, R>(this);
    }
}

final class MappingIterator<T, R> implements Iterator<R>, KMappedMarker {
    private final MappingSequence<T, R> source;
    private final Iterator<T> iterator;

    public MappingIterator(MappingSequence<T, R> mappingSequence) {
        source = mappingSequence;
        iterator = mappingSequence.sequence.iterator();
    }

    @Override
    public R next() {
        // The transformer runs on every next call and results are not cached, so iterating twice
        // calls it twice per element.
        return source.transformer.invoke(iterator.next());
    }

    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
