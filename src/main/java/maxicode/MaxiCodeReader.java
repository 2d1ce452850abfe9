/*
 * Decodes a MaxiCode that fills the image, the case requested by the PURE_BARCODE hint. It finds
 * the box around all black pixels and samples it as a staggered grid of 33 rows by 30 columns. The
 * sampled modules are mapped into 144 six-bit codewords, which the shared Decoder error-corrects.
 * The mode is then read, and the text is built, with postcode, country and service fields prefixed
 * for modes 2 and 3.
 */
package maxicode;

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

import common.BitMatrix;

import decoder.BitMatrixParser;
import decoder.DecodedBitStreamParser;
import decoder.Decoder;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Map;

/**
 * This implementation can detect and decode a MaxiCode in an image.
 */
public final class MaxiCodeReader implements Reader {

    /**
     * Used as the result's point list, because this path reports no symbol locations.
     */
    public static final ResultPoint[] NO_POINTS = new ResultPoint[0];

    /**
     * Reused across decode calls; it performs every correctErrors step below.
     */
    public final Decoder decoder = new Decoder();

    /**
     * Locates and decodes a MaxiCode in an image.
     *
     * @return the decoded result
     * @throws NotFoundException if a MaxiCode cannot be found
     * @throws FormatException if a MaxiCode cannot be decoded
     * @throws ChecksumException if error correction fails
     */
    @Override
    public Result decode(BinaryBitmap image, Map<DecodeHintType,?> hints)
            throws NotFoundException, ChecksumException, FormatException {

        // Only the pure-barcode case is handled: without that hint key the reader reports that no
        // code was found, whatever the hint's value.
        if (hints == null || !hints.containsKey(DecodeHintType.PURE_BARCODE)) {
            throw NotFoundException.INSTANCE;
        }

        BitMatrix bits = image.getBlackMatrix();

        // Find the rectangle enclosing all set bits
        int minX = bits.width;
        int minY = bits.height;
        int maxX = -1;
        int maxY = -1;
        for (int y = 0; y < bits.height; y++) {
            // Each row is read as rowSize 32-bit words, where bit k of word w is pixel x = w * 32
            // + k.
            for (int x32 = 0; x32 < bits.rowSize; x32++) {
                int theBits = bits.bits[bits.rowSize * y + x32];
                if (theBits != 0) {
                    if (y < minY) {
                        minY = y;
                    }
                    if (y > maxY) {
                        maxY = y;
                    }
                    int x = x32 << 5;
                    // A word can only lower minX if its first pixel lies left of the current
                    // minimum, so the bit scan is skipped otherwise.
                    if (x < minX) {
                        int bit;
                        // Counts up until shifting left by 31 - bit leaves a nonzero value, which
                        // happens at the lowest set bit. For theBits = 0b1000, shifts of 31, 30
                        // and 29 give zero, and the loop stops at bit 3.
                        for (bit = 0; theBits << (31 - bit) == 0; bit++) {
                        }
                        if (bit + x < minX) {
                            minX = bit + x;
                        }
                    }
                    if (x + 31 > maxX) {
                        int bit;
                        // Counts down until the unsigned shift still keeps a bit, which gives the
                        // highest set bit. For 0b1000 it stops at 3, so maxX becomes x + 3.
                        for (bit = 31; theBits >>> bit == 0; bit--) {
                        }
                        if (x + bit > maxX) {
                            maxX = x + bit;
                        }
                    }
                }
            }
        }
        int[] enclosingRectangle;
        // An all-white image leaves maxX at -1 and minX at the width, so no rectangle forms and
        // NotFoundException follows.
        if (maxX >= minX && maxY >= minY) {
            enclosingRectangle = new int[]{minX, minY, maxX - minX + 1, maxY - minY + 1};
        } else {
            enclosingRectangle = null;
        }
        if (enclosingRectangle == null) {
            throw NotFoundException.INSTANCE;
        }

        int left = enclosingRectangle[0];
        int top = enclosingRectangle[1];
        int width = enclosingRectangle[2];
        int height = enclosingRectangle[3];

        // Now just read off the bits into a 30 x 33 matrix
        int rowSize = (30 + 31) / 32;
        int[] matrix = new int[rowSize * 33];
        for (int y = 0; y < 33; y++) {
            // Samples the vertical middle of each of 33 bands. With height 330 and top 0, row 0
            // reads y = 165 / 33 = 5, and row 1 reads (165 + 330) / 33 = 15.
            int iy = (height / 2 + y * height) / 33 + top;
            for (int x = 0; x < 30; x++) {
                // Odd rows are shifted right by half a module to follow the staggered grid. With
                // width 300 and left 0, column 0 samples x = 5 on even rows and (150 + 150) / 30 =
                // 10 on odd rows.
                int ix = ((y & 1) * width / 2 + width / 2 + x * width) / 30 + left;
                if (bits.get(ix, iy)) {
                    int offset = x / 32 + y * rowSize;
                    matrix[offset] = 1 << (x & 0x1f) | matrix[offset];
                }
            }
        }

        // Map the matrix bits to codewords
        Decoder decoder = this.decoder;
        byte[] codewords = new byte[144];
        for (int y = 0; y < 33; y++) {
            // BITNR gives each module its bit number in the codeword stream, or a negative value
            // for modules that carry no data.
            int[] bitnrRow = BitMatrixParser.BITNR[y];
            for (int x = 0; x < 30; x++) {
                int bit = bitnrRow[x];
                if (bit >= 0 && (matrix[x / 32 + y * rowSize] >>> (x & 0x1f) & 1) != 0) {
                    // Each codeword holds six bits, most significant first: bit 7 lands in
                    // codewords[1] with the value 1 << 4.
                    codewords[bit / 6] |= (byte) (1 << (5 - bit % 6));
                }
            }
        }
        // The leading block is corrected before it is trusted, because the mode is read from
        // codeword 0 on the next line.
        decoder.correctErrors(codewords, 0, 10, 10, 0);
        // The mode is the low four bits of codeword 0; only 2, 3, 4 and 5 get past the check
        // below.
        int mode = codewords[0] & 0xf;
        int dataLength;
        if (mode != 2 && mode != 3 && mode != 4) {
            if (mode != 5) {
                throw FormatException.getFormatInstance();
            }
            // Mode 5 keeps 68 data codewords from index 20 plus the first 10, giving 78. Modes 2
            // to 4 keep 84, giving 94.
            decoder.correctErrors(codewords, 20, 68, 56, 1);
            decoder.correctErrors(codewords, 20, 68, 56, 2);
            dataLength = 78;
        } else {
            decoder.correctErrors(codewords, 20, 84, 40, 1);
            decoder.correctErrors(codewords, 20, 84, 40, 2);
            dataLength = 94;
        }
        byte[] datawords = new byte[dataLength];
        // Codewords 10 to 19 are left out of the data. For mode 4 the copies take 10 plus 84
        // codewords, giving 94 datawords.
        System.arraycopy(codewords, 0, datawords, 0, 10);
        System.arraycopy(codewords, 20, datawords, 10, dataLength - 10);

        StringBuilder message = new StringBuilder(144);
        if (mode != 2 && mode != 3) {
            if (mode == 4) {
                // Index 0 holds the mode, so the message is read from index 1 through the last
                // dataword: 93 codewords here and 77 for mode 5.
                message.append(DecodedBitStreamParser.getMessage(datawords, 1, 93));
            } else if (mode == 5) {
                message.append(DecodedBitStreamParser.getMessage(datawords, 1, 77));
            }
        } else {
            // Modes 2 and 3 carry a postcode, a country code and a service class
            String postCode;
            if (mode == 2) {
                int postCodeValue = DecodedBitStreamParser.getInt(datawords,
                        new byte[]{33, 34, 35, 36, 25, 26, 27, 28, 29, 30, 19, 20, 21, 22, 23, 24, 13, 14, 15, 16, 17,
                        18, 7, 8, 9, 10, 11, 12, 1, 2});
                // The numeric postcode is zero-padded to the length held in its own field. A
                // length above 10 is a format error.
                int postCodeLength = DecodedBitStreamParser.getInt(datawords, new byte[]{39, 40, 41, 42, 31, 32});
                if (postCodeLength > 10) {
                    throw FormatException.getFormatInstance();
                }
                // The pattern has postCodeLength zeros, so with a length of 5 the value 123 is
                // formatted as 00123.
                postCode = new DecimalFormat("0000000000".substring(0, postCodeLength))
                        .format(postCodeValue);
            } else {
                // Mode 3 holds six 6-bit values, each an index into the first character set, read
                // in the bit order listed for that character.
                char[] chars = new char[6];
                String[] sets = DecodedBitStreamParser.SETS;
                chars[0] = sets[0].charAt(DecodedBitStreamParser.getInt(datawords, new byte[]{39, 40, 41, 42, 31, 32}));
                chars[1] = sets[0].charAt(DecodedBitStreamParser.getInt(datawords, new byte[]{33, 34, 35, 36, 25, 26}));
                chars[2] = sets[0].charAt(DecodedBitStreamParser.getInt(datawords, new byte[]{27, 28, 29, 30, 19, 20}));
                chars[3] = sets[0].charAt(DecodedBitStreamParser.getInt(datawords, new byte[]{21, 22, 23, 24, 13, 14}));
                chars[4] = sets[0].charAt(DecodedBitStreamParser.getInt(datawords, new byte[]{15, 16, 17, 18, 7, 8}));
                chars[5] = sets[0].charAt(DecodedBitStreamParser.getInt(datawords, new byte[]{9, 10, 11, 12, 1, 2}));
                postCode = String.valueOf(chars);
            }
            // Country and service are padded to three digits, so 7 is formatted as 007.
            NumberFormat threeDigits = new DecimalFormat("000");
            String country = threeDigits.format(DecodedBitStreamParser.getInt(datawords, new byte[]{53, 54, 43, 44, 45, 46, 47, 48, 37, 38}));
            String service = threeDigits.format(DecodedBitStreamParser.getInt(datawords, new byte[]{55, 56, 57, 58, 59, 60, 49, 50, 51, 52}));
            // In these modes the free text starts at dataword 10, after the structured fields.
            message.append(DecodedBitStreamParser.getMessage(datawords, 10, 84));
            int insertIndex = 0;
            // If the message begins with the 7-character header shown, the fields are inserted
            // after its first 9 characters, that is after the header and the two characters that
            // follow it. Otherwise they go at the start.
            if (message.toString().startsWith("[)>\u001E01\u001D")) {
                insertIndex = 9;
            }
            // Each field is followed by the 0x1D group separator, the same separator that ends the
            // header.
            message.insert(insertIndex, postCode + '\u001D' + country + '\u001D' + service + '\u001D');
        }

        String text = message.toString();
        // The mode digit is reported as the error-correction level metadata.
        String ecLevel = String.valueOf(mode);
        Result result = new Result(text, datawords, MaxiCodeReader.NO_POINTS, BarcodeFormat.MAXICODE);
        if (ecLevel != null) {
            result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
        }
        return result;
    }

    /**
     * Decoding keeps no state between calls, so there is nothing to clear.
     */
    @Override
    public void reset() {
        // do nothing
    }
}
