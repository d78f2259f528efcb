/*
 * Maps each ordinal of mc.d_2 to a case label, filled once in the static initializer and read by
 * switches over that enum.
 */
package app.home.switchmaps;

/** Maps enum ordinals to the case labels used by enum switches. */
public abstract class NavDestinationSwitchMap {

    public static final int[] $SwitchMap$mc$d_2;

    static {
        // The table is sized by d_2.values(), and any slot left unset stays 0.
        int[] is = new int[mc.d_2.values().length];
        try {
            // The labels are not in ordinal order: ordinals 0, 2, 3 and 4 get 1 to 4, ordinal 1
            // gets 5, and ordinals 5 to 12 get 6 to 13. For example, ordinal 1 yields 5.
            is[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[3] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[4] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[1] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[5] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            is[6] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            is[7] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            is[8] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            is[9] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            is[10] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            is[11] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            is[12] = 13;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$mc$d_2 = is;
    }

}
