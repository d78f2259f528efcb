/*
 * Defines the Videos tab as a shared CommunityTab singleton; both its title and its toString are
 * "Videos".
 */
package app.community.presentation;

public final class VideosTab implements CommunityTab {
    public static final VideosTab INSTANCE;

    /**
     * Any two VideosTab objects are equal and share one constant hashCode, so a new instance
     * compares the same as INSTANCE.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VideosTab)) {
            return false;
        }
        return true;
    }

    @Override
    public String getTitle() {
        return "Videos";
    }

    public int hashCode() {
        return 935322138;
    }

    public String toString() {
        return "Videos";
    }

    public VideosTab() {
    }
    static {
        VideosTab videosTab = new VideosTab();
        INSTANCE = videosTab;
    }
}
