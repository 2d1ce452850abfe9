/*
 * Helpers for reading a two-dimensional barcode from a binarised ZXing BitMatrix: a
 * WhiteRectangleDetector seeded at the image centre, rounded point distances, a perspective grid
 * sampler, a bounds check, and a Bresenham walk that counts black/white changes between two
 * points. transitionsBetween yields Transition records, which TransitionComparator orders by
 * count. increment tallies how often a point appears in a map.
 */
package barcode;

import java.io.Serializable;
import java.util.Comparator;
import java.util.Map;

import com.google.zxing.NotFoundException;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.GridSampler;
import com.google.zxing.common.PerspectiveTransform;
import com.google.zxing.common.detector.MathUtils;
import com.google.zxing.common.detector.WhiteRectangleDetector;

public final class QrDetector {
    public final BitMatrix image;
    public final WhiteRectangleDetector rectangleDetector;

    public QrDetector(BitMatrix image) throws NotFoundException {
        this.image = image;
        // The detector searches outward from a 10-pixel starting square centred on the image, and
        // its NotFoundException propagates out of this constructor.
        rectangleDetector = new WhiteRectangleDetector(image, 10, image.getWidth() / 2, image.getHeight() / 2);
    }

    public static int distance(ResultPoint a, ResultPoint b) {
        // Euclidean distance rounded to an int; for example, (0, 0) to (3, 4) gives 5.
        return MathUtils.round(MathUtils.distance(a.getX(), a.getY(), b.getX(), b.getY()));
    }
    /**
     * Parameters arrive as topLeft, bottomLeft, bottomRight, topRight, but the transform takes its
     * destination corners as topLeft, topRight, bottomRight, bottomLeft. Keep that mapping when
     * editing.
     */
    public static BitMatrix sampleGrid(BitMatrix bits, ResultPoint topLeft, ResultPoint bottomLeft,
                                          ResultPoint bottomRight, ResultPoint topRight, int dimensionX,
                                          int dimensionY) throws NotFoundException {
        GridSampler sampler = GridSampler.getInstance();
        // The source corners are module centres: for dimensionX 21 they run from 0.5 to 20.5, so
        // each bit is read from the middle of its cell.
        float dimMinusHalfX = dimensionX - 0.5F;
        float dimMinusHalfY = dimensionY - 0.5F;
        return sampler.sampleGrid(bits,
                dimensionX,
                dimensionY,
                PerspectiveTransform.quadrilateralToQuadrilateral(0.5F,
                        0.5F,
                        dimMinusHalfX,
                        0.5F,
                        dimMinusHalfX,
                        dimMinusHalfY,
                        0.5F,
                        dimMinusHalfY,
                        topLeft.getX(),
                        topLeft.getY(),
                        topRight.getX(),
                        topRight.getY(),
                        bottomRight.getX(),
                        bottomRight.getY(),
                        bottomLeft.getX(),
                        bottomLeft.getY())
        );
    }

    public final boolean isValid(ResultPoint pattern) {
        // x may equal 0 but y must be strictly positive, and both must be below the image size.
        return pattern.getX() >= 0 &&
                pattern.getX() < image.getWidth() &&
                pattern.getY() > 0 &&
                pattern.getY() < image.getHeight();
    }

    // Walks a Bresenham line between the two points and counts colour changes
    public final Transition transitionsBetween(ResultPoint from, ResultPoint to) {
        // Coordinates are truncated to ints, so (3.9, 2.1) samples pixel (3, 2).
        int fromX = (int) from.getX();
        int fromY = (int) from.getY();
        int toX = (int) to.getX();
        int toY = (int) to.getY();
        // On a steep line x and y are swapped so the loop steps one pixel at a time along the
        // longer axis; each image read swaps them back.
        boolean steep = Math.abs(toY - fromY) > Math.abs(toX - fromX);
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
        // error starts at -dx / 2, and y advances each time error turns positive, which keeps y at
        // the nearest pixel row.
        int error = -dx / 2;
        int ystep = fromY < toY ? 1 : -1;
        int xstep = fromX < toX ? 1 : -1;

        int transitions = 0;
        // The start pixel is read once as the reference colour and again in the first iteration,
        // so it never counts as a change. The loop stops before x reaches toX, so the end pixel is
        // not sampled.
        boolean inBlack = image.get(steep ? fromY : fromX, steep ? fromX : fromY);
        for (int x = fromX, y = fromY; x != toX; x += xstep) {
            boolean isBlack = image.get(steep ? y : x, steep ? x : y);
            if (isBlack != inBlack) {
                transitions++;
                inBlack = isBlack;
            }

            error += dy;
            if (error > 0) {
                // Ends the walk early if y is already on the target row and would step past it.
                if (y == toY) {
                    break;
                }

                y += ystep;
                error -= dx;
            }
        }

        return new Transition(from, to, transitions);
    }

    /**
     * A missing entry counts as zero, so the first call stores 1.
     */
    public static void increment(Map<ResultPoint, Integer> center_count, ResultPoint q) {
        Integer count = center_count.get(q);
        center_count.put(q, count == null ? 1 : count + 1);
    }

    public static final class Transition {

        public final ResultPoint from;
        public final ResultPoint to;
        public final int transitions;

        public Transition( ResultPoint from,  ResultPoint to, int count) {
            this.from = from;
            this.to = to;
            this.transitions = count;
        }

        @Override
        public  String toString() {
            return from + "/" + to + '/' + transitions;
        }
    }
    /**
     * Sorts ascending by transition count; the subtraction stays in range because counts are
     * non-negative. This is a raw Comparator, so any element that is not a Transition throws
     * ClassCastException.
     */
    public static final class TransitionComparator implements Serializable, Comparator {


        @Override
        public int compare(Object o1, Object o2) {
            Transition t1 = (Transition) o1;
            Transition t2 = (Transition) o2;
            return t1.transitions - t2.transitions;
        }
    }
}
