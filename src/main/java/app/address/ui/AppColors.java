/*
 * Holds Compose color values, each built once in the static initializer from an ARGB literal with
 * full alpha, plus one int field.
 */
package app.address.ui;

import androidx.compose.ui.graphics.ColorKt;

public abstract class AppColors {

    public static final long colorOne;
    public static final long colorTwo;
    public static final long colorThree;
    public static final long colorWhite;
    public static final int defaultIndex;
    public static final long colorFour;
    public static final long colorFive;
    public static final long colorSix;
    public static final long colorSeven;

    static {
        // defaultIndex is a plain zero constant, assigned before any color is built.
        defaultIndex = 0;

        colorOne = ColorKt.Color(0xFF0A0F14L);
        colorTwo = ColorKt.Color(0xFF1F2937L);
        colorThree = ColorKt.Color(0xFF374151L);
        colorWhite = ColorKt.Color(0xFFFFFFFFL);
        colorFour = ColorKt.Color(0xFF9CA3AFL);
        colorFive = ColorKt.Color(0xFF3B82F6L);
        ColorKt.Color(0xFF8B5CF6L);
        colorSix = ColorKt.Color(0xFF10B981L);
        ColorKt.Color(0xFFEF4444L);
        colorSeven = ColorKt.Color(0xFFFBBF24L);
        ColorKt.Color(0xFFF97316L);
    }
}
