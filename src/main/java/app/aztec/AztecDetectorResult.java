/*
 * Carries an Aztec detector's sampled bit matrix and corner points through ZXing's DetectorResult,
 * plus three public fields that are set once in the constructor and read directly.
 */
package app.aztec;

import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.DetectorResult;

// AztecDetectorResult
public final class AztecDetectorResult extends DetectorResult {
    public final boolean compact;
    public final int dataBlockCount;
    public final int layerCount;

    public AztecDetectorResult(
        BitMatrix bits,
        ResultPoint[] cornerPoints,
        boolean compact,
        int ecBlockCount,
        int ecLevelPercent
    ) {
        super(bits, cornerPoints);
        this.compact = compact;
        this.dataBlockCount = ecBlockCount;
        this.layerCount = ecLevelPercent;
    }
}
