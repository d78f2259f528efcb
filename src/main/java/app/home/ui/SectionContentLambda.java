/*
 * Acts as a two-argument restart lambda for composables that take an action callback. invoke casts
 * the first argument to a Composer and passes it, with the stored onAction and flags, to one of
 * seven composables chosen by variant, then returns Unit.
 */
package app.home.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.accounts.ui.AccountKt;
import app.ordermanagement.OrderManagementKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SectionContentLambda implements Function2 {
    // Selects which composable is recomposed.
    public final int variant;
    public final Function1 onAction;
    public final int flags;


    /**
     * The argument order is flags, variant, onAction, which differs from the field order.
     */
    public SectionContentLambda(int flags, int variant, Function1 $onAction) {
        this.variant = variant;
        this.onAction = $onAction;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is cast to Number and its value discarded, so a non-Number still
        // throws ClassCastException.
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        switch (this.variant) {
            case 0: {
                // Only variant 0 sets the low bit of flags and runs the result through
                // updateChangedFlags; for example, flags 6 becomes 7 before the update. The other
                // variants pass flags unchanged.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);

                ComposableScreens.QuickActions(this.onAction, composer, updateChangedFlags);
                break;
            }
            case 1:
                OrderManagementKt.orderActionsRestart(this.onAction, composer, this.flags);
                break;
            case 2:
                AccountKt.accountHeaderRestart(this.onAction, composer, this.flags);
                break;
            case 3:
                AccountKt.accountMenuRestart(this.onAction, composer, this.flags);
                break;
            case 4:
                AccountKt.accountSettingsRestart(this.onAction, composer, this.flags);
                break;
            case 5:
                AccountKt.accountSupportRestart(this.onAction, composer, this.flags);
                break;
            default:
                AccountKt.accountFooterRestart(this.onAction, composer, this.flags);
                break;
        }

        return Unit.INSTANCE;
    }
}
