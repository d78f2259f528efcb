/*
 * Holds a single static method that turns a list of widths and a list of heights into a set of
 * WindowSizeClass values.
 */
package app.windowsize;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class SizeClassCombiner {

    // Builds a size class for every pair of width and height breakpoints.
    public static final Set combine(SizeClassCombiner sizeClassCombiner, List list, List list2) {
        // For example, widths [0, 600] and heights [0, 480] give (0,0), (0,480), (600,0),
        // (600,480). If either list is empty the result is an empty set.
        ArrayList arrayList = new ArrayList();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            // Each element must be a Number; a null element throws NullPointerException.
            int intValue = ((Number) it.next()).intValue();
            ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(list2, 10));
            Iterator it2 = list2.iterator();
            while (it2.hasNext()) {
                arrayList2.add(new WindowSizeClass(intValue, ((Number) it2.next()).intValue()));
            }
            CollectionsKt.addAll(arrayList, arrayList2);
        }
        // Collecting into a set drops repeated pairs, since WindowSizeClass equality compares both
        // dimensions.
        return CollectionsKt.toSet(arrayList);
    }
}
