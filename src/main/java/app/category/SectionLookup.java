/*
 * Scans the OfferIcon entries in order; the first equal key wins, otherwise GENERAL is returned.
 */
package app.category;

public final class SectionLookup {

    public static OfferIcon fromKey(String key) {
        for (OfferIcon s : OfferIcon.getEntries()) {
            if (s.key.equals(key)) return s;
        }
        return OfferIcon.GENERAL;
    }
}
