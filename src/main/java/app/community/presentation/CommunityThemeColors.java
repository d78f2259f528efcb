/*
 * Holds one community color scheme as an immutable value: a dark flag plus eleven colors stored as
 * longs. Equality, hashing and the text form all cover the same twelve fields in declaration
 * order. Two schemes therefore compare equal exactly when every field matches bit for bit.
 */
package app.community.presentation;

import androidx.compose.ui.graphics.Color;

import app.ui.graphics.UiPathHelpers;

public final class CommunityThemeColors {
    public final boolean isDark;
    public final long bgMain;
    public final long bgTopBar;
    public final long surfaceElement;
    public final long card;
    public final long border;
    public final long borderHigh;
    public final long textPrimary;
    public final long textSecondary;
    public final long textMuted;
    public final long accent;
    public final long divider;

    /**
     * Values are stored as given with no checks, so swapping two long arguments compiles and
     * silently swaps those colors.
     */
    public CommunityThemeColors(boolean isDark, long bgMain, long bgTopBar, long surfaceElement, long card, long border,
            long borderHigh, long textPrimary, long textSecondary, long textMuted, long accent, long divider) {
        this.isDark = isDark;
        this.bgMain = bgMain;
        this.bgTopBar = bgTopBar;
        this.surfaceElement = surfaceElement;
        this.card = card;
        this.border = border;
        this.borderHigh = borderHigh;
        this.textPrimary = textPrimary;
        this.textSecondary = textSecondary;
        this.textMuted = textMuted;
        this.accent = accent;
        this.divider = divider;
    }

    /**
     * Only textSecondary has a getter; the other colors are read from the public fields.
     */
    public final long getTextSecondary() {
        return textSecondary;
    }

    @Override
    public final boolean equals(Object o) {
        // The same reference gives true at once, and null or any other type gives false. Otherwise
        // every field must match.
        if (this != o) {
            if (o instanceof CommunityThemeColors) {
                CommunityThemeColors other = (CommunityThemeColors) o;
                // Colors compare as raw long values, so two colors that differ in any bit are
                // unequal.
                if (isDark == other.isDark && (bgMain == other.bgMain) && (bgTopBar == other.bgTopBar)
                        && (surfaceElement == other.surfaceElement) && (card == other.card)
                        && (border == other.border) && (borderHigh == other.borderHigh)
                        && (textPrimary == other.textPrimary) && (textSecondary == other.textSecondary)
                        && (textMuted == other.textMuted) && (accent == other.accent)
                        && (divider == other.divider)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Fields fold in as result = (hash + result) * 31, with no multiply after the last one,
        // and int overflow wraps. For example, isDark true hashes to 1231, and times 31 that is
        // 38161. A bgMain whose Long.hashCode is 5 then gives (5 + 38161) * 31 = 1183146.
        int result = Boolean.hashCode(isDark) * 31;
        result = (Long.hashCode(bgMain) + result) * 31;
        result = (Long.hashCode(bgTopBar) + result) * 31;
        result = (Long.hashCode(surfaceElement) + result) * 31;
        result = (Long.hashCode(card) + result) * 31;
        result = (Long.hashCode(border) + result) * 31;
        result = (Long.hashCode(borderHigh) + result) * 31;
        result = (Long.hashCode(textPrimary) + result) * 31;
        result = (Long.hashCode(textSecondary) + result) * 31;
        result = (Long.hashCode(textMuted) + result) * 31;
        result = (Long.hashCode(accent) + result) * 31;
        return Long.hashCode(divider) + result;
    }

    @Override
    public final String toString() {
        // Every color is formatted by colorText before appending, so the text shows formatted
        // colors, not raw longs.
        String bgMainText = CommunityThemeColorsKt.colorText(bgMain);
        String bgTopBarText = CommunityThemeColorsKt.colorText(bgTopBar);
        String surfaceElementText = CommunityThemeColorsKt.colorText(surfaceElement);
        String cardText = CommunityThemeColorsKt.colorText(card);
        String borderText = CommunityThemeColorsKt.colorText(border);
        String borderHighText = CommunityThemeColorsKt.colorText(borderHigh);
        String textPrimaryText = CommunityThemeColorsKt.colorText(textPrimary);
        String textSecondaryText = CommunityThemeColorsKt.colorText(textSecondary);
        String textMutedText = CommunityThemeColorsKt.colorText(textMuted);
        String accentText = CommunityThemeColorsKt.colorText(accent);
        String dividerText = CommunityThemeColorsKt.colorText(divider);
        StringBuilder builder = new StringBuilder("CommunityThemeColors(isDark=");
        builder.append(isDark);
        builder.append(", bgMain=");
        builder.append(bgMainText);
        builder.append(", bgTopBar=");
        builder.append(bgTopBarText).append(", surfaceElement=").append(surfaceElementText).append(", card=");
        builder.append(cardText).append(", border=").append(borderText).append(", borderHigh=");
        builder.append(borderHighText).append(", textPrimary=").append(textPrimaryText).append(", textSecondary=");
        builder.append(textSecondaryText).append(", textMuted=").append(textMutedText).append(", accent=");
        // The builder, the accent text, the divider label and text, and the closing parenthesis go
        // to appendAndBuild, whose result is the returned string.
        return UiPathHelpers.appendAndBuild(builder, accentText, ", divider=", dividerText, ")");
    }
}
