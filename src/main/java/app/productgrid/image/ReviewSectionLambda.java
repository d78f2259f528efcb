/*
 * Adapts two reply-input composables to Function2 so they can serve as composable content. The
 * captured colors, expanded-state holder and two callbacks are passed unchanged, along with the
 * Composer and change flags from invoke, to replyInputSurface for kind 0 or to
 * replyInputDialogContent for any other kind.
 */
package app.productgrid.image;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import app.account.theme.AccountModuleColors;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ReviewSectionLambda implements Function2 {

    public final int kind;
    public final AccountModuleColors reviewState;
    public final MutableState expandedState;
    public final Function0 onAction;
    public final Function1 onSelect;

    public ReviewSectionLambda(AccountModuleColors reviewState, MutableState expandedState, Function0 onAction, Function1 onSelect,int kind) {
        this.kind = kind;
        this.reviewState = reviewState;
        this.expandedState = expandedState;
        this.onAction = onAction;
        this.onSelect = onSelect;
    }

    @Override
    public Object invoke(Object o, Object o2) {
        return switch (kind) {
            // Both targets get identical arguments and only the function differs, so changing kind
            // swaps the surface for the dialog body with no other change.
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
