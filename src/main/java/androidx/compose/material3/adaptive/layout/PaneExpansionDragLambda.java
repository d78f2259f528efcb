package androidx.compose.material3.adaptive.layout;

import androidx.compose.material3.adaptive.layout.internal.DelegableSemanticsPropertyReceiver;

import kotlin.jvm.functions.Function0;

/**
 * Returns the helper's boolean boxed as a Boolean. Kind 0 needs target to be a
 * DelegableSemanticsPropertyReceiver. Any other kind needs a kotlinx.coroutines.CoroutineScope, and a mismatched target
 * throws ClassCastException.
 */
public final class PaneExpansionDragLambda implements Function0 {
    // selects the lambda body run by invoke()
    public final int kind;
    public final PaneExpansionAnchor anchor;
    public final PaneExpansionState expansionState;
    public final Object target;

    public PaneExpansionDragLambda(Object obj, PaneExpansionState paneExpansionState, PaneExpansionAnchor paneExpansionAnchor, int i) {
        this.kind = i;
        this.target = obj;
        this.expansionState = paneExpansionState;
        this.anchor = paneExpansionAnchor;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        boolean result;
        switch (this.kind) {
            case 0:
                result = PaneExpansionDraggableModifierKt.d((DelegableSemanticsPropertyReceiver) this.target, this.expansionState, this.anchor);
                break;
            default:
                result = PaneExpansionDraggableModifierKt.b((kotlinx.coroutines.CoroutineScope) this.target, this.expansionState, this.anchor);
                break;
        }
        return Boolean.valueOf(result);
    }
}
