/*
 * Defines the main feed tab as a shared CommunityTab singleton titled "For You", whose toString
 * gives "Feed".
 */
package app.community.presentation;

public final class ForYouTab implements CommunityTab {
    public static final ForYouTab INSTANCE;

    /**
     * Every ForYouTab counts as equal to any other, with one constant hashCode to match, so an
     * extra instance behaves like INSTANCE.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ForYouTab)) {
            return false;
        }
        return true;
    }

    @Override
    public String getTitle() {
        return "For You";
    }

    public int hashCode() {
        return 653006048;
    }

    public String toString() {
        return "Feed";
    }

    public ForYouTab() {
    }
    static {
        ForYouTab forYouTab = new ForYouTab();
        INSTANCE = forYouTab;
    }
}
