/*
 * View saved state that carries a map of named Bundles alongside the parent's saved state.
 * writeToParcel writes the parent state, an entry count, the keys and the bundles in that order.
 * The parcel constructor reads them back in the same order, so both sides must change together.
 */
package savedstate;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.collection.SimpleArrayMap;
import androidx.customview.view.AbsSavedState;

public class ExtendableSavedState extends AbsSavedState {
    /**
     * The ClassLoaderCreator variant passes its loader through to the superclass; the plain
     * variant passes null.
     */
    public static final Parcelable.Creator<ExtendableSavedState> CREATOR = new Parcelable.ClassLoaderCreator<ExtendableSavedState>() {
        @Override // android.os.Parcelable.Creator
        public ExtendableSavedState createFromParcel(Parcel parcel) {
            return new ExtendableSavedState(parcel, null);
        }

        @Override // android.os.Parcelable.ClassLoaderCreator
        public ExtendableSavedState createFromParcel(Parcel parcel, ClassLoader classLoader) {
            return new ExtendableSavedState(parcel, classLoader);
        }

        @Override // android.os.Parcelable.Creator
        public ExtendableSavedState[] newArray(int i) {
            return new ExtendableSavedState[i];
        }
    };
    public final SimpleArrayMap<String, Bundle> states;

    public ExtendableSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        // The count sizes both arrays, and readStringArray and readTypedArray fill arrays supplied
        // by the caller, so their lengths must match what was written.
        int readInt = parcel.readInt();
        String[] strArr = new String[readInt];
        parcel.readStringArray(strArr);
        Bundle[] bundleArr = new Bundle[readInt];
        parcel.readTypedArray(bundleArr, Bundle.CREATOR);
        // Keys and bundles are paired by index; if a key repeats, the later bundle replaces the
        // earlier one.
        SimpleArrayMap<String, Bundle> map = new SimpleArrayMap<>(readInt);
        this.states = map;
        for (int i = 0; i < readInt; i++) {
            map.put(strArr[i], bundleArr[i]);
        }
    }

    @Override // customview.AbsSavedState, android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        // Writes the parent state first, matching what the AbsSavedState parcel constructor reads
        // first.
        parcel.writeParcelable(getSuperState(), i);
        int i2 = this.states.size();
        parcel.writeInt(i2);
        String[] strArr = new String[i2];
        Bundle[] bundleArr = new Bundle[i2];
        // Entries are split into parallel arrays in map order, so the reader's pairing by index
        // restores each key with its bundle.
        for (int i3 = 0; i3 < i2; i3++) {
            strArr[i3] = this.states.keyAt(i3);
            bundleArr[i3] = this.states.valueAt(i3);
        }
        parcel.writeStringArray(strArr);
        parcel.writeTypedArray(bundleArr, 0);
    }

    public String toString() {
        StringBuilder a = new StringBuilder("ExtendableSavedState{");
        // The identity hash in hex distinguishes instances in logs.
        a.append(Integer.toHexString(System.identityHashCode(this)));
        a.append(" states=");
        a.append(this.states);
        a.append("}");
        return a.toString();
    }
}
