/*
 * Captures a checked flag, a label, a change callback and a flag word, and when invoked draws a
 * checkbox-style row with one of two composables. Which one is drawn depends on the constructor
 * that built the instance. The second invoke argument is ignored, and the stored flag word is
 * forwarded as it is.
 */
package app.listing.seller_options;

import androidx.compose.runtime.Composer;

import app.accounts.ui.AccountSettingsKt;

import kotlin.Unit;

public final class DualModeComposableLambda implements kotlin.jvm.functions.Function2 {
    // Chooses which composable is rendered: 0 for the seller options one, otherwise the account settings one
    public final int mode;
    public final boolean checked;
    public final String label;
    public final kotlin.jvm.functions.Function1 onCheckedChange;
    public final int changed;

    /**
     * This constructor always sets mode 1, so invoke routes to
     * AccountSettingsKt.showSellerActions.
     */
    public DualModeComposableLambda(boolean checked, String label, kotlin.jvm.functions.Function1 onCheckedChange, int changed) {
        this.mode = 1;
        this.checked = checked;
        this.label = label;
        this.onCheckedChange = onCheckedChange;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // Only the first argument is used and must be a Composer; the flags come from the stored
        // field, not from the caller.
        Composer composer = (Composer) arg1;
        switch (this.mode) {
            case 0:
                SellerOptionsKt.updateModernCheckbox(this.label, this.checked, this.onCheckedChange, composer, this.changed);
                break;
            default:
                AccountSettingsKt.showSellerActions(this.label, this.checked, this.onCheckedChange, composer, this.changed);
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Takes the callback before the label, the reverse of the other constructor, and always sets
     * mode 0 so invoke calls updateModernCheckbox.
     */
    public DualModeComposableLambda(boolean checked, kotlin.jvm.functions.Function1 onCheckedChange, String label, int changed) {
        this.mode = 0;
        this.checked = checked;
        this.onCheckedChange = onCheckedChange;
        this.label = label;
        this.changed = changed;
    }
}
