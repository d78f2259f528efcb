/*
 * Lists three variance constants; reordering them changes each constant's ordinal().
 */
package app.runtime;

public enum TypeVariance {
    INVARIANT,
    IN,
    OUT
}
