/*
 * Wraps a call to NavEntryKt.defaultContentKey in a one-argument Kotlin function object, so
 * callers that expect a Function1 can turn a key into its default content key. Thirty shared
 * instances are created up front, each with its own variant number, and invoke switches on that
 * number. Every branch, including the default, makes the same call with the same key, so all
 * instances give the same result for the same input.
 */
package app.animation.transition;

import androidx.navigation3.runtime.NavEntryKt;

import kotlin.jvm.functions.Function1;

// Maps an entry to its default content key
public final class DefaultContentKeyMapper implements Function1 {
    /**
     * Shared instances, numbered 0 through 29 in the order they are declared. Each holds only a
     * final int, so it is immutable and the same object can be handed to any number of callers.
     */
    public static final DefaultContentKeyMapper defaultKey0 = new DefaultContentKeyMapper(0);
    public static final DefaultContentKeyMapper defaultKey1 = new DefaultContentKeyMapper(1);
    public static final DefaultContentKeyMapper defaultKey2 = new DefaultContentKeyMapper(2);
    public static final DefaultContentKeyMapper defaultKey3 = new DefaultContentKeyMapper(3);
    public static final DefaultContentKeyMapper defaultKey4 = new DefaultContentKeyMapper(4);
    public static final DefaultContentKeyMapper defaultKey5 = new DefaultContentKeyMapper(5);
    public static final DefaultContentKeyMapper defaultKey6 = new DefaultContentKeyMapper(6);
    public static final DefaultContentKeyMapper defaultKey7 = new DefaultContentKeyMapper(7);
    public static final DefaultContentKeyMapper defaultKey8 = new DefaultContentKeyMapper(8);
    public static final DefaultContentKeyMapper defaultKey9 = new DefaultContentKeyMapper(9);
    public static final DefaultContentKeyMapper defaultKey10 = new DefaultContentKeyMapper(10);
    public static final DefaultContentKeyMapper defaultKey11 = new DefaultContentKeyMapper(11);
    public static final DefaultContentKeyMapper defaultKey12 = new DefaultContentKeyMapper(12);
    public static final DefaultContentKeyMapper defaultKey13 = new DefaultContentKeyMapper(13);
    public static final DefaultContentKeyMapper defaultKey14 = new DefaultContentKeyMapper(14);
    public static final DefaultContentKeyMapper defaultKey15 = new DefaultContentKeyMapper(15);
    public static final DefaultContentKeyMapper defaultKey16 = new DefaultContentKeyMapper(16);
    public static final DefaultContentKeyMapper defaultKey17 = new DefaultContentKeyMapper(17);
    public static final DefaultContentKeyMapper defaultKey18 = new DefaultContentKeyMapper(18);
    public static final DefaultContentKeyMapper defaultKey19 = new DefaultContentKeyMapper(19);
    public static final DefaultContentKeyMapper defaultKey20 = new DefaultContentKeyMapper(20);
    public static final DefaultContentKeyMapper defaultKey21 = new DefaultContentKeyMapper(21);
    public static final DefaultContentKeyMapper defaultKey22 = new DefaultContentKeyMapper(22);
    public static final DefaultContentKeyMapper defaultKey23 = new DefaultContentKeyMapper(23);
    public static final DefaultContentKeyMapper defaultKey24 = new DefaultContentKeyMapper(24);
    public static final DefaultContentKeyMapper defaultKey25 = new DefaultContentKeyMapper(25);
    public static final DefaultContentKeyMapper defaultKey26 = new DefaultContentKeyMapper(26);
    public static final DefaultContentKeyMapper defaultKey27 = new DefaultContentKeyMapper(27);
    public static final DefaultContentKeyMapper defaultKey28 = new DefaultContentKeyMapper(28);
    public static final DefaultContentKeyMapper defaultKey29 = new DefaultContentKeyMapper(29);

    /**
     * Selects the switch branch in invoke and is set once in the constructor. Any int is accepted,
     * since values outside 0 to 28 fall to the default branch.
     */
    public final int variant;

    /**
     * Public, so callers can build instances besides the thirty shared ones. For example, new
     * DefaultContentKeyMapper(99) behaves exactly like defaultKey0.
     */
    public DefaultContentKeyMapper(int variant) {
        this.variant = variant;
    }

    @Override
    public Object invoke(Object key) {
        // Each case forwards the key unchanged. For example, defaultKey12 takes the case 12 branch
        // and defaultKey29 takes the default branch, and both return defaultContentKey(key).
        return switch (variant) {
            case 0 -> NavEntryKt.defaultContentKey(key);
            case 1 -> NavEntryKt.defaultContentKey(key);
            case 2 -> NavEntryKt.defaultContentKey(key);
            case 3 -> NavEntryKt.defaultContentKey(key);
            case 4 -> NavEntryKt.defaultContentKey(key);
            case 5 -> NavEntryKt.defaultContentKey(key);
            case 6 -> NavEntryKt.defaultContentKey(key);
            case 7 -> NavEntryKt.defaultContentKey(key);
            case 8 -> NavEntryKt.defaultContentKey(key);
            case 9 -> NavEntryKt.defaultContentKey(key);
            case 10 -> NavEntryKt.defaultContentKey(key);
            case 11 -> NavEntryKt.defaultContentKey(key);
            case 12 -> NavEntryKt.defaultContentKey(key);
            case 13 -> NavEntryKt.defaultContentKey(key);
            case 14 -> NavEntryKt.defaultContentKey(key);
            case 15 -> NavEntryKt.defaultContentKey(key);
            case 16 -> NavEntryKt.defaultContentKey(key);
            case 17 -> NavEntryKt.defaultContentKey(key);
            case 18 -> NavEntryKt.defaultContentKey(key);
            case 19 -> NavEntryKt.defaultContentKey(key);
            case 20 -> NavEntryKt.defaultContentKey(key);
            case 21 -> NavEntryKt.defaultContentKey(key);
            case 22 -> NavEntryKt.defaultContentKey(key);
            case 23 -> NavEntryKt.defaultContentKey(key);
            case 24 -> NavEntryKt.defaultContentKey(key);
            case 25 -> NavEntryKt.defaultContentKey(key);
            case 26 -> NavEntryKt.defaultContentKey(key);
            case 27 -> NavEntryKt.defaultContentKey(key);
            case 28 -> NavEntryKt.defaultContentKey(key);
            // Catches variant 29 and any other value outside 0 to 28, including negative numbers.
            default -> NavEntryKt.defaultContentKey(key);
        };
    }
}
