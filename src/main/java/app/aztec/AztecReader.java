/*
 * Decodes an Aztec symbol from a binarized image with ZXing's Detector and Decoder. It tries a
 * normal pass first and a mirrored pass only if the first yields nothing. The located corner
 * points go to an optional callback taken from the hints, then are packed with the decoded text,
 * raw bytes and metadata into a ZXing Result. No state survives between calls.
 */
package app.aztec;

import java.util.List;
import java.util.Map;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;
import com.google.zxing.aztec.AztecDetectorResult;
import com.google.zxing.aztec.decoder.Decoder;
import com.google.zxing.aztec.detector.Detector;
import com.google.zxing.common.DecoderResult;

//AztecReader
public final class AztecReader implements Reader {
    /**
     * Nothing to clear, since each decode builds its own detector and decoder.
     */
    @Override
    public void reset() {

    }

    @Override
    public Result decode(BinaryBitmap image) throws NotFoundException, FormatException {
        return decode(image, null);
    }

    @Override
    public Result decode(
        BinaryBitmap image,
        Map<DecodeHintType, ?> hints
    ) throws NotFoundException, FormatException {
        // getBlackMatrix can itself throw NotFoundException, which leaves this method before
        // either pass runs.
        Detector detector = new Detector(image.getBlackMatrix());
        NotFoundException nfe = null;
        FormatException fe = null;
        DecoderResult decoderResult = null;
        ResultPoint[] points = null;
        // First pass: an exception is held rather than thrown, so the mirrored pass below still
        // gets a chance.
        try {
            AztecDetectorResult _decoderResult = detector.detect(false);

            points = _decoderResult.getPoints();
            decoderResult = new Decoder().decode(_decoderResult);
        } catch (NotFoundException e) {
            nfe = e;
        } catch (FormatException e) {
            fe = e;
        }

        // Runs only when the first pass failed. If this pass also fails, the first pass's
        // exception is thrown instead of its own, NotFoundException before FormatException, so
        // callers see why the ordinary reading failed.
        if (decoderResult == null) {
            try {
                AztecDetectorResult _decoderResult = detector.detect(true);

                points = _decoderResult.getPoints();
                decoderResult = new Decoder().decode(_decoderResult);
            } catch (NotFoundException | FormatException e) {
                if (nfe != null) {
                    throw nfe;
                }
                if (fe != null) {
                    throw fe;
                }
                throw e;
            }

        }

        // points comes from whichever pass last reached detection, so on success it belongs to the
        // same detection as decoderResult.
        if (hints != null) {
            ResultPointCallback rpcb = (ResultPointCallback) hints.get(DecodeHintType.NEED_RESULT_POINT_CALLBACK);
            if (rpcb != null) {
                for (ResultPoint point : points) {
                    rpcb.foundPossibleResultPoint(point);
                }
            }
        }

        Result result = new Result(
            decoderResult.getText(),
            decoderResult.getRawBytes(),
            decoderResult.getNumBits(), points,
            BarcodeFormat.AZTEC,
            System.currentTimeMillis()
        );

        // Byte segments and the error-correction level are attached only when the decoder supplied
        // them.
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
}
