/*
 * A composable content function object that captures every scaffold argument at construction. On
 * invoke it adds the caller's Composer and int and forwards everything to
 * ListDetailPaneScaffoldKt.b for kind 0, or to SupportingPaneScaffoldKt.c for any other kind. Only
 * the Composer and the int differ between calls; the directive, the ThreePaneScaffoldValue, the
 * pane functions, the modifier, the expansion content and state, and both flag ints stay fixed.
 */
package androidx.compose.material3.adaptive.layout;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.functions.Function4;

public final class ListDetailScaffoldContentLambda implements Function2 {
    // selects the lambda body run by invoke()
    public final int kind;
    public final PaneExpansionState expansionState;
    public final Function4 expansionContent;
    public final Function3 firstPane;
    public final Function3 secondPane;
    public final Modifier modifier;
    public final Function3 extraPane;
    public final PaneScaffoldDirective directive;
    public final ThreePaneScaffoldValue scaffoldValue;
    /**
     * Passed through unchanged as the first of the two trailing ints that sit before the Composer
     * in the helper call.
     */
    public final int changedFlags;
    /**
     * Passed through unchanged right after changedFlags. It is separate from the int the caller
     * hands to invoke.
     */
    public final int defaultFlags;

    /**
     * The parameters arrive in the same order the helpers take them, except kind, which comes
     * last. i and i2 become changedFlags and defaultFlags.
     */
    public ListDetailScaffoldContentLambda(PaneScaffoldDirective paneScaffoldDirective, ThreePaneScaffoldValue threePaneScaffoldValue, Function3 firstPane, Function3 secondPane, Modifier modifier, Function3 extraPane, Function4 expansionContent, PaneExpansionState paneExpansionState, int i, int i2, int i3) {
        this.kind = i3;
        this.directive = paneScaffoldDirective;
        this.scaffoldValue = threePaneScaffoldValue;
        this.firstPane = firstPane;
        this.secondPane = secondPane;
        this.modifier = modifier;
        this.extraPane = extraPane;
        this.expansionContent = expansionContent;
        this.expansionState = paneExpansionState;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // The second argument must be a boxed Integer. A null argument throws
                // NullPointerException and another type throws ClassCastException before the
                // scaffold helper runs.
                int intValue = ((Integer) obj2).intValue();
                return ListDetailPaneScaffoldKt.b(this.directive, this.scaffoldValue, this.firstPane, this.secondPane, this.modifier, this.extraPane, this.expansionContent, this.expansionState, this.changedFlags, this.defaultFlags, composer, intValue);
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                // Same argument list as kind 0, so both branches must be kept in step if a
                // captured field is added or reordered.
                return SupportingPaneScaffoldKt.c(this.directive, this.scaffoldValue, this.firstPane, this.secondPane, this.modifier, this.extraPane, this.expansionContent, this.expansionState, this.changedFlags, this.defaultFlags, composer2, intValue2);
        }
    }
}
