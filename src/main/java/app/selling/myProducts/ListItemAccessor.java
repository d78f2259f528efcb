/*
 * Turns an index into a lookup on a stored list. The mode set at construction selects one of
 * thirty branches, and every branch converts the argument to int and calls get on the list before
 * it returns.
 */
package app.selling.myProducts;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Reads one element from the held list by index, with mode picking the branch. The list
 * reference is stored as given, so later changes to that list are seen here.
 */
public final class ListItemAccessor implements Function1 {

    /**
     * Its size at call time bounds the valid indexes.
     */
    public final List items;
    /**
     * Values 0 to 28 have their own case. Any other value, including a negative one, falls to
     * default, which behaves like the cases that return null.
     */
    public final int mode;

    public ListItemAccessor(int i, List list, Function1 callback1) {
        this.mode = i;
        this.items = list;
    }

    // Cases 7 and 9 return the item at the index as a string; the others only read it.
    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                // Number.intValue truncates or wraps: a Double of 2.9 reads index 2, and a Long
                // outside int range wraps. A non-Number argument throws ClassCastException, and a
                // null argument throws NullPointerException.
                int intValue = ((Number) obj).intValue();
                // The result of get is discarded, but get still throws IndexOutOfBoundsException
                // for an index below 0 or not less than size. A bad index therefore fails here
                // even in the cases that return null.
                this.items.get(intValue);
                return null;
            case 1:
                int intValue2 = ((Number) obj).intValue();
                this.items.get(intValue2);
                return null;
            case 2:
                int intValue3 = ((Number) obj).intValue();
                this.items.get(intValue3);
                return null;
            case 3:
                int intValue4 = ((Number) obj).intValue();
                this.items.get(intValue4);
                return null;
            case 4:
                int intValue5 = ((Number) obj).intValue();
                this.items.get(intValue5);
                return null;
            case 5:
                int intValue6 = ((Number) obj).intValue();
                this.items.get(intValue6);
                return null;
            case 6:
                int intValue7 = ((Number) obj).intValue();
                this.items.get(intValue7);
                return null;
            case 7:
                int intValue8 = ((Number) obj).intValue();
                // A non-String element makes the cast throw ClassCastException, and a null element
                // is returned as null.
                return (String) this.items.get(intValue8);
            case 8:
                int intValue9 = ((Number) obj).intValue();
                this.items.get(intValue9);
                return null;
            case 9:
                int intValue10 = ((Number) obj).intValue();
                // Same lookup and cast as mode 7.
                return (String) this.items.get(intValue10);
            case 10:
                int intValue11 = ((Number) obj).intValue();
                this.items.get(intValue11);
                return null;
            case 11:
                int intValue12 = ((Number) obj).intValue();
                this.items.get(intValue12);
                return null;
            case 12:
                int intValue13 = ((Number) obj).intValue();
                this.items.get(intValue13);
                return null;
            case 13:
                int intValue14 = ((Number) obj).intValue();
                this.items.get(intValue14);
                return null;
            case 14:
                int intValue15 = ((Number) obj).intValue();
                this.items.get(intValue15);
                return null;
            case 15:
                int intValue16 = ((Number) obj).intValue();
                this.items.get(intValue16);
                return null;
            case 16:
                int intValue17 = ((Number) obj).intValue();
                this.items.get(intValue17);
                return null;
            case 17:
                int intValue18 = ((Number) obj).intValue();
                this.items.get(intValue18);
                return null;
            case 18:
                int intValue19 = ((Number) obj).intValue();
                this.items.get(intValue19);
                return null;
            case 19:
                int intValue20 = ((Number) obj).intValue();
                this.items.get(intValue20);
                return null;
            case 20:
                int intValue21 = ((Number) obj).intValue();
                this.items.get(intValue21);
                return null;
            case 21:
                int intValue22 = ((Number) obj).intValue();
                this.items.get(intValue22);
                return null;
            case 22:
                int intValue23 = ((Number) obj).intValue();
                this.items.get(intValue23);
                return null;
            case 23:
                int intValue24 = ((Number) obj).intValue();
                this.items.get(intValue24);
                return null;
            case 24:
                int intValue25 = ((Number) obj).intValue();
                this.items.get(intValue25);
                return null;
            case 25:
                int intValue26 = ((Number) obj).intValue();
                this.items.get(intValue26);
                return null;
            case 26:
                int intValue27 = ((Number) obj).intValue();
                this.items.get(intValue27);
                return null;
            case 27:
                int intValue28 = ((Number) obj).intValue();
                this.items.get(intValue28);
                return null;
            case 28:
                int intValue29 = ((Number) obj).intValue();
                this.items.get(intValue29);
                return null;
            // Reached for mode 29 and above and for negative modes.
            default:
                int intValue30 = ((Number) obj).intValue();
                this.items.get(intValue30);
                return null;
        }
    }

    /**
     * Second constructor that takes the list first. It sets the same two fields, so for the same
     * list and mode it builds an object equivalent to one from the other constructor.
     */
    public ListItemAccessor(List list, int i) {
        this.mode = i;
        this.items = list;
    }
}
