package barcode;

import java.io.Serializable;
import java.util.Comparator;
import java.util.Map;

import decoding.DetectionException;
import decoding.ScanPoint;

import detection.RectangleFinder;

import matrix.BitGrid;
import matrix.QuadTransform;
import matrix.Sampler;

import util.MathUtil;

/**
 * Geometry helpers for locating a code in a bit image and sampling it.
 */
public final class QrDetector {
    public final BitGrid image;
    public final RectangleFinder finder;

    public QrDetector(BitGrid image) throws DetectionException {
        this.image = image;
        // The finder receives the image centre, width / 2 and height / 2.
        finder = new RectangleFinder(image, 10, image.width / 2, image.height / 2);
    }

    public static int distance(ScanPoint a, ScanPoint b) {
        return MathUtil.round(MathUtil.distance(a.x, a.y, b.x, b.y));
    }
    /**
     * Parameters arrive as topLeft, bottomLeft, bottomRight, topRight, but the quad is built
     * clockwise from top-left. Grid cell centres map onto the four points; for example, dimensionX
     * 21 puts the right column's centre at 20.5.
     */
    public static BitGrid sampleGrid(BitGrid bits, ScanPoint topLeft, ScanPoint bottomLeft,
                                          ScanPoint bottomRight, ScanPoint topRight, int dimensionX,
                                          int dimensionY) throws DetectionException {
        Sampler sampler = Sampler.instance;
        float dimMinusHalfX = dimensionX - 0.5F;
        float dimMinusHalfY = dimensionY - 0.5F;
        return sampler.sampleGrid(bits,
                dimensionX,
                dimensionY,
                QuadTransform.quadToQuad(0.5F,
                        0.5F,
                        dimMinusHalfX,
                        0.5F,
                        dimMinusHalfX,
                        dimMinusHalfY,
                        0.5F,
                        dimMinusHalfY,
                        topLeft.x,
                        topLeft.y,
                        topRight.x,
                        topRight.y,
                        bottomRight.x,
                        bottomRight.y,
                        bottomLeft.x,
                        bottomLeft.y)
        );
    }

    public final boolean isInside(ScanPoint pattern) {
        return pattern.x >= 0 &&
                pattern.x < image.width &&
                pattern.y > 0 &&
                pattern.y < image.height;
    }

    // Walks a Bresenham line between the two points and counts colour changes
    public final Transition computeTransitions(ScanPoint from, ScanPoint to) {
        // Coordinates are truncated to whole pixels. Counting starts from the colour at from, so a
        // line of a single colour gives 0.
        int fromX = (int) from.x;
        int fromY = (int) from.y;
        int toX = (int) to.x;
        int toY = (int) to.y;
        boolean steep = Math.abs(toY - fromY) > Math.abs(toX - fromX);
        // Swapping the axes makes x the longer axis, so each step advances x by one pixel;
        // image.get swaps the coordinates back.
        if (steep) {
            int temp = fromX;
            fromX = fromY;
            fromY = temp;
            temp = toX;
            toX = toY;
            toY = temp;
        }

        int dx = Math.abs(toX - fromX);
        int dy = Math.abs(toY - fromY);
        int error = -dx / 2;
        int ystep = fromY < toY ? 1 : -1;
        int xstep = fromX < toX ? 1 : -1;

        int transitions = 0;
        boolean inBlack = image.get(steep ? fromY : fromX, steep ? fromX : fromY);
        // The loop stops before toX, so the end pixel is never read. It also stops early if y
        // would have to step past toY.
        for (int x = fromX, y = fromY; x != toX; x += xstep) {
            boolean isBlack = image.get(steep ? y : x, steep ? x : y);
            if (isBlack != inBlack) {
                transitions++;
                inBlack = isBlack;
            }

            error += dy;
            if (error > 0) {
                if (y == toY) {
                    break;
                }

                y += ystep;
                error -= dx;
            }
        }

        return new Transition(from, to, transitions);
    }

    public static void incrementCount(Map<ScanPoint, Integer> center_count, ScanPoint q) {
        // A missing key counts as 0.
        Integer count = center_count.get(q);
        center_count.put(q, count == null ? 1 : count + 1);
    }

    public static final class Transition {

        public final ScanPoint from;
        public final ScanPoint to;
        public final int count;

        public Transition( ScanPoint from,  ScanPoint to, int count) {
            this.from = from;
            this.to = to;
            this.count = count;
        }

        @Override
        public  String toString() {
            return from + "/" + to + '/' + count;
        }
    }
    /**
     * Sorts transitions by ascending count. The subtraction cannot overflow for counts from
     * computeTransitions, which are never negative. Arguments that are not Transition objects
     * throw ClassCastException.
     */
    public static final class TransitionComparator implements Serializable, Comparator {


        @Override
        public int compare(Object o1, Object o2) {
            Transition t1 = (Transition) o1;
            Transition t2 = (Transition) o2;
            return t1.count - t2.count;
        }
    }
}
