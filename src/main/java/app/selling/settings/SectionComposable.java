/*
 * Captures a save action and two booleans so Compose can later call the seller settings save bar
 * with them, the stored flags and its composer.
 */
package app.selling.settings;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SectionComposable implements Function2 {
    public final boolean isSaveEnabled;
    public final boolean showConfirmationDialog;
    public final Function0 action;
    public final int changedFlag;

    /**
     * The parameter order is flags, action, then the two booleans, and callers must keep it
     * because both booleans share one type.
     */
    public SectionComposable(int changedFlag, Function0 action, boolean isSaveEnabled, boolean showConfirmationDialog) {
        this.isSaveEnabled = isSaveEnabled;
        this.showConfirmationDialog = showConfirmationDialog;
        this.action = action;
        this.changedFlag = changedFlag;
    }

    /**
     * The second argument Compose passes is ignored in favour of the stored changedFlag, and the
     * call yields Unit.
     */
    @Override
    public Object invoke(Object composer, Object changed) {
        SellerSettingsScreenKt.saveBottomBar(
                action,
                isSaveEnabled,
                showConfirmationDialog,
                (Composer) composer,
                changedFlag);
        return Unit.INSTANCE;
    }
}
