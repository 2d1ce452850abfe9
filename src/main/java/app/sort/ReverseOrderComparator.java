/*
 * Orders Comparable values in descending order through one shared instance; its reversed() returns
 * NaturalOrderComparator.INSTANCE.
 */
package app.sort;

import java.util.Comparator;

import kotlin.jvm.internal.Intrinsics;

public final class ReverseOrderComparator implements Comparator {
  public static final ReverseOrderComparator instance = new ReverseOrderComparator();

  @Override
  public int compare(Object obj1, Object obj2) {
    Comparable comparable  = (Comparable) obj1;
    Comparable comparable2 = (Comparable) obj2;
    Intrinsics.checkNotNullParameter((Object) comparable, "a");
    Intrinsics.checkNotNullParameter((Object) comparable2, "b");
    // Swapping the operands reverses the order: compare(1, 2) returns 2.compareTo(1), a positive
    // value, so 2 sorts before 1.
    return comparable2.compareTo(comparable);
  }

  @Override
  public final Comparator<Comparable<Object>> reversed() {
    return (Comparator) NaturalOrderComparator.INSTANCE;
  }
}
