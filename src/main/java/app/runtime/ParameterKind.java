/*
 * Lists four parameter kinds; reordering them changes each constant's ordinal().
 */
package app.runtime;

public enum ParameterKind {
    INSTANCE,
    CONTEXT,
    EXTENSION_RECEIVER,
    VALUE
}
