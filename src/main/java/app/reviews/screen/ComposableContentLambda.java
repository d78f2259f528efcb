/*
 * Composable content lambda that forwards six captured values, plus the Composer and change flags
 * it is called with, to one of two ReviewScreenKt functions. Kind 0 goes to
 * ReviewEditSheetContent$lambda$76$lambda$75, and any other kind goes to ReviewEditDialogContent.
 * Both receive the arguments in the same order, and their result is returned unchanged.
 */
package app.reviews.screen;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import app.account.theme.AccountModuleColors;

import kotlin.jvm.functions.Function2;

public final class ComposableContentLambda implements Function2 {
    public final int kind;
    public final boolean $isLoading;
    public final Function2 $onDismiss;
    public final AccountModuleColors $tabs;
    public final MutableIntState $pagerState;
    public final MutableState $sheetStep;
    public final kotlin.jvm.functions.Function0 $onSwitchToDrafts;

    /**
     * The constructor parameters come in a different order from the field declarations, with kind
     * last, so callers must follow this signature.
     */
    public ComposableContentLambda(AccountModuleColors accountModuleColors, MutableIntState mutableIntState, MutableState mutableState, kotlin.jvm.functions.Function0 onSwitchToDrafts, Function2 onDismiss, boolean isLoading, int kind) {
        this.kind = kind;
        this.$tabs = accountModuleColors;
        this.$pagerState = mutableIntState;
        this.$sheetStep = mutableState;
        this.$onSwitchToDrafts = onSwitchToDrafts;
        this.$onDismiss = onDismiss;
        this.$isLoading = isLoading;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        // The boxed change flags are unboxed and passed through unchanged for the callee's skip
        // checks.
        int changed = ((Integer) changedArg).intValue();
        switch (kind) {
            case 0:
                return ReviewScreenKt.ReviewEditSheetContent$lambda$76$lambda$75(
                        this.$tabs, this.$pagerState, this.$sheetStep,
                        this.$onSwitchToDrafts, this.$onDismiss, this.$isLoading,
                        composer, changed);
            default:
                return ReviewScreenKt.ReviewEditDialogContent(
                        this.$tabs, this.$pagerState, this.$sheetStep,
                        this.$onSwitchToDrafts, this.$onDismiss, this.$isLoading,
                        composer, changed);
        }
    }
}
