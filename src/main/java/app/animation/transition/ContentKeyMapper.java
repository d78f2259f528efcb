/*
 * Maps a navigation key to the content key of its entry. There are thirty shared instances with
 * ids 0 to 29. Id 0 rejects any key by throwing, and every other id returns the library's default
 * content key for that key. All nonzero ids behave the same, so which of them is used does not
 * change the result.
 */
package app.animation.transition;

import androidx.navigation3.runtime.NavEntryKt;

import kotlin.jvm.functions.Function1;

public final class ContentKeyMapper implements Function1 {
    /**
     * Invoking this instance always throws IllegalStateException, with the argument's string form
     * in the message.
     */
    public static final ContentKeyMapper UNKNOWN_SCREEN_MAPPER = new ContentKeyMapper(0);
    public static final ContentKeyMapper KEY_MAPPER_1 = new ContentKeyMapper(1);
    public static final ContentKeyMapper KEY_MAPPER_2 = new ContentKeyMapper(2);
    public static final ContentKeyMapper KEY_MAPPER_3 = new ContentKeyMapper(3);
    public static final ContentKeyMapper KEY_MAPPER_4 = new ContentKeyMapper(4);
    public static final ContentKeyMapper KEY_MAPPER_5 = new ContentKeyMapper(5);
    public static final ContentKeyMapper KEY_MAPPER_6 = new ContentKeyMapper(6);
    public static final ContentKeyMapper KEY_MAPPER_7 = new ContentKeyMapper(7);
    public static final ContentKeyMapper KEY_MAPPER_8 = new ContentKeyMapper(8);
    public static final ContentKeyMapper KEY_MAPPER_9 = new ContentKeyMapper(9);
    public static final ContentKeyMapper KEY_MAPPER_10 = new ContentKeyMapper(10);
    public static final ContentKeyMapper KEY_MAPPER_11 = new ContentKeyMapper(11);
    public static final ContentKeyMapper KEY_MAPPER_12 = new ContentKeyMapper(12);
    public static final ContentKeyMapper KEY_MAPPER_13 = new ContentKeyMapper(13);
    public static final ContentKeyMapper KEY_MAPPER_14 = new ContentKeyMapper(14);
    public static final ContentKeyMapper KEY_MAPPER_15 = new ContentKeyMapper(15);
    public static final ContentKeyMapper KEY_MAPPER_16 = new ContentKeyMapper(16);
    public static final ContentKeyMapper KEY_MAPPER_17 = new ContentKeyMapper(17);
    public static final ContentKeyMapper KEY_MAPPER_18 = new ContentKeyMapper(18);
    public static final ContentKeyMapper KEY_MAPPER_19 = new ContentKeyMapper(19);
    public static final ContentKeyMapper KEY_MAPPER_20 = new ContentKeyMapper(20);
    public static final ContentKeyMapper KEY_MAPPER_21 = new ContentKeyMapper(21);
    public static final ContentKeyMapper KEY_MAPPER_22 = new ContentKeyMapper(22);
    public static final ContentKeyMapper KEY_MAPPER_23 = new ContentKeyMapper(23);
    public static final ContentKeyMapper KEY_MAPPER_24 = new ContentKeyMapper(24);
    public static final ContentKeyMapper KEY_MAPPER_25 = new ContentKeyMapper(25);
    public static final ContentKeyMapper KEY_MAPPER_26 = new ContentKeyMapper(26);
    public static final ContentKeyMapper KEY_MAPPER_27 = new ContentKeyMapper(27);
    public static final ContentKeyMapper KEY_MAPPER_28 = new ContentKeyMapper(28);
    public static final ContentKeyMapper KEY_MAPPER_29 = new ContentKeyMapper(29);
    /**
     * Selects the branch: 0 throws, and any other value delegates to defaultContentKey. The public
     * constructor also accepts ids outside 0 to 29, and those act like the nonzero ones.
     */
    public final int mapperId;

    public ContentKeyMapper(int mapperId) {
        this.mapperId = mapperId;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mapperId) {
            case 0:
                throw new IllegalStateException("Unknown screen " + obj);
            default:
                // Every nonzero id reaches this line, so all of them give the same content key for
                // the same argument.
                return NavEntryKt.defaultContentKey(obj);
        }
    }
}
