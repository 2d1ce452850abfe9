/*
 * Collects a Kotlin Sequence into a list by draining its iterator into an ArrayList.
 */
package sequence;

import kotlin.collections.CollectionsKt;
import kotlin.sequences.Sequence;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class SequencesKt extends SequenceBuildersKt {

    public static final <T> List<T> toList(Sequence<? extends T> $this$toList) {
        List result = new ArrayList<>();
        for (Iterator<? extends T> iterator = $this$toList.iterator(); iterator.hasNext();) {
            Object element = iterator.next();
            result.add(element);
        }
        // optimizeReadOnlyList may hand back a different list instance from the one filled here.
        return CollectionsKt.optimizeReadOnlyList(result);
    }
}
