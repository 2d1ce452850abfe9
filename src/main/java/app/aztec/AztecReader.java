package app.aztec;

import java.util.List;
import java.util.Map;

import barcode.BarcodeFormat;
import barcode.BinaryBitmap;
import barcode.DecodeHintType;
import barcode.FormatException;
import barcode.NotFoundException;
import barcode.Reader;
import barcode.Result;
import barcode.ResultMetadataType;
import barcode.ResultPoint;
import barcode.ResultPointCallback;

import common.DecoderResult;

import decoder.Decoder;

import detector.Detector;

//AztecReader
public final class AztecReader implements Reader {
    @Override
    public void reset() {

    }

    /**
     * Tries detection with false first, then true; the second attempt only runs if the first
     * yields no decoder result.
     */
    @Override
    public Result decode(
        BinaryBitmap image,
        Map<DecodeHintType, ?> hints
    ) throws NotFoundException, FormatException {
        Detector detector = new Detector(image.getBlackMatrix());
        NotFoundException nfe = null;
        FormatException fe = null;
        DecoderResult decoderResult = null;
        ResultPoint[] points = null;
        try {
            AztecDetectorResult _decoderResult = detector.detect(false);

            // Points are taken before decoding, so they come from whichever attempt finally
            // decodes.
            points = (ResultPoint[]) _decoderResult.points;
            decoderResult = new Decoder().decode(_decoderResult);
        } catch (NotFoundException e) {
            nfe = e;
        } catch (FormatException e) {
            fe = e;
        }

        if (decoderResult == null) {
            try {
                AztecDetectorResult _decoderResult = detector.detect(true);

                points = (ResultPoint[]) _decoderResult.points;
                decoderResult = new Decoder().decode(_decoderResult);
            } catch (NotFoundException | FormatException e) {
                // If both attempts fail, the first attempt's NotFoundException wins, then its
                // FormatException, then the second attempt's exception.
                if (nfe != null) {
                    throw nfe;
                }
                if (fe != null) {
                    throw fe;
                }
                throw e;
            }

        }

        // Hints may be null; the callback sees each corner point once.
        if (hints != null) {
            ResultPointCallback rpcb = (ResultPointCallback) hints.get(DecodeHintType.NEED_RESULT_POINT_CALLBACK);
            if (rpcb != null) {
                for (ResultPoint point : points) {
                    rpcb.foundPossibleResultPoint(point);
                }
            }
        }

        Result result = new Result(
            decoderResult.text,
            decoderResult.rawBytes,
            decoderResult.numBits, points,
            BarcodeFormat.AZTEC,
            System.currentTimeMillis()
        );

        // Byte segments and error-correction level are added to metadata only when present.
        List<byte[]> byteSegments = decoderResult.byteSegments;
        if (byteSegments != null) {
            result.putMetadata(ResultMetadataType.BYTE_SEGMENTS, byteSegments);
        }
        String ecLevel = decoderResult.ecLevel;
        if (ecLevel != null) {
            result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
        }

        return result;
    }
}
