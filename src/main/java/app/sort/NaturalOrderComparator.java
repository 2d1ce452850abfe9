/*
 * Orders Comparable values by their own compareTo through one shared instance. Its reversed()
 * returns the ReverseOrderComparator instance, so the two comparators flip into each other without
 * allocating.
 */
package app.sort;

import java.util.Comparator;

import kotlin.jvm.internal.Intrinsics;

public final class NaturalOrderComparator implements Comparator {
  public static final NaturalOrderComparator INSTANCE = new NaturalOrderComparator();

  @Override
  public int compare(Object obj1, Object obj2) {
    Comparable comparable  = (Comparable) obj1;
    Comparable comparable2 = (Comparable) obj2;
    // A null on either side throws here, before compareTo runs.
    Intrinsics.checkNotNullParameter((Object) comparable, "a");
    Intrinsics.checkNotNullParameter((Object) comparable2, "b");
    return comparable.compareTo(comparable2);
  }

  @Override
  public final Comparator<Comparable<Object>> reversed() {
    return (Comparator) ReverseOrderComparator.instance;
  }
}
