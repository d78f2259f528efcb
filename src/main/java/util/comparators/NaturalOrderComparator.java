/*
 * Comparator over Comparable values with two shared instances. Order 0 compares in natural order,
 * and any other order swaps the operands to reverse it. reversed() switches between the two shared
 * instances.
 */
package util.comparators;

import java.util.Comparator;

public final class NaturalOrderComparator implements Comparator {
    public static final NaturalOrderComparator ASCENDING = new NaturalOrderComparator(0);
    public static final NaturalOrderComparator DESCENDING = new NaturalOrderComparator(1);
    public final int order;

    public NaturalOrderComparator(int order) {
        this.order = order;
    }

    @Override
    public final int compare(Object left, Object right) {
        switch (this.order) {
            case 0: {
                Comparable leftValue = (Comparable) left;
                Comparable rightValue = (Comparable) right;
                // Null arguments throw NullPointerException here; values that are not Comparable
                // fail with ClassCastException at the casts above.
                leftValue.getClass();
                rightValue.getClass();
                return leftValue.compareTo(rightValue);
            }
            default: {
                Comparable leftValue = (Comparable) left;
                Comparable rightValue = (Comparable) right;
                leftValue.getClass();
                rightValue.getClass();
                // Swapping operands rather than negating the result stays correct when compareTo
                // returns Integer.MIN_VALUE. For example, compare(1, 2) is negative for ASCENDING
                // and positive here.
                return rightValue.compareTo(leftValue);
            }
        }
    }

    @Override
    public final Comparator reversed() {
        switch (this.order) {
            case 0:
                return DESCENDING;
            default:
                return ASCENDING;
        }
    }
}
