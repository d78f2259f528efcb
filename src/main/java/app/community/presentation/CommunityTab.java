/*
 * Common type for the community screen tabs, each exposing a display title.
 */
package app.community.presentation;

public interface CommunityTab {
    String getTitle();
}
