/*
 * Store of TypeEntry records, looked up by index or by class, with a method to register new ones.
 */
package multitype;

public interface TypeRegistry {
    <T> TypeEntry<T> getEntry(int i);

    int indexOf(Class<?> cls);

    boolean isRegistered(Class<?> cls);

    <T> void register(TypeEntry<T> typeEntry);
}
