/*
 * Defines the announcements tab as a shared CommunityTab singleton whose display title is
 * "Announcement", while toString gives "Announcements".
 */
package app.community.presentation;

public final class AnnouncementsTab implements CommunityTab {
    public static final AnnouncementsTab INSTANCE;

    /**
     * Any AnnouncementsTab counts as equal to any other, and hashCode returns one fixed constant
     * to match, so a separately constructed instance behaves like INSTANCE.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AnnouncementsTab)) {
            return false;
        }
        return true;
    }

    @Override
    public String getTitle() {
        return "Announcement";
    }

    public int hashCode() {
        return 1160328970;
    }

    public String toString() {
        return "Announcements";
    }

    public AnnouncementsTab() {
    }
    static {
        AnnouncementsTab announcementsTab = new AnnouncementsTab();
        INSTANCE = announcementsTab;
    }
}
