/*
 * Abstract source of random Ints: subclasses supply raw bits and full-range ints, and the base
 * class derives a uniform value in [from, until) from them. The companion Default forwards all
 * three calls to an instance from the platform defaults, so RandomSource itself can be used as a
 * generator.
 */
package app.random

import app.platform.PlatformDefaults
import java.io.Serializable

public abstract class RandomSource {

  public companion object Default : RandomSource(), Serializable {
    private val platformRandom: RandomSource = PlatformDefaults.instance.defaultRandom()

    override fun nextBits(bitCount: Int): Int = platformRandom.nextBits(bitCount)
    override fun nextInt(): Int = platformRandom.nextInt()
    override fun nextInt(from: Int, until: Int): Int = platformRandom.nextInt(from, until)
  }

  public abstract fun nextBits(bitCount: Int): Int

  public abstract fun nextInt(): Int

  public open fun nextInt(from: Int, until: Int): Int {
    require(until > from) { "Random range is empty: [$from, $until)." }
    val n = until - from
    // n is negative only when until - from overflows; n == Int.MIN_VALUE is the span 2^31, which
    // the power-of-two branch still handles.
    if (n > 0 || n == Int.MIN_VALUE) {
      val rnd = if (n and -n == n) {
        // Span is a power of two: take that many bits directly.
        nextBits(31 - Integer.numberOfLeadingZeros(n))
      } else {
        var bits: Int
        var v: Int
        // Retries while bits lies in the last incomplete block of size n below Int.MAX_VALUE,
        // detected when (n - 1) + (bits - v) overflows negative, so every remainder is equally
        // likely.
        do {
          bits = nextInt() ushr 1
          v = bits % n
        } while ((n - 1) + (bits - v) < 0)
        v
      }
      return from + rnd
    } else {
      // Span overflows Int: draw until the value lies inside the range.
      while (true) {
        val rnd = nextInt()
        if (rnd in from until until) return rnd
      }
    }
  }
}
