/*
 * Immutable bundle of five booleans and three links to other JvmFlags, built field by field or
 * from a bit mask.
 */
package jvm.metadata;

public final class JvmFlags {

    public static final JvmFlags DEFAULT;
    public final boolean enabled;
    public final boolean strict;
    public final JvmFlags parent;
    public final boolean active;
    public final JvmFlags fallback;
    public final JvmFlags inherited;
    public final boolean allowed;
    public final boolean visible;

    static {
        // Mask 2047 sets every read bit: enabled and strict are true, 0x20 leaves all three links
        // null, and 0x200 and 0x400 make allowed and visible false.
        JvmFlags base = new JvmFlags(null, 2047);
        // Mask 2012 clears 0x1, 0x2 and 0x20, so DEFAULT has enabled and strict false, links all
        // three to base, and has allowed and visible false.
        DEFAULT = new JvmFlags(base, 2012);
    }

    // Bits of the mask pick the boolean values; bit 0x20 drops the given flags.
    public JvmFlags(JvmFlags jvmFlags, int mask) {
        // Only bits 0x1, 0x2, 0x20, 0x200 and 0x400 are read. A set 0x200 or 0x400 turns its flag
        // off, and active is true on this path.
        this((mask & 1) != 0, (mask & 2) != 0, (mask & 0x20) != 0 ? null : jvmFlags, true, (mask & 0x20) != 0 ? null : jvmFlags, (mask & 0x20) != 0 ? null : jvmFlags, (mask & 0x200) == 0, (mask & 0x400) == 0);
    }

    public JvmFlags(boolean enabled, boolean strict, JvmFlags parent, boolean active, JvmFlags fallback, JvmFlags inherited, boolean allowed, boolean visible) {
        this.enabled = enabled;
        this.strict = strict;
        this.parent = parent;
        this.active = active;
        this.fallback = fallback;
        this.inherited = inherited;
        this.allowed = allowed;
        this.visible = visible;
    }
}
