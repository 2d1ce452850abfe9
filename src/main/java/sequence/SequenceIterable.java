/*
 * Adapts a Kotlin Sequence to a Java Iterable for for-each loops; each iterator() call asks the
 * sequence for a new iterator.
 */
package sequence;

import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.sequences.Sequence;

import java.util.Iterator;

public final class SequenceIterable implements Iterable<Object>, KMappedMarker {
    public final Sequence $this_asIterable;

    public SequenceIterable(Sequence sequence) {
        this.$this_asIterable = sequence;
    }

    @Override
    public Iterator<Object> iterator() {
        return this.$this_asIterable.iterator();
    }
}
