/*
 * Does arithmetic in a finite field with size elements, using a power table and a log table filled
 * in the constructor. multiply and inverse turn nonzero values into exponents of the generator,
 * combine them modulo size - 1, and read the result back from expTable. Zero is handled apart
 * because it has no logarithm. Six shared fields are kept as constants, and each instance also
 * holds the one-term polynomials 0 and 1.
 */
package app.codec;

import app.algebra.Logger;

public final class GaloisField {

  public static final GaloisField GF_4096 = new GaloisField(0x1069, 4096, 1); // x^12 + x^6 + x^5 + x^3 + 1
  public static final GaloisField GF_1024 = new GaloisField(0x409, 1024, 1); // x^10 + x^3 + 1
  public static final GaloisField GF_64 = new GaloisField(0x43, 64, 1); // x^6 + x + 1
  public static final GaloisField GF_16 = new GaloisField(0x13, 16, 1); // x^4 + x + 1
  public static final GaloisField GF_256_ZERO_BASE = new GaloisField(0x11D, 256, 0); // x^8 + x^4 + x^3 + x^2 + 1
  public static final GaloisField GF_256_PRIMITIVE = new GaloisField(0x12D, 256, 1); // x^8 + x^5 + x^3 + x^2 + 1

  public static final GaloisField DEFAULT_FIELD = GF_256_PRIMITIVE;
  public static final GaloisField SMALL_FIELD = GF_64;

  // Powers of the generator and their logarithms, used for multiplication and inversion.
  public final int[] expTable;
  public final int[] logTable;

  public final int primitive;
  public final int size;
  public final int genBase;
  public final Logger zeroPoly;
  public final Logger onePoly;

  public GaloisField(int primitive, int size, int b) {
    this.primitive = primitive;
    this.size = size;
    this.genBase = b;

    expTable = new int[size];
    logTable = new int[size];

    // Each step doubles x and, once it reaches size, XORs in the polynomial to bring it back into
    // range. In GF_16 (0x13) the table starts 1, 2, 4, 8, then 16 ^ 0x13 = 3, so expTable[4] is 3.
    int x = 1;
    for (int i = 0; i < size; i++) {
      expTable[i] = x;
      x <<= 1; // 1 -> x -> x^2 -> x^3 -> x^4 -> x^5 -> x^6 -> x^7 -> x^8 -> x^9->
      if (x >= size) {
        x ^= primitive;
        x &= size - 1;
      }
    }

    // The loop stops before size - 1. For a primitive polynomial that last power is 1 again and
    // would overwrite logTable[1] = 0. logTable[0] is left 0; multiply and inverse deal with 0
    // before reading it.
    for (int i = 0; i < size - 1; i++) {
      logTable[expTable[i]] = i;
    }

    zeroPoly = new Logger(this, new int[] { 0});
    onePoly = new Logger(this, new int[] { 1});
  }

  public Logger buildMonomial(int degree, int coefficient) {
    if (degree < 0) {
      throw new IllegalArgumentException();
    }
    // A zero coefficient returns the shared zeroPoly whatever the degree.
    if (coefficient == 0) {
      return zeroPoly;
    }
    int[] coefficients = new int[degree + 1];
    coefficients[0] = coefficient;
    return new Logger(this, coefficients);
  }

  public int inverse(int a) {
    if (a == 0) {
      throw new ArithmeticException();
    }
    // For log a = k the inverse is expTable[size - 1 - k]. In GF_16, a = 2 has log 1 and reads
    // expTable[14]; a = 1 has log 0 and reads expTable[15], the entry the log loop skipped.
    return expTable[size - logTable[a] - 1];
  }

  public int multiply(int a, int b) {
    if (a == 0 || b == 0) {
      return 0;
    }
    // In GF_16, 8 * 3 has logs 3 and 4, which sum to 7, so expTable[7] = 11. Both inputs must lie
    // in 0 to size - 1, or the log table is indexed out of range.
    return expTable[(logTable[a] + logTable[b]) % (size - 1)];
  }

  @Override
  public String toString() {
    return "GF(0x" + Integer.toHexString(primitive) + ',' + size + ')';
  }

}
