package app.productgrid.image;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import app.account.theme.AccountModuleColors;

import app.functional.a_2;
import app.functional.l_2;
import app.functional.p_2;

public final class ReviewSectionLambda implements p_2 {

    public final int kind;
    public final AccountModuleColors reviewState;
    public final MutableState expandedState;
    public final a_2 onAction;
    public final l_2 onSelect;

    public ReviewSectionLambda(AccountModuleColors reviewState, MutableState expandedState, a_2 onAction, l_2 onSelect,int kind) {
        this.kind = kind;
        this.reviewState = reviewState;
        this.expandedState = expandedState;
        this.onAction = onAction;
        this.onSelect = onSelect;
    }

    @Override
    public Object invoke(Object o, Object o2) {
        // Kind 0 builds the inline reply surface; any other value builds the dialog version with
        // the same state and callbacks.
        return switch (kind) {
            case 0 -> ReviewComposablesKt.replyInputSurface(
                    reviewState,
                    expandedState,
                    onAction,
                    onSelect,
                    (Composer) o,
                    ((Integer) o2)
            );
            default -> ReviewComposablesKt.replyInputDialogContent(
                    reviewState,
                    expandedState,
                    onAction,
                    onSelect,
                    (Composer) o,
                    ((Integer) o2)
            );
        };
    }
}
