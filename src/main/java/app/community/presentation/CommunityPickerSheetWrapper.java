/*
 * Holds the arguments of one CommunityPickerSheet call and, when invoked with a Composer and an
 * Integer, repeats that call with the held values. The Integer is only checked for null; the flags
 * passed on come from the values captured at construction.
 */
package app.community.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CommunityPickerSheetWrapper implements Function2 {
    /**
     * Change bits captured from the original call; bit 0 is forced on before each repeat.
     */
    public final int changedFlags;
    public final String title;
    public final Function0 onDismiss;
    public final Function1 onSelect;
    public final boolean showSearch;
    public final boolean allowMultiple;
    public final boolean showHeader;
    public final String subtitle;
    public final boolean loading;
    public final Function1 onSearch;
    public final Function0 onConfirm;
    /**
     * Passed to CommunityPickerSheet exactly as captured.
     */
    public final int updateFlags;

    public CommunityPickerSheetWrapper(String title, Function0 onDismiss, Function1 onSelect, boolean showSearch, boolean allowMultiple, boolean showHeader, String subtitle, boolean loading, Function1 onSearch, Function0 onConfirm, int changedFlags, int updateFlags) {
        this.title = title;
        this.onDismiss = onDismiss;
        this.onSelect = onSelect;
        this.showSearch = showSearch;
        this.allowMultiple = allowMultiple;
        this.showHeader = showHeader;
        this.subtitle = subtitle;
        this.loading = loading;
        this.onSearch = onSearch;
        this.onConfirm = onConfirm;
        this.changedFlags = changedFlags;
        this.updateFlags = updateFlags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).getClass();
        // Only the changed flags get bit 0 set and go through updateChangedFlags; for example
        // changedFlags 6 becomes 7 before that update, while updateFlags goes through unchanged.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        CommunityComponents.CommunityPickerSheet(title, onDismiss, onSelect, showSearch, allowMultiple, showHeader, subtitle, loading, onSearch, onConfirm, composer, updatedChanged, updateFlags);
        return Unit.INSTANCE;
    }
}
