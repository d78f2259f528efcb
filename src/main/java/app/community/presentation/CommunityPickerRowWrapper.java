package app.community.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition callback that re-runs renderCompactItem with the captured sheet state, switches
 * and dismiss action.
 */
public final class CommunityPickerRowWrapper implements Function2 {
    public final int changedFlags;
    public final ComposableLambdaHolder sheetState;
    public final boolean visible;
    public final boolean enabled;
    public final boolean dismissible;
    public final Function0 onDismiss;
    public final int updateFlags;

    public CommunityPickerRowWrapper(ComposableLambdaHolder sheetState, boolean visible, boolean enabled, boolean dismissible, Function0 onDismiss, int changedFlags, int updateFlags) {
        this.sheetState = sheetState;
        this.visible = visible;
        this.enabled = enabled;
        this.dismissible = dismissible;
        this.onDismiss = onDismiss;
        this.changedFlags = changedFlags;
        this.updateFlags = updateFlags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).getClass();
        // The changed flags get the forced bit 0 and are updated; the default flags go through as
        // captured. The composer's Integer argument is only checked for null on the line above.
        CommunityComponents.renderCompactItem(sheetState, visible, enabled, dismissible, onDismiss, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), updateFlags);
        return Unit.INSTANCE;
    }
}
