package app.finder;

import com.google.zxing.NotFoundException;
import com.google.zxing.oned.OneDReader;

public abstract class FinderPatternDetector extends OneDReader {
    public final int[] runLengths = new int[4];
    public final int[] patternWidths = new int[8];
    public final float[] distances = new float[4];
    public final float[] weights = new float[4];
    public final int[] leftRuns = new int[patternWidths.length / 2];
    public final int[] rightRuns = new int[patternWidths.length / 2];

    /**
     * Returns the first matching index, so the order of patterns decides which of several close
     * patterns wins. Throws the shared NotFoundException when none scores under 0.2.
     */
    public static int matchPattern(int[] counters, int[][] patterns) throws NotFoundException {
        for (int i = 0; i < patterns.length; i++) {
            if (patternMatchVariance(counters, patterns[i], 0.45f) < 0.2f) {
                return i;
            }
        }
        throw NotFoundException.getNotFoundInstance(); // No match
    }

    // Decrements the count whose error value is the smallest
    public static void decrementNearest(int[] counts, float[] errors) {
        int nearestIndex = 0;
        float minCost = errors[0];
        for (int i = 1; i < counts.length; i++) {
            if (errors[i] < minCost) {
                minCost = errors[i];
                nearestIndex = i;
            }
        }
        counts[nearestIndex] = counts[nearestIndex] - 1;
    }

    // Increments the count whose error value is the largest
    public static void incrementFarthest(int[] counts, float[] errors) {
        int farthestIndex = 0;
        float maxCost = errors[0];
        for (int i = 1; i < counts.length; i++) {
            if (errors[i] > maxCost) {
                maxCost = errors[i];
                farthestIndex = i;
            }
        }
        counts[farthestIndex] = counts[farthestIndex] + 1;
    }

    public static boolean isFinderPattern(int[] counters) {
        int tmp = counters[0] + counters[1];
        // Share of the first two runs in the whole pattern must lie in a fixed range
        float f = ((float) tmp) / ((float)(tmp + counters[2]) + counters[3]);
        if (f >= 0.7916667f && f <= 0.89285713f) {
            int max = Integer.MIN_VALUE;
            int min = Integer.MAX_VALUE;
            for (int tmp2 : counters) {
                if (tmp2 > max) max = tmp2;
                if (tmp2 < min) min = tmp2;
            }
            // A zero-width run makes min 0, so this test fails.
            return max < min * 10;
        }
        return false;
    }
}
