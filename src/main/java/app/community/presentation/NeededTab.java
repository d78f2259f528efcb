/*
 * Defines the Needed tab as a shared CommunityTab singleton; both its title and its toString are
 * "Needed".
 */
package app.community.presentation;

public final class NeededTab implements CommunityTab {
    public static final NeededTab INSTANCE;

    /**
     * Any two NeededTab objects are equal and share one constant hashCode, so a new instance
     * compares the same as INSTANCE.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NeededTab)) {
            return false;
        }
        return true;
    }

    @Override
    public String getTitle() {
        return "Needed";
    }

    public int hashCode() {
        return 702623351;
    }

    public String toString() {
        return "Needed";
    }

    public NeededTab() {
    }
    static {
        NeededTab neededTab = new NeededTab();
        INSTANCE = neededTab;
    }
}
