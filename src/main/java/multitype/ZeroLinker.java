/*
 * Linker that ignores both position and item and always returns index 0.
 */
package multitype;

public final class ZeroLinker<T> implements Linker<T> {
    @Override // multitype.Linker
    public int linkIndex(int index, T item) {
        return 0;
    }
}
