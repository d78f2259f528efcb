/*
 * Keeps seven arguments of one ModernTitleInputEntry call so that call can be repeated with the
 * same values; the Integer passed on invoke is only checked for null.
 */
package app.community.presentation;

import androidx.compose.runtime.Composer;

import app.account.theme.CommunityColors;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition callback that calls ModernTitleInputEntry with the captured arguments.
 */
public final class ComposableSectionWrapper implements Function2 {
    public final int changedFlags;
    public final String title;
    public final Function1 onSelect;
    public final boolean enabled;
    public final int selectedIndex;
    public final CommunityColors theme;
    public final int updateFlags;

    public ComposableSectionWrapper(String title, Function1 onSelect, boolean enabled, int selectedIndex, CommunityColors theme, int changedFlags, int updateFlags) {
        this.title = title;
        this.onSelect = onSelect;
        this.enabled = enabled;
        this.selectedIndex = selectedIndex;
        this.theme = theme;
        this.changedFlags = changedFlags;
        this.updateFlags = updateFlags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).getClass();
        // Both flag values go through as captured: bit 0 is not set and neither passes through
        // updateChangedFlags, unlike the picker and badge wrappers, so a captured changedFlags of
        // 4 arrives as 4.
        CreatePostScreenKt.ModernTitleInputEntry(title, onSelect, enabled, selectedIndex, theme, composer, changedFlags, updateFlags);
        return Unit.INSTANCE;
    }
}
