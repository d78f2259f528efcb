package app.account.theme;

import androidx.compose.runtime.b_2;

import androidx.compose.ui.graphics.Color;

import androidx.media3.effect.d0;

import app.ui.graphics.UiPathHelpers;

/**
 * Holds twenty Compose colors as packed longs. Equality, hashing and text all go through Color's
 * helpers.
 */
public final class AccountModuleColors {
    public final long accentBlue;
    public final long background;
    public final long blue;
    public final long border;
    public final long cardBackground;
    public final long cardBorder;
    public final long danger;
    public final long green;
    public final long orange;
    public final long purple;
    public final long red;
    public final long surface;
    public final long textPrimary;
    public final long textSecondary;
    public final long tintBlue;
    public final long tintGreen;
    public final long tintOrange;
    public final long tintPurple;
    public final long tintRed;
    public final long yellow;

    /**
     * There are twenty long parameters in an order unlike the field declarations. An argument
     * passed in the wrong slot compiles silently, so pass them in exactly this order.
     */
    public AccountModuleColors(long surface, long background, long border, long textPrimary, long textSecondary, long accentBlue, long danger, long tintBlue, long tintGreen, long tintOrange, long tintPurple, long tintRed, long cardBackground, long cardBorder, long blue, long purple, long green, long red, long yellow, long orange) {
        this.surface = surface;
        this.background = background;
        this.border = border;
        this.textPrimary = textPrimary;
        this.textSecondary = textSecondary;
        this.accentBlue = accentBlue;
        this.danger = danger;
        this.tintBlue = tintBlue;
        this.tintGreen = tintGreen;
        this.tintOrange = tintOrange;
        this.tintPurple = tintPurple;
        this.tintRed = tintRed;
        this.cardBackground = cardBackground;
        this.cardBorder = cardBorder;
        this.blue = blue;
        this.purple = purple;
        this.green = green;
        this.red = red;
        this.yellow = yellow;
        this.orange = orange;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AccountModuleColors)) {
            return false;
        }
        AccountModuleColors accountModuleColors = (AccountModuleColors) obj;
        // All twenty colors must match, and the check stops at the first differing one.
        if (!Color.equals_impl0(this.surface, accountModuleColors.surface) || !Color.equals_impl0(this.background, accountModuleColors.background) || !Color.equals_impl0(this.border, accountModuleColors.border) || !Color.equals_impl0(this.textPrimary, accountModuleColors.textPrimary) || !Color.equals_impl0(this.textSecondary, accountModuleColors.textSecondary) || !Color.equals_impl0(this.accentBlue, accountModuleColors.accentBlue) || !Color.equals_impl0(this.danger, accountModuleColors.danger) || !Color.equals_impl0(this.tintBlue, accountModuleColors.tintBlue) || !Color.equals_impl0(this.tintGreen, accountModuleColors.tintGreen) || !Color.equals_impl0(this.tintOrange, accountModuleColors.tintOrange) || !Color.equals_impl0(this.tintPurple, accountModuleColors.tintPurple) || !Color.equals_impl0(this.tintRed, accountModuleColors.tintRed) || !Color.equals_impl0(this.cardBackground, accountModuleColors.cardBackground) || !Color.equals_impl0(this.cardBorder, accountModuleColors.cardBorder) || !Color.equals_impl0(this.blue, accountModuleColors.blue) || !Color.equals_impl0(this.purple, accountModuleColors.purple) || !Color.equals_impl0(this.green, accountModuleColors.green) || !Color.equals_impl0(this.red, accountModuleColors.red) || !Color.equals_impl0(this.yellow, accountModuleColors.yellow) || !Color.equals_impl0(this.orange, accountModuleColors.orange)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // The nesting follows constructor order, with surface innermost multiplied by 31 and
        // orange added last. A field added to equals but left out here still keeps hashes
        // consistent. A field hashed here but not compared in equals breaks the rule that equal
        // objects have equal hashes.
        return Color.hashCode_impl(this.orange) + d0.d(this.yellow, d0.d(this.red, d0.d(this.green, d0.d(this.purple, d0.d(this.blue, d0.d(this.cardBorder, d0.d(this.cardBackground, d0.d(this.tintRed, d0.d(this.tintPurple, d0.d(this.tintOrange, d0.d(this.tintGreen, d0.d(this.tintBlue, d0.d(this.danger, d0.d(this.accentBlue, d0.d(this.textSecondary, d0.d(this.textPrimary, d0.d(this.border, d0.d(this.background, Color.hashCode_impl(this.surface) * 31, 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31);
    }

    public final String toString() {
        // Each color is turned into text first, so the builder calls below only join strings.
        String surfaceString = Color.toString_impl(this.surface);
        String backgroundString = Color.toString_impl(this.background);
        String borderString = Color.toString_impl(this.border);
        String textPrimaryString = Color.toString_impl(this.textPrimary);
        String textSecondaryString = Color.toString_impl(this.textSecondary);
        String accentBlueString = Color.toString_impl(this.accentBlue);
        String dangerString = Color.toString_impl(this.danger);
        String tintBlueString = Color.toString_impl(this.tintBlue);
        String tintGreenString = Color.toString_impl(this.tintGreen);
        String tintOrangeString = Color.toString_impl(this.tintOrange);
        String tintPurpleString = Color.toString_impl(this.tintPurple);
        String tintRedString = Color.toString_impl(this.tintRed);
        String cardBackgroundString = Color.toString_impl(this.cardBackground);
        String cardBorderString = Color.toString_impl(this.cardBorder);
        String blueString = Color.toString_impl(this.blue);
        String purpleString = Color.toString_impl(this.purple);
        String greenString = Color.toString_impl(this.green);
        String redString = Color.toString_impl(this.red);
        String yellowString = Color.toString_impl(this.yellow);
        String orangeString = Color.toString_impl(this.orange);
        // Labels run in constructor order. Each call closes with the label for the value passed to
        // the next call, so adding a field means editing two neighbouring calls.
        StringBuilder builder = b_2.v("AccountModuleColors(surface=", surfaceString, ", background=", backgroundString, ", border=");
        b_2.B(builder, borderString, ", textPrimary=", textPrimaryString, ", textSecondary=");
        b_2.B(builder, textSecondaryString, ", accentBlue=", accentBlueString, ", danger=");
        b_2.B(builder, dangerString, ", tintBlue=", tintBlueString, ", tintGreen=");
        b_2.B(builder, tintGreenString, ", tintOrange=", tintOrangeString, ", tintPurple=");
        b_2.B(builder, tintPurpleString, ", tintRed=", tintRedString, ", cardBackground=");
        b_2.B(builder, cardBackgroundString, ", cardBorder=", cardBorderString, ", blue=");
        b_2.B(builder, blueString, ", purple=", purpleString, ", green=");
        b_2.B(builder, greenString, ", red=", redString, ", yellow=");
        // The last call appends orange and the closing parenthesis, then returns the finished
        // string.
        return UiPathHelpers.appendStrings(builder, yellowString, ", orange=", orangeString, ")");
    }
}
