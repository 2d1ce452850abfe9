/*
 * Holds an item class together with its delegate and linker, with value equality over all three
 * fields.
 */
package multitype;

import kotlin.jvm.internal.Intrinsics;

public final class TypeEntry<T> {
    public final ItemViewDelegate<T, ?> delegate;
    public final Linker<T> linker;
    public final Class<? extends T> type;

    public TypeEntry(Class<? extends T> type, ItemViewDelegate<T, ?> delegate, Linker<T> linker) {
        this.type = type;
        this.delegate = delegate;
        this.linker = linker;
    }

    /**
     * Two entries are equal only when class, delegate and linker all match; a null field equals
     * only a null field.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof TypeEntry) {
                TypeEntry typeEntry = (TypeEntry) obj;
                if (Intrinsics.areEqual(this.type, typeEntry.type) && Intrinsics.areEqual(this.delegate, typeEntry.delegate) && Intrinsics.areEqual(this.linker, typeEntry.linker)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    /**
     * Combines hashes with multiplier 31, using 0 for null fields: (h(type) * 31 + h(delegate)) *
     * 31 + h(linker). This keeps it consistent with equals.
     */
    public int hashCode() {
        Class<? extends T> cls = this.type;
        int i = 0;
        int hashCode = (cls != null ? cls.hashCode() : 0) * 31;
        ItemViewDelegate<T, ?> itemViewDelegate = this.delegate;
        int hashCode2 = (hashCode + (itemViewDelegate != null ? itemViewDelegate.hashCode() : 0)) * 31;
        Linker<T> linker = this.linker;
        if (linker != null) {
            i = linker.hashCode();
        }
        return hashCode2 + i;
    }

    /**
     * Prints as Type(clazz=..., delegate=..., linker=...), using each field's own toString.
     */
    public String toString() {
        StringBuilder a = new StringBuilder("Type(clazz=");
        a.append(this.type);
        a.append(", delegate=");
        a.append(this.delegate);
        a.append(", linker=");
        a.append(this.linker);
        a.append(")");
        return a.toString();
    }
}
