/*
 * Repeats a showSectionHeader call with the label, flags, texts and callbacks captured at
 * construction whenever it is invoked with a Composer and an Integer.
 */
package app.community.presentation;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableRowWrapper implements Function2 {
    public final int changedFlags;
    public final String label;
    public final boolean selected;
    public final String subtitle;
    public final boolean checked;
    public final Function1 onToggle;
    public final Function0 onClick;

    /**
     * Seven values are captured; there is no second flags value, so showSectionHeader receives
     * only changedFlags.
     */
    public ComposableRowWrapper(String label, boolean selected, String subtitle, boolean checked, Function1 onToggle, Function0 onClick, int changedFlags) {
        this.label = label;
        this.selected = selected;
        this.subtitle = subtitle;
        this.checked = checked;
        this.onToggle = onToggle;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // Unlike the picker wrappers, changedFlags skips updateChangedFlags, so a captured 4
        // reaches showSectionHeader as 5.
        Composer composer = (Composer) p0;
        ((Integer) p1).getClass();
        // changedFlags is forwarded with the forced-run bit set. The composer's Integer argument is checked for
        // null and otherwise ignored.
        CommunityComponents.showSectionHeader(label, selected, subtitle, checked, onToggle, onClick, composer, changedFlags | 1);
        return Unit.INSTANCE;
    }
}
