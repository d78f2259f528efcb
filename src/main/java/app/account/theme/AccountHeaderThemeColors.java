package app.account.theme;

import androidx.compose.runtime.b_2;

import androidx.compose.ui.graphics.Color;

import androidx.media3.effect.d0;

import app.text.ToStringBuilders;

/**
 * Holds seven Compose colors as packed longs. Equality, hashing and text go through Color's
 * helpers instead of raw long comparison.
 */
public final class AccountHeaderThemeColors {
    public final long accentGreen;
    public final long bgCard;
    public final long bgDeep;
    public final long borderMid;
    public final long borderSub;
    public final long green400;
    public final long textMuted;

    /**
     * The parameter order differs from the field declaration order. All parameters are longs, so
     * swapping two arguments compiles but assigns the wrong colors.
     */
    public AccountHeaderThemeColors(long bgDeep, long bgCard, long borderSub, long borderMid, long textMuted, long green400, long accentGreen) {
        this.bgDeep = bgDeep;
        this.bgCard = bgCard;
        this.borderSub = borderSub;
        this.borderMid = borderMid;
        this.textMuted = textMuted;
        this.green400 = green400;
        this.accentGreen = accentGreen;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AccountHeaderThemeColors)) {
            return false;
        }
        AccountHeaderThemeColors accountHeaderThemeColors = (AccountHeaderThemeColors) obj;
        // Every one of the seven colors must match, and the check stops at the first mismatch.
        if (!Color.equals_impl0(this.bgDeep, accountHeaderThemeColors.bgDeep) || !Color.equals_impl0(this.bgCard, accountHeaderThemeColors.bgCard) || !Color.equals_impl0(this.borderSub, accountHeaderThemeColors.borderSub) || !Color.equals_impl0(this.borderMid, accountHeaderThemeColors.borderMid) || !Color.equals_impl0(this.textMuted, accountHeaderThemeColors.textMuted) || !Color.equals_impl0(this.green400, accountHeaderThemeColors.green400) || !Color.equals_impl0(this.accentGreen, accountHeaderThemeColors.accentGreen)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Fields are folded in constructor order, with bgDeep innermost and accentGreen added
        // last. When adding a field, update equals, hashCode and toString together so that equal
        // objects keep equal hashes.
        return Color.hashCode_impl(this.accentGreen) + d0.d(this.green400, d0.d(this.textMuted, d0.d(this.borderMid, d0.d(this.borderSub, d0.d(this.bgCard, Color.hashCode_impl(this.bgDeep) * 31, 31), 31), 31), 31), 31);
    }

    public final String toString() {
        String bgDeepString = Color.toString_impl(this.bgDeep);
        String bgCardString = Color.toString_impl(this.bgCard);
        String borderSubString = Color.toString_impl(this.borderSub);
        String borderMidString = Color.toString_impl(this.borderMid);
        String textMutedString = Color.toString_impl(this.textMuted);
        String green400String = Color.toString_impl(this.green400);
        String accentGreenString = Color.toString_impl(this.accentGreen);
        // Labels follow constructor order. Each call ends with the label for the next value, which
        // the following call appends.
        StringBuilder builder = b_2.v("AccountHeaderThemeColors(bgDeep=", bgDeepString, ", bgCard=", bgCardString, ", borderSub=");
        b_2.B(builder, borderSubString, ", borderMid=", borderMidString, ", textMuted=");
        b_2.B(builder, textMutedString, ", green400=", green400String, ", accentGreen=");
        return ToStringBuilders.appendAndBuild(builder, accentGreenString, ")");
    }
}
