/*
 * Presents the slice of an int array from fromIndex (inclusive) to toIndex (exclusive) as a
 * fixed-size List of Integer that reads and writes the backing array directly. Changes made
 * through set are therefore visible to every other holder of the array and to every other view
 * over it. subList builds a further view over the same array with shifted bounds. hashCode follows
 * the List rule over boxed elements, so it agrees with ImmutableIntArray over the same values.
 */
package app.collections.intarray;

import androidx.room.j0;

import app.filter.FilterUtils;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.RandomAccess;

public final class IntArrayRangeList extends AbstractList implements RandomAccess, Serializable {
    public final int[] array;
    public final int fromIndex;
    public final int toIndex;

    public IntArrayRangeList(int i, int i2, int[] iArr) {
        this.array = iArr;
        this.fromIndex = i;
        this.toIndex = i2;
    }

    @Override
    public final boolean contains(Object obj) {
        // Arguments that are not Integer are rejected before FilterUtils.D is called, and a result
        // of -1 from it is read as absent.
        return (obj instanceof Integer) && FilterUtils.D(((Integer) obj).intValue(), this.fromIndex, this.toIndex, this.array) != -1;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof IntArrayRangeList)) {
            // Lists of any other type fall back to AbstractList's element-by-element comparison.
            return super.equals(obj);
        }
        IntArrayRangeList other = (IntArrayRangeList) obj;
        int size = size();
        if (other.size() != size) {
            return false;
        }
        for (int i = 0; i < size; i++) {
            // Each side is offset by its own fromIndex, so views at different positions or over
            // different arrays still compare by contents.
            if (this.array[this.fromIndex + i] != other.array[other.fromIndex + i]) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final Object get(int i) {
        j0.X(i, size());
        int i2 = this.fromIndex;
        // The index is relative to the view, and the backing slot is fromIndex + i. For example,
        // with fromIndex 3, get(1) reads array[4].
        return Integer.valueOf(this.array[i + i2]);
    }

    @Override
    public final int hashCode() {
        int i = 1;
        for (int i2 = this.fromIndex; i2 < this.toIndex; i2++) {
            i = (i * 31) + this.array[i2];
        }
        return i;
    }

    @Override
    public final int indexOf(Object obj) {
        int found;
        if ((obj instanceof Integer) && (found = FilterUtils.D(((Integer) obj).intValue(), this.fromIndex, this.toIndex, this.array)) >= 0) {
            // Converts the absolute array position back to a view index: found 5 with fromIndex 3
            // yields 2.
            return found - this.fromIndex;
        }
        return -1;
    }

    @Override
    public final boolean isEmpty() {
        return false;
    }

    @Override
    public final int lastIndexOf(Object obj) {
        int i;
        if (obj instanceof Integer) {
            int intValue = ((Integer) obj).intValue();
            // Scans backwards from toIndex - 1 and stops once the position drops below fromIndex,
            // which gives -1 for a missing value. A hit at array index 6 with fromIndex 3 returns
            // 3.
            int i2 = this.toIndex;
            do {
                i2--;
                i = this.fromIndex;
                if (i2 < i) {
                    i2 = -1;
                    break;
                }
            } while (this.array[i2] != intValue);
            if (i2 >= 0) {
                return i2 - i;
            }
        }
        return -1;
    }

    @Override
    public final Object set(int i, Object obj) {
        // The cast throws ClassCastException for a non-Integer argument. requireNonNull rejects
        // null before the write, so the old value stays in place.
        Integer value = (Integer) obj;
        j0.X(i, size());
        int i2 = this.fromIndex + i;
        int[] iArr = this.array;
        int i3 = iArr[i2];
        Objects.requireNonNull(value);
        iArr[i2] = value;
        // Returns the replaced element, as the List.set contract requires.
        return Integer.valueOf(i3);
    }

    @Override
    public final int size() {
        // Size is derived from the two bounds rather than stored.
        return this.toIndex - this.fromIndex;
    }

    @Override
    public final List subList(int i, int i2) {
        j0.d0(i, i2, size());
        // An empty range returns the shared empty list instead of a zero-length view.
        if (i == i2) {
            return Collections.EMPTY_LIST;
        }
        int i3 = this.fromIndex;
        // Bounds are translated to absolute array positions. For example, subList(1, 3) on a view
        // starting at 3 covers array[4] and array[5].
        return new IntArrayRangeList(i + i3, i2 + i3, this.array);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder(size() * 5);
        sb.append('[');
        int i = this.fromIndex;
        sb.append(this.array[i]);
        while (true) {
            i++;
            if (i >= this.toIndex) {
                sb.append(']');
                return sb.toString();
            }
            sb.append(", ");
            sb.append(this.array[i]);
        }
    }
}
