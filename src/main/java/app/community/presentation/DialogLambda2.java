/*
 * A composable block that shows, with a title and confirm and dismiss callbacks, one of three
 * screens selected by kind: a block confirmation dialog, a specialization picker or an area
 * selection overlay.
 */
package app.community.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.priberex.ui.AddNeededPostScreenKt;
import app.technician.find.SpecializationPickerKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DialogLambda2 implements Function2 {
    public final int kind;
    public final String title;
    public final Function0 onDismiss;
    public final Function1 onConfirm;
    public final int changed;

    /**
     * Always builds kind 2, the area selection overlay. Here onDismiss comes before onConfirm,
     * while the other constructor takes them the other way round.
     */
    public DialogLambda2(String title, Function0 onDismiss, Function1 onConfirm, int changed) {
        this.kind = 2;
        this.title = title;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.changed = changed;
    }

    /**
     * Takes the kind explicitly: 0 selects the block dialog, 1 the picker, and any other value the
     * area overlay.
     */
    public DialogLambda2(String title, Function1 onConfirm, Function0 onDismiss, int changed, int i) {
        this.kind = i;
        this.title = title;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        int i = this.kind;
        Composer composer2 = (Composer) composer;
        switch (i) {
            case 0:
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ReportDialogs.BlockConfirmationDialog(title, onConfirm, onDismiss, composer2, updateChangedFlags);
                break;
            case 1:
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                SpecializationPickerKt.RepairSpecializationPickerScreen(title, onConfirm, onDismiss, composer2, updateChangedFlags2);
                break;
            default:
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Here onDismiss is passed before onConfirm, the reverse of the order used in the
                // two cases above.
                AddNeededPostScreenKt.AreaSelectionOverlay(title, onDismiss, onConfirm, composer2, updateChangedFlags3);
                break;
        }
        return Unit.INSTANCE;
    }
}
