/*
 * Orders Map entries by their String keys through compareValues, which sorts a null key before any
 * non-null one. A non-String key throws ClassCastException.
 */
package productdetail;

import java.util.Comparator;
import java.util.Map;

public final class EntryKeyComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        final String firstKey = (String) ((Map.Entry) first).getKey();
        final String secondKey = (String) ((Map.Entry) second).getKey();
        return kotlin.comparisons.ComparisonsKt.compareValues(firstKey, secondKey);
    }
}
