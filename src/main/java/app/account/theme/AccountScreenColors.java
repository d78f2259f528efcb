package app.account.theme;

import androidx.compose.runtime.b_2;

import androidx.compose.ui.graphics.Color;

import androidx.media3.effect.d0;

import app.text.ToStringBuilders;

/**
 * Holds nine Compose colors for an account screen as packed longs. Equality, hashing and text go
 * through Color's helpers rather than raw long comparison.
 */
public final class AccountScreenColors {
    public final long background;
    public final long cardBackground;
    public final long cardBorder;
    public final long divider;
    public final long error;
    public final long primaryAction;
    public final long primaryText;
    public final long secondaryAction;
    public final long secondaryText;

    /**
     * The parameters are in constructor order, which differs from the alphabetical field
     * declarations. Since every argument is a long, a swap compiles and silently shows the wrong
     * color.
     */
    public AccountScreenColors(long background, long cardBackground, long cardBorder, long primaryText, long secondaryText, long primaryAction, long secondaryAction, long error, long divider) {
        this.background = background;
        this.cardBackground = cardBackground;
        this.cardBorder = cardBorder;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
        this.error = error;
        this.divider = divider;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AccountScreenColors)) {
            return false;
        }
        AccountScreenColors accountScreenColors = (AccountScreenColors) obj;
        // All nine colors must match, and the check returns false at the first mismatch.
        if (!Color.equals_impl0(this.background, accountScreenColors.background) || !Color.equals_impl0(this.cardBackground, accountScreenColors.cardBackground) || !Color.equals_impl0(this.cardBorder, accountScreenColors.cardBorder) || !Color.equals_impl0(this.primaryText, accountScreenColors.primaryText) || !Color.equals_impl0(this.secondaryText, accountScreenColors.secondaryText) || !Color.equals_impl0(this.primaryAction, accountScreenColors.primaryAction) || !Color.equals_impl0(this.secondaryAction, accountScreenColors.secondaryAction) || !Color.equals_impl0(this.error, accountScreenColors.error) || !Color.equals_impl0(this.divider, accountScreenColors.divider)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Fields are folded in constructor order, with background innermost multiplied by 31 and
        // divider added last. equals and hashCode must cover the same fields so that equal objects
        // hash alike.
        return Color.hashCode_impl(this.divider) + d0.d(this.error, d0.d(this.secondaryAction, d0.d(this.primaryAction, d0.d(this.secondaryText, d0.d(this.primaryText, d0.d(this.cardBorder, d0.d(this.cardBackground, Color.hashCode_impl(this.background) * 31, 31), 31), 31), 31), 31), 31), 31);
    }

    public final String toString() {
        String backgroundString = Color.toString_impl(this.background);
        String cardBackgroundString = Color.toString_impl(this.cardBackground);
        String cardBorderString = Color.toString_impl(this.cardBorder);
        String primaryTextString = Color.toString_impl(this.primaryText);
        String secondaryTextString = Color.toString_impl(this.secondaryText);
        String primaryActionString = Color.toString_impl(this.primaryAction);
        String secondaryActionString = Color.toString_impl(this.secondaryAction);
        String errorString = Color.toString_impl(this.error);
        String dividerString = Color.toString_impl(this.divider);
        // Labels follow constructor order. Each call ends with the label for the next value, so
        // inserting a field touches two neighbouring calls.
        StringBuilder builder = b_2.v("AccountScreenColors(background=", backgroundString, ", cardBackground=", cardBackgroundString, ", cardBorder=");
        b_2.B(builder, cardBorderString, ", primaryText=", primaryTextString, ", secondaryText=");
        b_2.B(builder, secondaryTextString, ", primaryAction=", primaryActionString, ", secondaryAction=");
        b_2.B(builder, secondaryActionString, ", error=", errorString, ", divider=");
        // Appends divider and the closing parenthesis, then returns the text.
        return ToStringBuilders.appendAndBuild(builder, dividerString, ")");
    }
}
