/*
 * Function1 over a captured ArrayList. Given an index, it reads that element and returns null, and
 * every variant takes the same steps.
 */
package app.home.ui;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class IndexedListAction implements Function1 {
    public final ArrayList list;
    public final int variant;

    public IndexedListAction(ArrayList list, int variant) {
        this.variant = variant;
        this.list = list;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (this.variant) {
            case 1: {
                // Number accepts any numeric box, and a Long is truncated by intValue. A
                // non-numeric argument throws ClassCastException, and null throws
                // NullPointerException.
                int index = ((Number) p1).intValue();
                // Throws IndexOutOfBoundsException when the index is negative or not below size;
                // the element that is read is not used.
                this.list.get(index);
                return null;
            }
            case 0: {
                int index = ((Number) p1).intValue();
                this.list.get(index);
                return null;
            }
            case 2: {
                int index = ((Number) p1).intValue();
                this.list.get(index);
                return null;
            }
            case 3: {
                int index = ((Number) p1).intValue();
                this.list.get(index);
                return null;
            }
            default: {
                int index = ((Number) p1).intValue();
                this.list.get(index);
                return null;
            }
        }
    }
}
