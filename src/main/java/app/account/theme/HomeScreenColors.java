package app.account.theme;

import androidx.compose.runtime.b_2;

import androidx.compose.ui.graphics.Color;

import androidx.media3.effect.d0;

import app.ui.graphics.UiPathHelpers;

/**
 * Holds fourteen Compose colors for the home screen as packed longs. Equality, hashing and text
 * all use Color's helpers.
 */
public final class HomeScreenColors {
    public final long accentBlue;
    public final long amberWarn;
    public final long background;
    public final long borderMid;
    public final long borderSubtle;
    public final long cardBackground;
    public final long darkBackground;
    public final long gridLine;
    public final long green400;
    public final long green;
    public final long lightBackground;
    public final long surfaceBackground;
    public final long textMuted;
    public final long textPrimary;

    /**
     * There are fourteen long parameters, ordered unlike the field declarations. An argument in
     * the wrong slot compiles without error and shows the wrong color, so keep callers in this
     * exact order.
     */
    public HomeScreenColors(long background, long cardBackground, long surfaceBackground, long borderSubtle, long borderMid, long textPrimary, long textMuted, long accentBlue, long green, long green400, long amberWarn, long gridLine, long darkBackground, long lightBackground) {
        this.background = background;
        this.cardBackground = cardBackground;
        this.surfaceBackground = surfaceBackground;
        this.borderSubtle = borderSubtle;
        this.borderMid = borderMid;
        this.textPrimary = textPrimary;
        this.textMuted = textMuted;
        this.accentBlue = accentBlue;
        this.green = green;
        this.green400 = green400;
        this.amberWarn = amberWarn;
        this.gridLine = gridLine;
        this.darkBackground = darkBackground;
        this.lightBackground = lightBackground;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HomeScreenColors)) {
            return false;
        }
        HomeScreenColors homeScreenColors = (HomeScreenColors) obj;
        // All fourteen colors must match, and the check stops at the first differing one.
        if (!Color.equals_impl0(this.background, homeScreenColors.background) || !Color.equals_impl0(this.cardBackground, homeScreenColors.cardBackground) || !Color.equals_impl0(this.surfaceBackground, homeScreenColors.surfaceBackground) || !Color.equals_impl0(this.borderSubtle, homeScreenColors.borderSubtle) || !Color.equals_impl0(this.borderMid, homeScreenColors.borderMid) || !Color.equals_impl0(this.textPrimary, homeScreenColors.textPrimary) || !Color.equals_impl0(this.textMuted, homeScreenColors.textMuted) || !Color.equals_impl0(this.accentBlue, homeScreenColors.accentBlue) || !Color.equals_impl0(this.green, homeScreenColors.green) || !Color.equals_impl0(this.green400, homeScreenColors.green400) || !Color.equals_impl0(this.amberWarn, homeScreenColors.amberWarn) || !Color.equals_impl0(this.gridLine, homeScreenColors.gridLine) || !Color.equals_impl0(this.darkBackground, homeScreenColors.darkBackground) || !Color.equals_impl0(this.lightBackground, homeScreenColors.lightBackground)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // The nesting follows constructor order, with background innermost multiplied by 31 and
        // lightBackground added last. Reordering changes the hash values but not equality. Any
        // field compared in equals may be hashed, but a field hashed here must also be compared
        // there.
        return Color.hashCode_impl(this.lightBackground) + d0.d(this.darkBackground, d0.d(this.gridLine, d0.d(this.amberWarn, d0.d(this.green400, d0.d(this.green, d0.d(this.accentBlue, d0.d(this.textMuted, d0.d(this.textPrimary, d0.d(this.borderMid, d0.d(this.borderSubtle, d0.d(this.surfaceBackground, d0.d(this.cardBackground, Color.hashCode_impl(this.background) * 31, 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31);
    }

    public final String toString() {
        // All fourteen colors are converted to text before building, so the calls below only join
        // strings.
        String backgroundString = Color.toString_impl(this.background);
        String cardBackgroundString = Color.toString_impl(this.cardBackground);
        String surfaceBackgroundString = Color.toString_impl(this.surfaceBackground);
        String borderSubtleString = Color.toString_impl(this.borderSubtle);
        String borderMidString = Color.toString_impl(this.borderMid);
        String textPrimaryString = Color.toString_impl(this.textPrimary);
        String textMutedString = Color.toString_impl(this.textMuted);
        String accentBlueString = Color.toString_impl(this.accentBlue);
        String greenString = Color.toString_impl(this.green);
        String green400String = Color.toString_impl(this.green400);
        String amberWarnString = Color.toString_impl(this.amberWarn);
        String gridLineString = Color.toString_impl(this.gridLine);
        String darkBackgroundString = Color.toString_impl(this.darkBackground);
        String lightBackgroundString = Color.toString_impl(this.lightBackground);
        // Labels follow constructor order. Each call closes with the label for the value handed to
        // the next call, so adding a field means editing the neighbouring calls as well.
        StringBuilder builder = b_2.v("HomeScreenColors(background=", backgroundString, ", cardBackground=", cardBackgroundString, ", surfaceBackground=");
        b_2.B(builder, surfaceBackgroundString, ", borderSubtle=", borderSubtleString, ", borderMid=");
        b_2.B(builder, borderMidString, ", textPrimary=", textPrimaryString, ", textMuted=");
        b_2.B(builder, textMutedString, ", accentBlue=", accentBlueString, ", green=");
        b_2.B(builder, greenString, ", green400=", green400String, ", amberWarn=");
        b_2.B(builder, amberWarnString, ", gridLine=", gridLineString, ", darkBackground=");
        // Appends the last two colors and the closing parenthesis, then returns the string.
        return UiPathHelpers.appendStrings(builder, darkBackgroundString, ", lightBackground=", lightBackgroundString, ")");
    }
}
