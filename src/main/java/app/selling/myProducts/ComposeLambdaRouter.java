/*
 * A single two-argument function that stands in for many composable content blocks, choosing one
 * by the kind fixed at construction. Most branches cast the first argument to a Composer, unbox
 * the second as the changed-flags int and delegate. Kinds 15 and 26 take other argument types. An
 * argument of the wrong type fails with ClassCastException.
 */
package app.selling.myProducts;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.saveable.SaverScope;

import app.ordermanagement.OrderManagementComposables;
import io.github.jan.supabase.compose.auth.ui.AuthState;
import io.github.jan.supabase.compose.auth.ui.email.ComposableSingletons$EmailFieldKt;
import kotlin.jvm.functions.Function2;
import productdetail.ProgressiveProductSingletons;
import productdetail.SingleProductsViewSingletons;

public final class ComposeLambdaRouter
implements Function2 {
    /**
     * Chooses the branch in invoke and never changes; values 0 to 28 have their own targets, and
     * any other value takes the default branch.
     */
    public final int kind;

    public ComposeLambdaRouter(int n) {
        this.kind = n;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Kinds 0 to 13 go to ComposableSingletons and 14 to MyProductsComposables. Kinds 16 to 18
        // go to ProgressiveProductSingletons, 19 to SingleProductsViewSingletons and 20 to 25 to
        // OrderManagementComposables. Kinds 27, 28 and the default go to the email field
        // singletons.
        switch (this.kind) {
            // Taken for any kind below 0 or above 28.
            default: {
                return ComposableSingletons$EmailFieldKt.d((Composer)object, ((Number)object2).intValue());
            }
            case 28: {
                return ComposableSingletons$EmailFieldKt.a((Composer)object, ((Number)object2).intValue());
            }
            case 27: {
                return ComposableSingletons$EmailFieldKt.c((Composer)object, ((Number)object2).intValue());
            }
            case 26: {
                // This branch gets a SaverScope and an AuthState instead of a Composer and flags,
                // matching the save signature of a Compose Saver.
                return AuthState.b((SaverScope)object, (AuthState)((Object)object2));
            }
            case 25: {
                return OrderManagementComposables.clientOtpContent((Composer)object, ((Number)object2).intValue());
            }
            case 24: {
                return OrderManagementComposables.shortReasonContent((Composer)object, ((Number)object2).intValue());
            }
            case 23: {
                return OrderManagementComposables.reportIssueTitleContent((Composer)object, ((Number)object2).intValue());
            }
            case 22: {
                return OrderManagementComposables.filterIconContent((Composer)object, ((Number)object2).intValue());
            }
            case 21: {
                return OrderManagementComposables.backIconContent((Composer)object, ((Number)object2).intValue());
            }
            case 20: {
                return OrderManagementComposables.searchContent((Composer)object, ((Number)object2).intValue());
            }
            case 19: {
                return SingleProductsViewSingletons.closeIconContent((Composer)object, ((Number)object2).intValue());
            }
            case 18: {
                return ProgressiveProductSingletons.unavailableCheckoutContent((Composer)object, ((Number)object2).intValue());
            }
            case 17: {
                return ProgressiveProductSingletons.shareIconContent((Composer)object, ((Number)object2).intValue());
            }
            case 16: {
                return ProgressiveProductSingletons.backIconContent((Composer)object, ((Number)object2).intValue());
            }
            // Here the first argument must be a Number, not a Composer, and the second argument is
            // ignored.
            case 15: {
                // Adds one to the running count for each folded element.
                return ((Number)object).intValue() + 1;
            }
            case 14: {
                return MyProductsComposables.offerLimitSheetInsets((Composer)object, ((Number)object2).intValue());
            }
            case 13: {
                return ComposableSingletons.editTextContent((Composer)object, ((Number)object2).intValue());
            }
            case 12: {
                return ComposableSingletons.refreshMutedContent((Composer)object, ((Number)object2).intValue());
            }
            case 11: {
                return ComposableSingletons.reloadIconContent((Composer)object, ((Number)object2).intValue());
            }
            case 10: {
                return ComposableSingletons.renewContent((Composer)object, ((Number)object2).intValue());
            }
            case 9: {
                return ComposableSingletons.campaignContent((Composer)object, ((Number)object2).intValue());
            }
            case 8: {
                return ComposableSingletons.promoteContent((Composer)object, ((Number)object2).intValue());
            }
            case 7: {
                return ComposableSingletons.expiredLabelContent((Composer)object, ((Number)object2).intValue());
            }
            case 6: {
                return ComposableSingletons.refreshContent((Composer)object, ((Number)object2).intValue());
            }
            case 5: {
                return ComposableSingletons.renewSelectedContent((Composer)object, ((Number)object2).intValue());
            }
            case 4: {
                return ComposableSingletons.closeIconContent((Composer)object, ((Number)object2).intValue());
            }
            case 3: {
                return ComposableSingletons.doneSelectingContent((Composer)object, ((Number)object2).intValue());
            }
            case 2: {
                return ComposableSingletons.checkBoxContent((Composer)object, ((Number)object2).intValue());
            }
            case 1: {
                return ComposableSingletons.multiSelectContent((Composer)object, ((Number)object2).intValue());
            }
            // Kind 0 leaves the switch and reaches the call after it.
            case 0: 
        }
        // Only kind 0 gets here, because every other case returns inside the switch.
        return ComposableSingletons.backIconContent((Composer)object, ((Number)object2).intValue());
    }
}
