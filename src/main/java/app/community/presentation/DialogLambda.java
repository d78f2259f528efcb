/*
 * Replays one of three dialog composables with the content callback and dismiss handler captured
 * at construction. Kind 0 calls ReportDialog, kind 1 calls ReplyInputDialog, and any other kind
 * calls CountySelectionOverlay. Each invoke passes on the composer it receives and derives fresh
 * changed flags from the captured mask.
 */
package app.community.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.productgrid.image.ReviewComposablesKt;
import app.priberex.ui.AddNeededPostScreenKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DialogLambda implements Function2 {
    public final int $kind;
    public final Function0 $content;
    public final Function1 $onDismissRequest;
    public final int $$changed;

    public DialogLambda(Function0 content, Function1 onDismissRequest, int changed, int kind) {
        this.$kind = kind;
        $content = content;
        $onDismissRequest = onDismissRequest;
        $$changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int kind = this.$kind;
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // The second invoke argument is only type-checked as an Integer; its value is never used.
        switch (kind) {
            case 0: {
                // The force bit is OR-ed into the captured mask before updateChangedFlags, so a
                // captured 6 becomes 7, and the dialog is not skipped on this call.
                int changed = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
                ReportDialogueKt.ReportDialog($content, $onDismissRequest, composer, changed);
                break;
            }
            case 1: {
                int changed = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
                ReviewComposablesKt.ReplyInputDialog($content, $onDismissRequest, composer, changed);
                break;
            }
            default: {
                int changed = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
                AddNeededPostScreenKt.CountySelectionOverlay($content, $onDismissRequest, composer, changed);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
