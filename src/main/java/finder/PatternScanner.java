/*
 * Finds regions in a ZXing BitMatrix that are bounded by a fixed start pattern and a fixed end
 * pattern of alternating black and white runs, and traces each pattern down the rows. scanPatterns
 * drives the search: it asks findEdgePatterns for the start pattern, then for the end pattern
 * beginning at the start pattern's right edge, and packs the eight points into one array per
 * match. findEdgePatterns steps through rows calling findGuardPattern, which slides a window of
 * run lengths along one row and scores it with patternMatchVariance. One counters array per
 * findEdgePatterns call is reused by every row scan.
 */
package finder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.google.zxing.common.BitMatrix;

import com.google.zxing.ResultPoint;

/**
 * Scan for Pattern
 */
public final class PatternScanner {

    /**
     * Slot maps for the four points findEdgePatterns returns (top-left, top-right, bottom-left,
     * bottom-right): start pattern points fill corners 0, 4, 1, 5 and end pattern points fill 6,
     * 2, 7, 3.
     */
    public static final int[] firstOrder = {0, 4, 1, 5};
    public static final int[] secondOrder = {6, 2, 7, 3};
    /**
     * Relative widths of consecutive runs, beginning with a black run; the start pattern has 8
     * runs totalling 17 units, the end pattern 9 runs totalling 18.
     */
    public static final int[] startPattern = {8, 1, 1, 1, 1, 1, 1, 3};
    public static final int[] endPattern = {7, 1, 1, 3, 1, 1, 1, 2, 1};

    /**
     * Each result array holds eight points: 0/1 are the start pattern's left edge at top/bottom,
     * 4/5 its right edge, 6/7 the end pattern's left edge and 2/3 its right edge. A match is kept
     * when either pattern is found.
     */
    public static List<com.google.zxing.ResultPoint[]> scanPatterns(final boolean multiple,
                                                                    final BitMatrix matrix) {

        final int height = matrix.getHeight();
        final int width = matrix.getWidth();

        final List result = new ArrayList<>();

        int lastRow = 0;
        int offset = 0;
        boolean foundMatch = false;
        while (lastRow < height) {
            final ResultPoint[] corners = new ResultPoint[8];

            // start search here
            int middleRow = lastRow;

            // first try to find the start/top portion of the code
            final ResultPoint[] addedStartPoints =
                    findEdgePatterns(matrix, height, width, middleRow, offset, startPattern);

            for (int i = 0; i < firstOrder.length; i++) {
                corners[firstOrder[i]] = addedStartPoints[i];
            }

            // if middle point was found, set it as the new off-set points
            if (corners[4] != null) {
                // The end pattern search starts from the start pattern's top right point, so it
                // scans only to the right of that pattern.
                offset = (int) corners[4].getX();
                middleRow = (int) corners[4].getY();
            }

            // now search for the bottom/end portion of the code
            final ResultPoint[] addedEndPoints =
                    findEdgePatterns(matrix, height, width, middleRow, offset, endPattern);

            for (int i = 0; i < secondOrder.length; i++) {
                corners[secondOrder[i]] = addedEndPoints[i];
            }

            // findEdgePatterns returns all four points or none, so a null corners[0] means no
            // start pattern and a null corners[3] means no end pattern.
            if (corners[0] == null &&
                    corners[3] == null) {
                // no definitive match found
                if (foundMatch) {
                    // continue the search below the lowest point found so far
                    int y = lastRow;

                    for (final ResultPoint[] res : (List<ResultPoint[]>) result) {
                        if (res[1] != null) {
                            y = (int) Math.max(y, res[1].getY());
                        }
                        if (res[3] != null) {
                            y = Math.max(y, (int) res[3].getY());
                        }
                    }

                    // After a miss following a match, the search restarts at column 0, five rows
                    // below the lowest bottom row of any match so far; a second consecutive miss
                    // returns.
                    lastRow = y + 5;
                    offset = 0;
                    foundMatch = false;
                    continue;
                } else {
                    // if no match found, stop searching
                    return result;
                }
            }

            result.add(corners);

            if (multiple) {
                // set left off set where color flips
                // prefer the middle portion of the code if not null
                if (corners[2] != null) {
                    // When corners[2] is null the end pattern was missing, so the start pattern
                    // was found and corners[4] is set; the next pass scans right of whichever was
                    // found.
                    offset = (int) corners[2].getX();
                    lastRow = (int) corners[2].getY();
                } else {
                    offset = (int) corners[4].getX();
                    lastRow = (int) corners[4].getY();
                }

                foundMatch = true;
            } else {
                // In single mode only the first match is returned.
                break;
            }
        }

        return result;
    }

    /**
     * Find the corners pattern point
     */
    public static ResultPoint[] findEdgePatterns(final BitMatrix matrix,
                                                 final int height,
                                                 final int width,
                                                 final int startAt,
                                                 final int xoff,
                                                 final int[] pattern) {
        // Holds the top-left and top-right columns at the first matching row, then the bottom-left
        // and bottom-right at the last matching row.
        final ResultPoint[] result = new ResultPoint[4];
        final int[] counters = new int[pattern.length];

        int yoff = startAt;
        boolean found = false;

        while (yoff < height) {

            int[] point = findGuardPattern(matrix, xoff, yoff,
                    width, false, pattern, counters);
            if (point != null) {
                // Walks upward one row at a time while the pattern still matches, so the top edge
                // is exact even though the downward probe steps by five rows.
                while (yoff > 0) {
                    yoff--;
                    final int[] above = findGuardPattern(matrix,
                            xoff, yoff, width,
                            false, pattern, counters);
                    if (above != null) {
                        point = above;
                    } else {
                        yoff++;
                        break;
                    }
                }

                result[0] = new ResultPoint(point[0], yoff);
                result[1] = new ResultPoint(point[1], yoff);
                found = true;
                break;
            }
            // Coarse probe: only every fifth row is tested until a first match.
            yoff += 5;
        }

        int newYoff = yoff + 1;
        if (found) {
            // follow the pattern downwards while it stays close to the previous row
            int[] previous = {(int) result[0].getX(), (int) result[1].getX()};
            int skippedYRanges = 0;

            for (; newYoff < height; newYoff++) {
                final int[] point = findGuardPattern(matrix,
                        previous[0], newYoff, width,
                        false, pattern, counters);
                // A row continues the trace only if both edge columns moved by at most 4 pixels
                // from the previous matching row.
                if (point != null && Math.abs(previous[0] - point[0]) < 5
                        && Math.abs(previous[1] - point[1]) < 5) {
                    previous = point;
                    skippedYRanges = 0;
                } else {
                    // Up to 26 consecutive non-matching rows are tolerated; the 27th ends the
                    // trace.
                    if (skippedYRanges > 25) {
                        break;
                    }
                    skippedYRanges++;
                }
            }

            // Backs up to the last matching row: a match at row 40 followed by misses on rows 41
            // to 67 breaks at 67 with 26 skipped, and 67 - 27 = 40.
            newYoff -= skippedYRanges + 1;

            result[2] = new ResultPoint(previous[0], newYoff);
            result[3] = new ResultPoint(previous[1], newYoff);
        }

        // abort if the y-range is too small
        if (newYoff - yoff < 10) {
            // Spans under 10 rows are cleared, so callers receive either four points or none.
            Arrays.fill(result, null);
        }

        return result;
    }

    /**
     * Searches a row for the given pattern and returns the start and end
     * columns of the match, or null if there is none.
     */
    public static int[] findGuardPattern(final BitMatrix matrix, final int xoff,
                                         final int yoff, final int width,
                                         final boolean whiteFirst,
                                         final int[] pattern,
                                         final int[] counters) {
        // The array is reused across rows, so stale run lengths must be cleared.
        Arrays.fill(counters, 0, counters.length, 0);

        int x = xoff;
        int y = yoff;

        int counterPosition = 0;
        final int patternLength = pattern.length;
        boolean isWhite = whiteFirst;

        // Steps left up to three pixels while on black, so a bar that began just left of xoff is
        // counted from its start.
        for (int i = 0; i < 3 && matrix.get(x, y) && x > 0; i++) {
            x--;
        }

        int patternStart = x;

        while (x < width) {
            final boolean pixel = matrix.get(x, y);

            // True when the pixel has the current run's colour: set while isWhite is false, or
            // unset while it is true.
            if (pixel ^ isWhite) {
                counters[counterPosition]++;
            } else {
                if (counterPosition == patternLength - 1) {
                    final float deviation =
                            patternMatchVariance(counters, pattern, 0.8F);

                    if (deviation < 0.42F) {
                        // return location of guard pattern
                        return new int[]{patternStart, x};
                    }
                    // Drops the first black and white runs and shifts the other runs left by two,
                    // so the window still begins on black; with 8 runs the six kept runs move to 0
                    // to 5 and the new run is counted at 6.
                    patternStart += counters[0] + counters[1];

                    System.arraycopy(counters, 2, counters,
                            0, counterPosition - 1);

                    counters[counterPosition - 1] = 0;
                    counters[counterPosition] = 0;
                    counterPosition--;
                } else {
                    counterPosition++;
                }
                counters[counterPosition] = 1;
                isWhite = !isWhite;
            }

            x++;
        }
        if (counterPosition == patternLength - 1) {
            final float deviation =
                    patternMatchVariance(counters, pattern, 0.8F);

            if (deviation < 0.42F) {
                // Here the end column is the row's last pixel, while a match inside the loop
                // reports the first pixel after the final run.
                return new int[]{patternStart, x - 1};
            }
        }

        return null;
    }

    /**
     * Determines how closely a set of observed counts of runs of black/white
     * values matches a given target pattern.
     */
    public static float patternMatchVariance(final int[] counters,
                                             final int[] pattern,
                                             final float maxSingleVariance) {

        int total = 0;
        int patternLength = 0;
        final int numCounters = counters.length;

        for (int i = 0; i < numCounters; i++) {
            total += counters[i];
            patternLength += pattern[i];
        }

        if (total < patternLength) {
            // If we don't even have one pixel per unit of bar width,
            // assume this is too small to reliably match, so fail:
            return Float.POSITIVE_INFINITY;
        }

        // Example with the start pattern: counters {15,2,2,2,3,2,2,6} total 34 over 17 units, so a
        // unit is 2.0 pixels and each run may deviate by 1.6; the deviations sum to 2, giving 2/34
        // ≈ 0.059, below findGuardPattern's 0.42 threshold.
        final float unitBarWidth = (float) total / patternLength;
        final float maxIndividualVariance = maxSingleVariance * unitBarWidth;

        float totalVariance = 0.0f;

        for (int x = 0; x < numCounters; x++) {
            int counter = counters[x];
            final float scaledPattern = pattern[x] * unitBarWidth;
            float variance;
            if (counter > scaledPattern) {
                variance = counter - scaledPattern;
            } else {
                variance = scaledPattern - counter;
            }
            if (variance > maxIndividualVariance) {
                return Float.POSITIVE_INFINITY;
            }
            totalVariance += variance;
        }

        // Normalised by total pixel count, so the score does not grow with the pattern's scale.
        return totalVariance / total;
    }
}
