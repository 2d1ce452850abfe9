/*
 * Holds a matched pattern's index, its run counts, and two points on row y at x1 and x2. Equality
 * and hash use only index, so results with equal indexes but different positions compare equal and
 * collapse to one in a set.
 */
package app.finder;

import com.google.zxing.ResultPoint;

public final class FinderResult {
    public final int index;
    public final ResultPoint[] points;
    public final int[] counts;

    public FinderResult(int index, int[] counts, int x1, int x2, int y) {
        this.index = index;
        this.counts = counts;
        float f = (float) y;
        this.points = new ResultPoint[]{new ResultPoint((float) x1, f), new ResultPoint((float) x2, f)};
    }

    @Override
    public boolean equals(Object obj) {
        if ((obj instanceof FinderResult)) {
            return index == ((FinderResult) obj).index;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.index;
    }
}
