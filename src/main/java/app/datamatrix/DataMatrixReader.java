/*
 * Finds a Data Matrix symbol in a binarized image and decodes it with the ZXing Decoder into a
 * Result holding the text, the raw bytes, the corner points and optional metadata. With the
 * PURE_BARCODE hint, extractPureBits reads an unrotated symbol straight from the bounding box of
 * its set pixels. Otherwise a new QrDetector per call supplies four rough corners and edge
 * transition counts; decode picks the two sides that share a corner, labels the corners, moves the
 * fourth corner one module outward and estimates the grid size before sampling. The only instance
 * state is the final Decoder, which every call reuses.
 */
package app.datamatrix;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.DecoderResult;
import com.google.zxing.common.DetectorResult;
import com.google.zxing.datamatrix.decoder.Decoder;

import barcode.QrDetector;

/**
 * This implementation can detect and decode Data Matrix codes in an image.
 */
public final class DataMatrixReader implements Reader {

    /**
     * Point list for every pure-barcode result; having no elements, one shared instance can't be
     * changed by any caller.
     */
    public static final ResultPoint[] NO_POINTS = new ResultPoint[0];

    public final Decoder decoder = new Decoder();

    /**
     * Locates and decodes a Data Matrix code in an image.
     *
     * @return the decoded content with its points and metadata
     * @throws NotFoundException if a Data Matrix code cannot be found
     */
    @Override
    public Result decode(BinaryBitmap image, Map<DecodeHintType, ?> hints)
            throws NotFoundException, ChecksumException, FormatException {
        DecoderResult decoderResult;
        ResultPoint[] points;
        // Only the presence of the PURE_BARCODE key is tested and its value is never read, so even
        // a false value selects the pure path; null hints always take the detector path.
        if (hints != null && hints.containsKey(DecodeHintType.PURE_BARCODE)) {
            BitMatrix bits = extractPureBits(image.getBlackMatrix());
            decoderResult = decoder.decode(bits);
            points = NO_POINTS;
        } else {
            QrDetector detector = new QrDetector(image.getBlackMatrix());
            // Corner estimates in the rectangle detector's own order; A–B, A–C, B–D and C–D are
            // treated as the four sides below, so A and D are taken as diagonal, as are B and C.
            ResultPoint[] cornerPoints = detector.rectangleDetector.detect();
            ResultPoint pointA = cornerPoints[0];
            ResultPoint pointB = cornerPoints[1];
            ResultPoint pointC = cornerPoints[2];
            ResultPoint pointD = cornerPoints[3];

            // Each Transition pairs a side's endpoints (from, to) with the transitions counted
            // along it; the two entries that sort first under TransitionComparator become the
            // reference sides.
            ArrayList transitions = new ArrayList<>(4);
            transitions.add(detector.transitionsBetween(pointA, pointB));
            transitions.add(detector.transitionsBetween(pointA, pointC));
            transitions.add(detector.transitionsBetween(pointB, pointD));
            transitions.add(detector.transitionsBetween(pointC, pointD));
            Collections.sort(transitions, new QrDetector.TransitionComparator());

            QrDetector.Transition sideOne = (QrDetector.Transition) transitions.get(0);
            QrDetector.Transition sideTwo = (QrDetector.Transition) transitions.get(1);

            // Two adjacent sides give three keys; two opposite sides give four keys, each with
            // count 1, so sharedCorner stays null and the check below throws NotFoundException.
            HashMap<ResultPoint, Integer> pointCount = new HashMap<>();
            QrDetector.increment(pointCount, sideOne.from);
            QrDetector.increment(pointCount, sideOne.to);
            QrDetector.increment(pointCount, sideTwo.from);
            QrDetector.increment(pointCount, sideTwo.to);

            // The corner shared by both sides is counted twice
            ResultPoint cornerOne = null;
            ResultPoint sharedCorner = null;
            ResultPoint cornerTwo = null;
            for (Map.Entry<ResultPoint, Integer> entry : pointCount.entrySet()) {
                ResultPoint point = entry.getKey();
                if (entry.getValue().intValue() == 2) {
                    sharedCorner = point;
                    continue;
                }
                if (cornerOne == null) {
                    cornerOne = point;
                    continue;
                }
                cornerTwo = point;
            }
            if (cornerOne == null || sharedCorner == null || cornerTwo == null) {
                throw NotFoundException.getNotFoundInstance();
            }

            ResultPoint[] corners = {cornerOne, sharedCorner, cornerTwo};
            // ZXing's orderBestPatterns puts the point that is not on the longest pairwise
            // distance in the middle and orders the ends by cross product, so near a right angle
            // the shared corner lands in slot 1 with a consistent orientation.
            ResultPoint.orderBestPatterns(corners);
            ResultPoint bottomRight = corners[0];
            ResultPoint bottomLeft = corners[1];
            ResultPoint topLeft = corners[2];

            // The remaining corner is the first one not counted on the two sides
            ResultPoint topRight = pointA;
            // With three of the four corners counted, only one can be missing, so D is taken
            // without a lookup once A, B and C are all found.
            if (pointCount.containsKey(pointA)) {
                if (!pointCount.containsKey(pointB)) {
                    topRight = pointB;
                } else if (!pointCount.containsKey(pointC)) {
                    topRight = pointC;
                } else {
                    topRight = pointD;
                }
            }

            int transitionsTop = detector.transitionsBetween(topLeft, topRight).transitions;
            int transitionsRight = detector.transitionsBetween(bottomRight, topRight).transitions;
            // Rounded up to even, plus 2, as a provisional module count: 17 transitions give 18
            // then 20, and 16 give 18.
            int dimensionTop = ((transitionsTop & 1) == 1 ? transitionsTop + 1 : transitionsTop) + 2;
            int dimensionRight = ((transitionsRight & 1) == 1 ? transitionsRight + 1 : transitionsRight) + 2;
            BitMatrix gridImage;
            int dimensionX;
            int dimensionY;
            // Integer form of a 7/4 ratio test. For top 20 and right 24, 80 < 168 and 96 < 140, so
            // the square branch runs; for 12 and 36, 144 < 84 fails and the rectangular branch
            // runs.
            if (dimensionTop * 4 < dimensionRight * 7 && dimensionRight * 4 < dimensionTop * 7) {
                // Sides of similar length
                int dimension = Math.min(dimensionRight, dimensionTop);
                float divisor = dimension;
                // One module length, taken from the opposite edge; candidateOne extends topRight
                // by that length along the unit vector from topLeft, and candidateTwo does the
                // same along the vector from bottomRight.
                float correctionX = QrDetector.distance(bottomLeft, bottomRight) / divisor;
                int normTop = QrDetector.distance(topLeft, topRight);
                ResultPoint candidateOne = new ResultPoint(
                        (topRight.getX() - topLeft.getX()) / normTop * correctionX + topRight.getX(),
                        correctionX * ((topRight.getY() - topLeft.getY()) / normTop) + topRight.getY());
                float correctionY = QrDetector.distance(bottomLeft, topLeft) / divisor;
                int normRight = QrDetector.distance(bottomRight, topRight);
                ResultPoint candidateTwo = new ResultPoint(
                        (topRight.getX() - bottomRight.getX()) / normRight * correctionY + topRight.getX(),
                        correctionY * ((topRight.getY() - bottomRight.getY()) / normRight) + topRight.getY());
                // Keeps topRight if neither candidate is valid and takes the only valid one if
                // just one is. If both are valid, it prefers the candidate whose edges from
                // topLeft and from bottomRight have the closer transition counts, with ties going
                // to candidateOne.
                ResultPoint corrected = candidateTwo;
                if (!detector.isValid(candidateOne)) {
                    if (!detector.isValid(candidateTwo)) {
                        corrected = null;
                    }
                } else if (!detector.isValid(candidateTwo)
                        || Math.abs(detector.transitionsBetween(topLeft, candidateOne).transitions
                                - detector.transitionsBetween(bottomRight, candidateOne).transitions)
                        <= Math.abs(detector.transitionsBetween(topLeft, candidateTwo).transitions
                                - detector.transitionsBetween(bottomRight, candidateTwo).transitions)) {
                    corrected = candidateOne;
                }
                if (corrected != null) {
                    topRight = corrected;
                }
                // The larger count plus one, rounded up to even, gives one square size: 17 gives
                // 18, and 16 gives 17 and then 18.
                int dimensionCorrected = Math.max(detector.transitionsBetween(topLeft, topRight).transitions,
                        detector.transitionsBetween(bottomRight, topRight).transitions) + 1;
                dimensionX = (dimensionCorrected & 1) == 1 ? dimensionCorrected + 1 : dimensionCorrected;
                gridImage = detector.image;
                dimensionY = dimensionX;
            } else {
                // Sides of clearly different length
                float correctionX = (float) QrDetector.distance(bottomLeft, bottomRight) / dimensionTop;
                int normTop = QrDetector.distance(topLeft, topRight);
                ResultPoint candidateOne = new ResultPoint(
                        (topRight.getX() - topLeft.getX()) / normTop * correctionX + topRight.getX(),
                        correctionX * ((topRight.getY() - topLeft.getY()) / normTop) + topRight.getY());
                float correctionY = (float) QrDetector.distance(bottomLeft, topLeft) / dimensionRight;
                int normRight = QrDetector.distance(bottomRight, topRight);
                ResultPoint candidateTwo = new ResultPoint(
                        (topRight.getX() - bottomRight.getX()) / normRight * correctionY + topRight.getX(),
                        correctionY * ((topRight.getY() - bottomRight.getY()) / normRight) + topRight.getY());
                ResultPoint corrected = candidateTwo;
                if (!detector.isValid(candidateOne)) {
                    if (!detector.isValid(candidateTwo)) {
                        corrected = null;
                    }
                } else if (detector.isValid(candidateTwo)) {
                    // Distance of each candidate's edge counts from the provisional dimensions;
                    // the lower score wins and ties go to candidateOne.
                    int scoreOne = Math.abs(dimensionTop - detector.transitionsBetween(topLeft, candidateOne).transitions)
                            + Math.abs(dimensionRight - detector.transitionsBetween(bottomRight, candidateOne).transitions);
                    int scoreTwo = Math.abs(dimensionTop - detector.transitionsBetween(topLeft, candidateTwo).transitions)
                            + Math.abs(dimensionRight - detector.transitionsBetween(bottomRight, candidateTwo).transitions);
                    if (scoreOne <= scoreTwo) {
                        corrected = candidateOne;
                    }
                } else {
                    corrected = candidateOne;
                }
                if (corrected != null) {
                    topRight = corrected;
                }
                int transitionsTopCorrected = detector.transitionsBetween(topLeft, topRight).transitions;
                int transitionsRightCorrected = detector.transitionsBetween(bottomRight, topRight).transitions;
                // Each corrected count is only rounded up to even, with nothing added: 13
                // transitions across the top give dimensionX 14.
                dimensionX = (transitionsTopCorrected & 1) == 1 ? transitionsTopCorrected + 1 : transitionsTopCorrected;
                dimensionY = (transitionsRightCorrected & 1) == 1 ? transitionsRightCorrected + 1 : transitionsRightCorrected;
                gridImage = detector.image;
            }
            BitMatrix bits = QrDetector.sampleGrid(gridImage, topLeft, bottomLeft, bottomRight, topRight, dimensionX, dimensionY);
            DetectorResult detectorResult = new DetectorResult(bits, new ResultPoint[]{topLeft, bottomLeft, bottomRight, topRight});
            decoderResult = decoder.decode(detectorResult.getBits());
            points = detectorResult.getPoints();
        }

        Result result = new Result(
                decoderResult.getText(),
                decoderResult.getRawBytes(),
                points,
                BarcodeFormat.DATA_MATRIX);

        // Each metadata key is set only when the decoder supplied a value for it.
        List<byte[]> byteSegments = decoderResult.getByteSegments();
        if (byteSegments != null) {
            result.putMetadata(ResultMetadataType.BYTE_SEGMENTS, byteSegments);
        }
        String ecLevel = decoderResult.getECLevel();
        if (ecLevel != null) {
            result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
        }

        return result;
    }

    /**
     * No hints, so this always runs the detector path.
     */
    @Override
    public Result decode(BinaryBitmap image) throws NotFoundException, ChecksumException, FormatException {
        return decode(image, null);
    }

    @Override
    public void reset() {
    }


    /**
     * Uses the first black run on the top row of the set-pixel bounding box as the module size,
     * divides the box by it to get the grid, and samples each module's centre. Throws
     * NotFoundException for a blank image, for a run that reaches the right edge, or for an empty
     * grid.
     */
    private static BitMatrix extractPureBits(BitMatrix image)
            throws NotFoundException {

        int[] leftTopBlack = image.getTopLeftOnBit();
        int[] rightBottomBlack = image.getBottomRightOnBit();
        if (leftTopBlack == null || rightBottomBlack == null) {
            throw NotFoundException.getNotFoundInstance();
        }

        int width = image.getWidth();

        // Walk right from the top left corner to measure one module
        int scanX = leftTopBlack[0];
        int scanY = leftTopBlack[1];
        // Stops at the first unset pixel; if the rest of the row is all set, no run end exists.
        for (; scanX < width && image.get(scanX, scanY); scanX++) {
        }
        if (scanX == width) {
            throw NotFoundException.getNotFoundInstance();
        }
        int moduleSize = scanX - leftTopBlack[0];
        if (moduleSize == 0) {
            throw NotFoundException.getNotFoundInstance();
        }

        int top = leftTopBlack[1];
        int bottom = rightBottomBlack[1];
        int left = leftTopBlack[0];
        // Integer division drops partial modules: x from 10 to 109 with module 5 gives 100 / 5 =
        // 20 columns, and a 102-pixel span still gives 20.
        int matrixWidth = (rightBottomBlack[0] - left + 1) / moduleSize;
        int matrixHeight = (bottom - top + 1) / moduleSize;
        if (matrixWidth <= 0 || matrixHeight <= 0) {
            throw NotFoundException.getNotFoundInstance();
        }

        // Sample from the middle of each module
        int nudge = moduleSize / 2;
        top += nudge;
        left += nudge;

        // Now just read off the bits
        BitMatrix bits = new BitMatrix(matrixWidth,
                matrixHeight);
        for (int y = 0; y < matrixHeight; y++) {
            int iOffset = top + y * moduleSize;
            for (int x = 0; x < matrixWidth; x++) {
                if (image.get(left + x * moduleSize, iOffset)) {
                    bits.set(x, y);
                }
            }
        }
        return bits;
    }

}
