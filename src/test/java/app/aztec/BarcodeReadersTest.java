/*
 * Checks the project's DataMatrixReader and AztecReader by encoding text with ZXing's writers,
 * drawing the module matrix into a pixel image and decoding it back. image scales and optionally
 * mirrors the matrix inside a white margin, and read picks either full detection or the
 * pure-barcode hint. Each test compares the decoded text, the format or the number of result
 * points, or expects NotFoundException for a blank image.
 */
package app.aztec;

import static org.junit.Assert.assertEquals;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.EncodeHintType;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.aztec.AztecWriter;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.datamatrix.DataMatrixWriter;
import com.google.zxing.datamatrix.encoder.SymbolShapeHint;

import java.util.Collections;
import java.util.Map;

import org.junit.Test;

import app.datamatrix.DataMatrixReader;

/** Codes drawn by ZXing's writers are read back through the project's readers. */
public class BarcodeReadersTest {
    /**
     * Passed to DataMatrixWriter so every Data Matrix symbol in these tests is square rather than
     * rectangular.
     */
    private static final Map<EncodeHintType, ?> SQUARE = Collections.singletonMap(EncodeHintType.DATA_MATRIX_SHAPE, SymbolShapeHint.FORCE_SQUARE);

    /** Draws the matrix at 4 pixels a module inside a white margin of 40 pixels. */
    private static BinaryBitmap image(BitMatrix m, boolean mirrored) {
        // For example, a 14×14 matrix gives 14·4 + 2·40 = 136 pixels on each side.
        int scale = 4, margin = 40, w = m.getWidth() * scale + 2 * margin, h = m.getHeight() * scale + 2 * margin;
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                // In the margin the offsets are negative, and Java's division rounds toward zero:
                // x = 38 gives (38−40)/4 = 0. That is why inside also tests x >= margin and y >=
                // margin.
                int mx = (x - margin) / scale, my = (y - margin) / scale;
                boolean inside = x >= margin && y >= margin && mx < m.getWidth() && my < m.getHeight();
                // When mirrored, the image reads column width−1−mx, swapping left and right as a
                // mirror image would.
                boolean black = inside && m.get(mirrored ? m.getWidth() - 1 - mx : mx, my);
                // Opaque black or white ARGB values, which RGBLuminanceSource turns into luminance
                // for HybridBinarizer.
                pixels[y * w + x] = black ? 0xFF000000 : 0xFFFFFFFF;
            }
        }
        return new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)));
    }

    private static Result read(Reader reader, BinaryBitmap image, boolean pure) throws Exception {
        // A null hint map makes the reader locate the symbol itself. PURE_BARCODE says the image
        // holds only the code, and the pure test expects that path to return no result points.
        return reader.decode(image, pure ? Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE) : null);
    }

    @Test
    public void dataMatrixIsFoundAndRead() throws Exception {
        // A width and height of 0 let the writer use the symbol's own minimum size.
        BitMatrix code = new DataMatrixWriter().encode("guitar tab 42", BarcodeFormat.DATA_MATRIX, 0, 0, SQUARE);
        Result result = read(new DataMatrixReader(), image(code, false), false);
        assertEquals("guitar tab 42", result.getText());
        assertEquals(BarcodeFormat.DATA_MATRIX, result.getBarcodeFormat());
        // Locating the symbol without the pure hint yields four result points.
        assertEquals(4, result.getResultPoints().length);
    }

    @Test
    public void dataMatrixPureBarcodeHasNoPoints() throws Exception {
        BitMatrix code = new DataMatrixWriter().encode("chord C", BarcodeFormat.DATA_MATRIX, 0, 0, SQUARE);
        Result result = read(new DataMatrixReader(), image(code, false), true);
        assertEquals("chord C", result.getText());
        assertEquals(0, result.getResultPoints().length);
    }

    @Test
    public void aztecIsReadUprightAndMirrored() throws Exception {
        BitMatrix code = new AztecWriter().encode("capo 2", BarcodeFormat.AZTEC, 0, 0);
        assertEquals("capo 2", read(new AztecReader(), image(code, false), false).getText());
        // The mirrored image must decode to the same text, so AztecReader has to handle a
        // left-right flipped symbol.
        assertEquals("capo 2", read(new AztecReader(), image(code, true), false).getText());
    }

    @Test(expected = NotFoundException.class)
    public void blankImageHasNoDataMatrix() throws Exception {
        // A new BitMatrix has every module unset, so the drawn image is all white and decoding
        // throws NotFoundException.
        read(new DataMatrixReader(), image(new BitMatrix(20, 20), false), false);
    }

    @Test(expected = NotFoundException.class)
    public void blankImageHasNoAztec() throws Exception {
        read(new AztecReader(), image(new BitMatrix(20, 20), false), false);
    }
}
