/*
 * Wraps an int array as a value object whose equality, hash code and text form depend only on its
 * elements in order. Two instances over different arrays with the same contents therefore compare
 * equal and hash alike. The constructor keeps the caller's array by reference and fixes size to
 * its length at that moment.
 */
package app.collections.intarray;

import androidx.room.j0;

import java.io.Serializable;

public final class ImmutableIntArray implements Serializable {
    /**
     * A shared zero-length instance; size 0 sends equals, hashCode and toString down their empty
     * paths.
     */
    public static final ImmutableIntArray EMPTY = new ImmutableIntArray(new int[0]);
    public final int[] values;
    public final int size;

    public ImmutableIntArray(int[] iArr) {
        int length = iArr.length;
        this.values = iArr;
        this.size = length;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ImmutableIntArray)) {
            return false;
        }
        ImmutableIntArray other = (ImmutableIntArray) obj;
        // Differing sizes rule out equality before any element is read.
        if (this.size != other.size) {
            return false;
        }
        for (int i = 0; i < this.size; i++) {
            j0.X(i, this.size);
            int i2 = this.values[i];
            j0.X(i, other.size);
            if (i2 != other.values[i]) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the same fold with multiplier 31 that List.hashCode applies to boxed Integers. For
        // example, [1, 2] gives (1 * 31 + 1) * 31 + 2 = 994.
        int i = 1;
        for (int i2 = 0; i2 < this.size; i2++) {
            i = (i * 31) + this.values[i2];
        }
        return i;
    }

    @Override
    public final String toString() {
        // An empty array returns early because the code below reads element 0 unconditionally.
        if (this.size == 0) {
            return "[]";
        }
        // The capacity guesses about five characters per element; the builder grows if the values
        // print longer.
        StringBuilder sb = new StringBuilder(this.size * 5);
        sb.append('[');
        sb.append(this.values[0]);
        for (int i = 1; i < this.size; i++) {
            sb.append(", ");
            sb.append(this.values[i]);
        }
        sb.append(']');
        return sb.toString();
    }
}
