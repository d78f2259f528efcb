package app.community.videos;

import java.util.Iterator;
import java.util.LinkedHashSet;

/** Insertion-ordered string set that evicts its oldest entry once it holds 200. */
public final class BoundedStringSet extends LinkedHashSet<String> {
    @Override
    public final boolean contains(Object s) {
        // Non-String arguments, including null, report not found.
        if (!(s instanceof String)) {
            return false;
        }
        return super.contains((String) s);
    }

    @Override
    public final boolean add(String element) {
        // The oldest entry is evicted before adding, only when element is not already present.
        // Re-adding an existing string at 200 entries drops nothing, and it does not move the
        // string to the end.
        if (super.size() >= 200 && !super.contains(element)) {
            Iterator<String> it = iterator();
            remove(it.next());
        }
        return super.add(element);
    }

    @Override
    public final boolean remove(Object s) {
        if (!(s instanceof String)) {
            return false;
        }
        return super.remove((String) s);
    }
}
