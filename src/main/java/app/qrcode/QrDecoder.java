/*
 * Decodes a QR code from a binarized image in one of two ways. Without the PURE_BARCODE hint, it
 * scans rows for finder-pattern candidates with a FinderPatternFinder and keeps the best three.
 * From those it works out the module size, grid dimension and version, searches for an alignment
 * pattern with a Detector, and samples the grid through a perspective transform. With the hint, it
 * reads the module grid straight from the black bounding box of the image. Both paths pass the
 * sampled bits to the shared Decoder, swap the points of a mirrored code, and pack text, raw bytes
 * and metadata into a Result.
 */
package app.qrcode;

import androidx.fragment.app.g0_2;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import barcode.BarcodeFormat;
import barcode.BinaryBitmap;
import barcode.ChecksumException;
import barcode.DecodeHintType;
import barcode.FormatException;
import barcode.NotFoundException;
import barcode.Reader;
import barcode.Result;
import barcode.ResultMetadataType;
import barcode.ResultPoint;
import barcode.ResultPointCallback;

import barcodecommon.BitMatrix;
import barcodecommon.DecoderResult;
import barcodecommon.GridSampler;
import barcodecommon.PerspectiveTransform;

import detection.Logger;

import numeric.FloatOps;

import qrdecoder.Decoder;
import qrdecoder.MirrorMetadata;
import qrdecoder.Version;

import qrdetector.Detector;
import qrdetector.FinderPattern;
import qrdetector.FinderPatternFinder;

import util.MathUtils;

public class QrDecoder implements Reader {
    /**
     * Shared zero-length array used as the points of a pure-barcode result; with no elements, the
     * mirror swap below never acts on it.
     */
    public static final ResultPoint[] EMPTY_POINTS = new ResultPoint[0];
    /**
     * One Decoder, reused by every decode call on this reader, for both the detected and the pure
     * path.
     */
    public final Decoder finder = new Decoder();

    // Walks the diagonal from the top-left corner until the first finder pattern has been crossed.
    private static float moduleSize(int[] vertices, BitMatrix image) throws NotFoundException {
        int height = image.height;
        int width = image.width;
        int x = vertices[0];
        int y = vertices[1];
        // Starts on black because the walk begins at the top-left on-bit; each color change flips
        // this flag.
        boolean inBlack = true;
        int transitions = 0;
        while (x < width && y < height) {
            if (inBlack != image.get(x, y)) {
                transitions++;
                // Five changes mean the black, white, black, white, black runs of the corner
                // finder pattern have been crossed. The walk then stands on the first white pixel
                // past them, seven modules from the start.
                if (transitions == 5) {
                    break;
                }
                inBlack = !inBlack;
            }
            x++;
            y++;
        }
        // Reaching an edge first means fewer than five color changes were seen, so no finder
        // pattern was crossed.
        if (x == width || y == height) {
            throw NotFoundException.INSTANCE;
        }
        // A diagonal step moves x and y by one each, so the x distance counts the steps: a start
        // at x 10 and a stop at x 45 gives 35 / 7 = 5 pixels per module.
        return (x - vertices[0]) / 7.0f;
    }

    @Override
    public final Result decode(BinaryBitmap image, Map<DecodeHintType, ?> hints) throws NotFoundException, ChecksumException, FormatException {
        DecoderResult decoderResult;
        ResultPoint[] points;
        if (hints == null || !hints.containsKey(DecodeHintType.PURE_BARCODE)) {
            BitMatrix blackMatrix = image.getBlackMatrix();
            Detector detector = new Detector(blackMatrix);
            ResultPointCallback resultPointCallback = null;
            if (hints != null) {
                // The optional callback from the hints goes to both the detector and the pattern
                // finder so that found points can be reported.
                resultPointCallback = (ResultPointCallback) hints.get(DecodeHintType.NEED_RESULT_POINT_CALLBACK);
            }
            detector.resultPointCallback = resultPointCallback;
            FinderPatternFinder patternFinder = new FinderPatternFinder(blackMatrix, resultPointCallback);
            boolean tryHarder = hints != null && hints.containsKey(DecodeHintType.TRY_HARDER);
            int maxI = blackMatrix.height;
            int maxJ = blackMatrix.width;
            // Rows are sampled sparsely at first: a 1000-pixel-high image gives 3000 / 388 = 7, so
            // every seventh row is scanned; TRY_HARDER or a small image lowers the step to 3.
            int iSkip = (maxI * 3) / 388;
            if (iSkip < 3 || tryHarder) {
                iSkip = 3;
            }
            // Run lengths for the black, white, black, white, black sequence; an even currentState
            // is a black run and an odd one a white run.
            int[] stateCount = new int[5];
            boolean done = false;
            for (int i = iSkip - 1; i < maxI && !done; i += iSkip) {
                patternFinder.clearCounts(stateCount);
                int currentState = 0;
                for (int j = 0; j < maxJ; j++) {
                    // A black pixel after a white run moves to the next black state before it is
                    // counted.
                    if (patternFinder.image.get(j, i)) {
                        if ((currentState & 1) == 1) {
                            currentState++;
                        }
                        stateCount[currentState]++;
                    } else if ((currentState & 1) == 0) {
                        // A white pixel that ends the fifth run completes a candidate, which is
                        // tested for finder-pattern ratios and then confirmed by the finder.
                        if (currentState == 4) {
                            if (FinderPatternFinder.foundPatternCross(stateCount) && patternFinder.handlePossibleCenter(stateCount, i, j)) {
                                // Once rows have been skipped, scanning stops as soon as the
                                // finder reports enough confirmed centers.
                                if (patternFinder.hasSkipped) {
                                    done = patternFinder.haveMultiplyConfirmedCenters();
                                } else {
                                    int rowSkip;
                                    findRowSkip:
                                    {
                                        // The skip comes from the first two centers each seen at
                                        // least twice: half of the horizontal gap minus the
                                        // vertical gap. Centers at (100, 100) and (300, 120) give
                                        // (200 - 20) / 2 = 90.
                                        if (patternFinder.possibleCenters.size() > 1) {
                                            ResultPoint firstConfirmedCenter = null;
                                            for (FinderPattern center : patternFinder.possibleCenters) {
                                                if (center.count >= 2) {
                                                    if (firstConfirmedCenter == null) {
                                                        firstConfirmedCenter = center;
                                                        continue;
                                                    }
                                                    patternFinder.hasSkipped = true;
                                                    rowSkip = (int) (Math.abs(firstConfirmedCenter.x - center.x) - Math.abs(firstConfirmedCenter.y - center.y)) / 2;
                                                    break findRowSkip;
                                                }
                                            }
                                        }
                                        rowSkip = 0;
                                    }
                                    // Setting j ends the inner loop after this pass. With iSkip
                                    // set to 2 just below, the next row lands rowSkip -
                                    // stateCount[2] rows further on.
                                    if (rowSkip > stateCount[2]) {
                                        i += rowSkip - stateCount[2] - 2;
                                        j = maxJ - 1;
                                    }
                                }
                                patternFinder.clearCounts(stateCount);
                                // After a hit, rows are scanned two apart so the same pattern can
                                // be confirmed on neighbouring rows.
                                iSkip = 2;
                                currentState = 0;
                            } else {
                                // Not a pattern: scanning resumes in state 3 with the counts the
                                // helper leaves, rather than starting over from zero.
                                patternFinder.shiftCounts2(stateCount);
                                currentState = 3;
                            }
                        } else {
                            currentState++;
                            stateCount[currentState]++;
                        }
                    } else {
                        stateCount[currentState]++;
                    }
                }
                // A candidate whose last black run touches the right edge is checked here, because
                // no white pixel followed it inside the row.
                if (FinderPatternFinder.foundPatternCross(stateCount) && patternFinder.handlePossibleCenter(stateCount, i, maxJ)) {
                    iSkip = stateCount[0];
                    if (patternFinder.hasSkipped) {
                        done = patternFinder.haveMultiplyConfirmedCenters();
                    }
                }
            }
            int size = patternFinder.possibleCenters.size();
            // Fewer than three candidates cannot outline a code.
            if (size < 3) {
                throw NotFoundException.INSTANCE;
            } else if (size > 3) {
                float totalModuleSize = 0.0f;
                float square = 0.0f;
                for (FinderPattern center : patternFinder.possibleCenters) {
                    float estimate = center.estimatedModuleSize;
                    totalModuleSize += estimate;
                    square += estimate * estimate;
                }
                float average = totalModuleSize / ((float) size);
                float stdDev = (float) Math.sqrt((double) ((square / ((float) size)) - (average * average)));
                Collections.sort(patternFinder.possibleCenters, new FinderPatternFinder.FurthestFromAverageComparator(average));
                float limit = Math.max(0.2f * average, stdDev);
                for (int k = 0; k < patternFinder.possibleCenters.size() && patternFinder.possibleCenters.size() > 3; k++) {
                    if (Math.abs(patternFinder.possibleCenters.get(k).estimatedModuleSize - average) > limit) {
                        // k is stepped back so the element that shifted into this index is
                        // examined too.
                        patternFinder.possibleCenters.remove(k);
                        k--;
                    }
                }
            }
            // If more than three still remain, they are sorted with CenterComparator against the
            // new average and all but the first three are dropped.
            if (patternFinder.possibleCenters.size() > 3) {
                float totalModuleSize = 0.0f;
                for (FinderPattern center : patternFinder.possibleCenters) {
                    totalModuleSize += center.estimatedModuleSize;
                }
                float average = totalModuleSize / ((float) patternFinder.possibleCenters.size());
                Collections.sort(patternFinder.possibleCenters, new FinderPatternFinder.CenterComparator(average));
                patternFinder.possibleCenters.subList(3, patternFinder.possibleCenters.size()).clear();
            }
            FinderPattern[] patterns = {patternFinder.possibleCenters.get(0), patternFinder.possibleCenters.get(1), patternFinder.possibleCenters.get(2)};
            ResultPoint.orderBestPatterns(patterns);
            g0_2 patternInfo = new g0_2(patterns);
            ResultPoint topLeft = (FinderPattern) patternInfo.c;
            ResultPoint topRight = (FinderPattern) patternInfo.d_4;
            ResultPoint bottomLeft = (FinderPattern) patternInfo.b;
            // Module size is averaged over the top and left edges; below one pixel per module the
            // grid cannot be sampled.
            float topRightModuleSize = detector.calculateModuleSize(topLeft, topRight);
            float moduleSize = (detector.calculateModuleSize(topLeft, bottomLeft) + topRightModuleSize) / 2.0f;
            if (moduleSize < 1.0f) {
                throw NotFoundException.INSTANCE;
            }
            int topRightDimension = MathUtils.round(MathUtils.distance(topLeft.x, topLeft.y, topRight.x, topRight.y) / moduleSize);
            // Dimension is the average edge length in modules plus 7 for the 3.5 modules outside
            // each center. Valid sizes are 4n + 1: remainder 0 rounds up, remainder 2 rounds down,
            // remainder 3 is rejected. For example, 28 and 30 both become 29.
            int dimension = (MathUtils.round(MathUtils.distance(topLeft.x, topLeft.y, bottomLeft.x, bottomLeft.y) / moduleSize) + topRightDimension) / 2 + 7;
            int remainder = dimension & 3;
            if (remainder != 0) {
                if (remainder != 2) {
                    if (remainder == 3) {
                        throw NotFoundException.INSTANCE;
                    }
                } else {
                    dimension--;
                }
            } else {
                dimension++;
            }
            int[] versionDecodeInfo = Version.VERSION_DECODE_INFO;
            if (dimension % 4 != 1) {
                throw FormatException.getFormatInstance();
            }
            Version version;
            try {
                // Uses dimension = 17 + 4 × version, so 29 gives version 3; a number out of range
                // is reported as a format error.
                version = Version.getVersionForNumber((dimension - 17) / 4);
            } catch (IllegalArgumentException e) {
                throw FormatException.getFormatInstance();
            }
            int modulesBetweenCenters = version.getDimensionForVersion() - 7;
            ResultPoint alignmentPattern;
            findAlignment:
            {
                if (version.alignmentPatternCenters.length > 0) {
                    float topRightX = topRight.x;
                    float topLeftX = topLeft.x;
                    // The bottom-right corner is estimated by completing the parallelogram of the
                    // three finder centers.
                    float estimatedBottomRightX = topRightX - topLeftX + bottomLeft.x;
                    float topRightY = topRight.y;
                    float topLeftY = topLeft.y;
                    float estimatedBottomRightY = topRightY - topLeftY + bottomLeft.y;
                    // The alignment center sits three modules inside that corner, so the estimate
                    // is pulled toward top-left by 3 / modulesBetweenCenters; with 22 modules
                    // between centers the factor is 1 - 3/22 ≈ 0.86.
                    float correctionToTopLeft = 1.0f - 3.0f / modulesBetweenCenters;
                    int estAlignmentX = (int) FloatOps.lerp(estimatedBottomRightX, topLeftX, correctionToTopLeft, topLeftX);
                    int estAlignmentY = (int) FloatOps.lerp(estimatedBottomRightY, topLeftY, correctionToTopLeft, topLeftY);
                    int allowance = 4;
                    // Search regions of 4, 8 and 16 module widths are tried in turn. If all three
                    // fail, or the version has no alignment patterns, the parallelogram corner is
                    // used instead.
                    while (allowance <= 16) {
                        float allowanceFactor = allowance;
                        try {
                            alignmentPattern = detector.findAlignmentInRegion(moduleSize, estAlignmentX, estAlignmentY, allowanceFactor);
                            break findAlignment;
                        } catch (NotFoundException e) {
                            allowance <<= 1;
                        }
                    }
                }
                alignmentPattern = null;
            }
            // Finder centers lie 3.5 modules in from each edge. For dimension 29 the source square
            // runs from 3.5 to 25.5, and an alignment center maps to 22.5 on both axes.
            float dimMinusThree = dimension - 3.5f;
            float bottomRightX;
            float bottomRightY;
            float sourceBottomRight;
            if (alignmentPattern != null) {
                bottomRightX = alignmentPattern.x;
                bottomRightY = alignmentPattern.y;
                sourceBottomRight = dimMinusThree - 3.0f;
            } else {
                bottomRightX = topRight.x - topLeft.x + bottomLeft.x;
                bottomRightY = topRight.y - topLeft.y + bottomLeft.y;
                sourceBottomRight = dimMinusThree;
            }
            // The transform maps grid coordinates to image points, so sampleGrid reads a square
            // bit matrix with dimension rows and columns.
            PerspectiveTransform transform = PerspectiveTransform.quadrilateralToQuadrilateral(3.5f, 3.5f, dimMinusThree, 3.5f, sourceBottomRight, sourceBottomRight, 3.5f, dimMinusThree, topLeft.x, topLeft.y, topRight.x, topRight.y, bottomRightX, bottomRightY, bottomLeft.x, bottomLeft.y);
            BitMatrix detectorImage = detector.image;
            BitMatrix bits = GridSampler.INSTANCE.sampleGrid(detectorImage, dimension, dimension, transform);
            // Points are listed bottom-left, top-left, top-right, with the alignment pattern
            // fourth when one was found.
            ResultPoint[] detectedPoints = alignmentPattern == null ? new ResultPoint[]{bottomLeft, topLeft, topRight} : new ResultPoint[]{bottomLeft, topLeft, topRight, alignmentPattern};
            Logger detectorResult = new Logger(bits, detectedPoints);
            decoderResult = finder.decode(detectorResult.getBits(), hints);
            points = (ResultPoint[]) detectorResult.points;
        } else {
            // Pure barcode: the code fills the image, so the module grid is sampled directly.
            BitMatrix blackMatrix = image.getBlackMatrix();
            // Bounding box of all black pixels; null means the image has none.
            int[] topLeft = blackMatrix.getTopLeftOnBit();
            int[] bottomRight = blackMatrix.getBottomRightOnBit();
            if (topLeft == null || bottomRight == null) {
                throw NotFoundException.INSTANCE;
            }
            // Module size comes from walking the diagonal of the top-left finder pattern.
            float moduleSize = moduleSize(topLeft, blackMatrix);
            int top = topLeft[1];
            int bottom = bottomRight[1];
            int left = topLeft[0];
            int right = bottomRight[0];
            if (left >= right || top >= bottom) {
                throw NotFoundException.INSTANCE;
            }
            int height = bottom - top;
            // The width is forced to match the height so the grid is square, and the widened box
            // must still fit inside the image.
            if (height != right - left) {
                right = left + height;
                if (right >= blackMatrix.width) {
                    throw NotFoundException.INSTANCE;
                }
            }
            // Pixel spans are inclusive, hence the + 1: a 210-pixel span at module size 10 gives
            // 21 modules.
            int matrixWidth = Math.round((right - left + 1) / moduleSize);
            int matrixHeight = Math.round((height + 1) / moduleSize);
            if (matrixWidth <= 0 || matrixHeight <= 0) {
                throw NotFoundException.INSTANCE;
            }
            if (matrixHeight != matrixWidth) {
                throw NotFoundException.INSTANCE;
            }
            // Sampling starts half a module in so that each sample hits a module center.
            int nudge = (int) (moduleSize / 2.0f);
            top += nudge;
            left += nudge;
            // If the last sample column would fall past the right edge, left is pulled back by the
            // overshoot, by at most the nudge. For module size 10, 21 modules and a box from 0 to
            // 209, left becomes 5 and 200 + 5 - 209 = -4, so nothing moves.
            int nudgedTooFarRight = (int) ((matrixWidth - 1) * moduleSize) + left - right;
            if (nudgedTooFarRight > 0) {
                if (nudgedTooFarRight > nudge) {
                    throw NotFoundException.INSTANCE;
                }
                left -= nudgedTooFarRight;
            }
            // The same overshoot check applies vertically, against the bottom edge.
            int nudgedTooFarDown = (int) ((matrixHeight - 1) * moduleSize) + top - bottom;
            if (nudgedTooFarDown > 0) {
                if (nudgedTooFarDown > nudge) {
                    throw NotFoundException.INSTANCE;
                }
                top -= nudgedTooFarDown;
            }
            BitMatrix outputBits = new BitMatrix(matrixWidth, matrixHeight);
            for (int y = 0; y < matrixHeight; y++) {
                int imageY = (int) (y * moduleSize) + top;
                for (int x = 0; x < matrixWidth; x++) {
                    if (blackMatrix.get((int) (x * moduleSize) + left, imageY)) {
                        outputBits.set(x, y);
                    }
                }
            }
            decoderResult = finder.decode(outputBits, hints);
            points = EMPTY_POINTS;
        }
        // For a mirrored code the first and third points swap, exchanging bottom-left and
        // top-right. Pure results have no points and are left as they are.
        Object other = decoderResult.other;
        if ((other instanceof MirrorMetadata) && ((MirrorMetadata) other).mirrored && points != null && points.length >= 3) {
            ResultPoint first = points[0];
            points[0] = points[2];
            points[2] = first;
        }
        Result result = new Result(decoderResult.text, decoderResult.rawBytes, points, BarcodeFormat.QR_CODE);
        List<byte[]> byteSegments = decoderResult.byteSegments;
        if (byteSegments != null) {
            result.putMetadata(ResultMetadataType.BYTE_SEGMENTS, byteSegments);
        }
        String ecLevel = decoderResult.ecLevel;
        if (ecLevel != null) {
            result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
        }
        // Structured-append metadata is added only when both parity and sequence are non-negative.
        if (decoderResult.structuredAppendParity >= 0 && decoderResult.structuredAppendSequence >= 0) {
            result.putMetadata(ResultMetadataType.STRUCTURED_APPEND_SEQUENCE, decoderResult.structuredAppendSequence);
            result.putMetadata(ResultMetadataType.STRUCTURED_APPEND_PARITY, decoderResult.structuredAppendParity);
        }
        return result;
    }

    /**
     * Nothing is cleared here; each decode call builds its own detector and pattern finder.
     */
    @Override
    public void reset() {
    }
}
