/*
 * Does arithmetic modulo 929 using lookup tables. The constructor fills expTable with successive
 * powers of the generator and logTable with their exponents. multiply and inverse work on
 * exponents through those tables, while add and subtract work directly modulo 929. buildMonomial
 * creates Logger objects tied to this field.
 */
package app.galois;

import poly.Logger;

// 模 929 的素数域运算：expTable 为生成元的幂表，logTable 为对应的对数表
public final class GaloisField {
    public final int[] expTable;
    public static final GaloisField DEFAULT_FIELD = new GaloisField(0x3a1, 3);
    public final Logger zeroPoly;
    public final int[] logTable;
    public final Logger onePoly;

    /**
     * x stays below size times generator, so int overflow cannot occur. For the default field,
     * expTable[928] is 3^928 mod 929, which equals 1. The log loop stops before that entry, so
     * logTable[1] keeps 0 instead of 928. logTable[0] is never set, because no power is 0.
     */
    public GaloisField(int size, int generator) {
        this.expTable = new int[size];
        this.logTable = new int[size];
        int x = 1;
        int i;
        for (i = 0; i < size; i++) {
            this.expTable[i] = x;
            x = (x * generator) % size;
        }
        for (i = 0; i < size - 1; i++) {
            this.logTable[this.expTable[i]] = i;
        }
        this.zeroPoly = new Logger(this, new int[]{0});
        this.onePoly = new Logger(this, new int[]{1});
    }

    public int inverse(int a) {
        if (a == 0) {
            throw new ArithmeticException();
        }
        // The inverse has exponent 928 minus log(a). For example, inverse(1) reads expTable[928] =
        // 1, and inverse(3) reads expTable[927], which gives 3 × expTable[927] ≡ 1.
        return this.expTable[(929 - this.logTable[a]) - 1];
    }

    public int multiply(int a, int b) {
        if (a == 0 || b == 0) {
            return 0;
        }
        // Exponents repeat with period 928, so their sum is reduced modulo 928. For example,
        // multiply(3, 3) = expTable[1 + 1] = 9.
        return this.expTable[(this.logTable[a] + this.logTable[b]) % 928];
    }

    public int subtract(int a, int b) {
        // Adding 929 keeps the result non-negative for inputs from 0 to 928. For example,
        // subtract(2, 5) = 926.
        return (a + 929 - b) % 929;
    }

    public int add(int a, int b) {
        // For example, add(928, 2) = 930 % 929 = 1.
        return (a + b) % 929;
    }

    public Logger buildMonomial(int degree, int coefficient) {
        if (degree < 0) {
            throw new IllegalArgumentException();
        } else if (coefficient == 0) {
            // A zero coefficient returns the shared zeroPoly for any degree of 0 or more.
            return this.zeroPoly;
        } else {
            // Only index 0 gets the coefficient and the rest stay 0. For example, buildMonomial(2,
            // 5) builds {5, 0, 0}.
            int[] coefficients = new int[(degree + 1)];
            coefficients[0] = coefficient;
            return new Logger(this, coefficients);
        }
    }
}
