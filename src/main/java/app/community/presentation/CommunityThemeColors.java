package app.community.presentation;

import androidx.compose.ui.graphics.Color;

import app.ui.graphics.UiPathHelpers;

/**
 * Immutable palette made of a dark-mode flag and eleven packed color longs. Two palettes are equal
 * only when all twelve fields match.
 */
public final class CommunityThemeColors {
    public final boolean isDark;
    /**
     * The fields hold packed Compose Color values. Compare, hash and print them only through the
     * Color helpers, as equals, hashCode and toString do.
     */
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

    public final long getTextSecondary() {
        return textSecondary;
    }

    @Override
    public final boolean equals(Object o) {
        // The same instance is equal without checking fields. Any other object must be a
        // CommunityThemeColors whose twelve fields all match.
        if (this != o) {
            if (o instanceof CommunityThemeColors) {
                CommunityThemeColors other = (CommunityThemeColors) o;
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
        // The hash starts from isDark times 31 and folds in each color in declaration order.
        // divider is added last, with no multiplier after it. Any field added to equals must also
        // be added here.
        int result = Boolean.hashCode(isDark) * 31;
        result = androidx.media3.effect.d0.d(bgMain, result, 31);
        result = androidx.media3.effect.d0.d(bgTopBar, result, 31);
        result = androidx.media3.effect.d0.d(surfaceElement, result, 31);
        result = androidx.media3.effect.d0.d(card, result, 31);
        result = androidx.media3.effect.d0.d(border, result, 31);
        result = androidx.media3.effect.d0.d(borderHigh, result, 31);
        result = androidx.media3.effect.d0.d(textPrimary, result, 31);
        result = androidx.media3.effect.d0.d(textSecondary, result, 31);
        result = androidx.media3.effect.d0.d(textMuted, result, 31);
        result = androidx.media3.effect.d0.d(accent, result, 31);
        return Color.hashCode_impl(divider) + result;
    }

    @Override
    public final String toString() {
        // The text has the form CommunityThemeColors(isDark=…, bgMain=…, …, divider=…), with each
        // color formatted by Color.toString_impl.
        String bgMainText = Color.toString_impl(bgMain);
        String bgTopBarText = Color.toString_impl(bgTopBar);
        String surfaceElementText = Color.toString_impl(surfaceElement);
        String cardText = Color.toString_impl(card);
        String borderText = Color.toString_impl(border);
        String borderHighText = Color.toString_impl(borderHigh);
        String textPrimaryText = Color.toString_impl(textPrimary);
        String textSecondaryText = Color.toString_impl(textSecondary);
        String textMutedText = Color.toString_impl(textMuted);
        String accentText = Color.toString_impl(accent);
        String dividerText = Color.toString_impl(divider);
        StringBuilder builder = new StringBuilder("CommunityThemeColors(isDark=");
        builder.append(isDark);
        builder.append(", bgMain=");
        builder.append(bgMainText);
        builder.append(", bgTopBar=");
        // Labels and values are appended in pairs. Each label must stay next to its own field's
        // text, and the fields must stay in declaration order.
        builder.append(bgTopBarText).append(", surfaceElement=").append(surfaceElementText).append(", card=");
        builder.append(cardText).append(", border=").append(borderText).append(", borderHigh=");
        builder.append(borderHighText).append(", textPrimary=").append(textPrimaryText).append(", textSecondary=");
        builder.append(textSecondaryText).append(", textMuted=").append(textMutedText).append(", accent=");
        return UiPathHelpers.appendAndBuild(builder, accentText, ", divider=", dividerText, ")");
    }
}
