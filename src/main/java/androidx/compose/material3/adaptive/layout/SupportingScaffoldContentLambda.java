/*
 * A composable content function object that stores a full set of scaffold arguments, including a
 * ThreePaneScaffoldState. On invoke it forwards them, together with the caller's Composer and int,
 * to ListDetailPaneScaffoldKt.d for kind 0 or to SupportingPaneScaffoldKt.d for any other kind.
 * Nothing is recomputed between calls; only the Composer and the int change.
 */
package androidx.compose.material3.adaptive.layout;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.functions.Function4;

public final class SupportingScaffoldContentLambda implements Function2 {
    // selects the lambda body run by invoke()
    public final int kind;
    public final PaneExpansionState expansionState;
    public final Function4 expansionContent;
    public final Function3 firstPane;
    public final Function3 secondPane;
    public final Modifier modifier;
    public final Function3 extraPane;
    public final PaneScaffoldDirective directive;
    /**
     * Holds a state object, where ListDetailScaffoldContentLambda captures a
     * ThreePaneScaffoldValue instead; that difference is why the two classes call different helper
     * overloads.
     */
    public final ThreePaneScaffoldState scaffoldState;
    /**
     * Forwarded unchanged as the first of the two captured ints that the helper receives before
     * the Composer.
     */
    public final int changedFlags;
    /**
     * Forwarded unchanged right after changedFlags. It is separate from the int passed to invoke.
     */
    public final int defaultFlags;

    /**
     * The parameters match the helper argument order, except kind, which comes last; i and i2
     * become changedFlags and defaultFlags.
     */
    public SupportingScaffoldContentLambda(PaneScaffoldDirective paneScaffoldDirective, ThreePaneScaffoldState threePaneScaffoldState, Function3 firstPane, Function3 secondPane, Modifier modifier, Function3 extraPane, Function4 expansionContent, PaneExpansionState paneExpansionState, int i, int i2, int i3) {
        this.kind = i3;
        this.directive = paneScaffoldDirective;
        this.scaffoldState = threePaneScaffoldState;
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
                // The second argument must be a boxed Integer. A null argument or another type
                // fails here before the helper is reached.
                int intValue = ((Integer) obj2).intValue();
                return ListDetailPaneScaffoldKt.d(this.directive, this.scaffoldState, this.firstPane, this.secondPane, this.modifier, this.extraPane, this.expansionContent, this.expansionState, this.changedFlags, this.defaultFlags, composer, intValue);
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                // Same argument list as kind 0, so any change to the captured fields must be
                // mirrored in both calls.
                return SupportingPaneScaffoldKt.d(this.directive, this.scaffoldState, this.firstPane, this.secondPane, this.modifier, this.extraPane, this.expansionContent, this.expansionState, this.changedFlags, this.defaultFlags, composer2, intValue2);
        }
    }
}
