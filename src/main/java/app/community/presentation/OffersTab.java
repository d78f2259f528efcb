/*
 * Defines the Offers tab as a shared CommunityTab singleton; both its title and its toString are
 * "Offers".
 */
package app.community.presentation;

public final class OffersTab implements CommunityTab {
    public static final OffersTab INSTANCE;

    /**
     * Any two OffersTab objects are equal and share one constant hashCode, so a new instance
     * compares the same as INSTANCE.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OffersTab)) {
            return false;
        }
        return true;
    }

    @Override
    public String getTitle() {
        return "Offers";
    }

    public int hashCode() {
        return 732207193;
    }

    public String toString() {
        return "Offers";
    }

    public OffersTab() {
    }
    static {
        OffersTab offersTab = new OffersTab();
        INSTANCE = offersTab;
    }
}
