/*
 * Maps a position and an item to an int index; ZeroLinker always returns 0.
 */
package multitype;

public interface Linker<T> {
    int linkIndex(int i, T t);
}
