package productdetail;

import java.util.Comparator;
import java.util.Map;

public final class EntryKeyComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        // Both keys are cast to String, so entries with other key types throw ClassCastException.
        final String received = (String) ((Map.Entry) obj).getKey();
        final String received2 = (String) ((Map.Entry) obj2).getKey();
        return kotlin.comparisons.ComparisonsKt.compareValues(received, received2);
    }
}
