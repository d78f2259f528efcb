package app.runtime;

/**
 * Three constants; ordinal() follows declaration order, so keep that order stable.
 */
public enum PointerKeyHolder {
    INVARIANT,
    IN,
    OUT
}
