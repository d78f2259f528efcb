/*
 * A restart lambda for one market option row. It captures the twelve row arguments plus three flag
 * masks, and when invoked with a Composer it re-invokes
 * MarketSelectionSheetKt.MarketOptionRow_hdfVwu4 with exactly those captured values.
 */
package app.home.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.vector.ImageVector;

// Recomposes a market option row with its captured arguments.
public final class MarketOptionRowContent implements kotlin.jvm.functions.Function2 {
    public final String title;
    public final String subtitle;
    public final ImageVector icon;
    public final long color;
    public final String contentDescription;
    public final boolean selected;
    public final boolean enabled;
    public final boolean showDivider;
    public final kotlin.jvm.functions.Function0 onClick;
    public final kotlin.jvm.functions.Function0 onSecondaryClick;
    public final kotlin.jvm.functions.Function0 onLongClick;
    public final kotlin.jvm.functions.Function0 onDismiss;
    /**
     * The first changed-flag mask; invoke sets its low bit before passing it through
     * updateChangedFlags.
     */
    public final int flags;
    public final int changedFlags;
    /**
     * Forwarded untouched, unlike the two masks above.
     */
    public final int extraFlags;

    public MarketOptionRowContent(String title, String subtitle, ImageVector icon, long color, String contentDescription, boolean selected, boolean enabled, boolean showDivider, kotlin.jvm.functions.Function0 onClick, kotlin.jvm.functions.Function0 onSecondaryClick, kotlin.jvm.functions.Function0 onLongClick, kotlin.jvm.functions.Function0 onDismiss, int flags, int changedFlags, int extraFlags) {
        this.title = title;
        this.subtitle = subtitle;
        this.icon = icon;
        this.color = color;
        this.contentDescription = contentDescription;
        this.selected = selected;
        this.enabled = enabled;
        this.showDivider = showDivider;
        this.onClick = onClick;
        this.onSecondaryClick = onSecondaryClick;
        this.onLongClick = onLongClick;
        this.onDismiss = onDismiss;
        this.flags = flags;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Only the Composer from p1 is used. The Integer in p2 is unboxed, which throws on null,
        // but its value is ignored in favour of the captured masks.
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // For example, flags 0x30 becomes 0x31 before the update call; changedFlags goes through
        // updateChangedFlags without the extra bit.
        MarketSelectionSheetKt.MarketOptionRow_hdfVwu4(this.title, this.subtitle, this.icon, this.color, this.contentDescription, this.selected, this.enabled, this.showDivider, this.onClick, this.onSecondaryClick, this.onLongClick, this.onDismiss, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), RecomposeScopeImplKt.updateChangedFlags(this.changedFlags), this.extraFlags);
        return kotlin.Unit.INSTANCE;
    }
}
