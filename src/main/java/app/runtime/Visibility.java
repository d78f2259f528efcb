/*
 * Lists four visibility levels; reordering them changes each constant's ordinal().
 */
package app.runtime;

public enum Visibility {
    PUBLIC,
    PROTECTED,
    INTERNAL,
    PRIVATE
}
