/*
 * Declares one no-argument release() method; the type parameter T appears in no member.
 */
package app.lifecycle;

public interface Releasable<T> {
  void release();
}
