/*
 * Lets one Function2 class stand for eleven composable call sites, each needing two captured
 * values, a boolean and an int. switchId picks the target. invoke receives the composer and a
 * boxed Integer and passes the stored values on. Two constructors take switchId from the caller
 * and differ only in parameter order; the other two fix it at 9 and 2 and give their arguments
 * types. Cases 2 to 4 also pass the caller's int and return the target's result. The other cases
 * return Unit.
 */
package app.checkout.ui;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.text.selection.AndroidSelectionHandles_androidKt;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.foundation.text.selection.TextFieldSelectionManagerKt;
import androidx.compose.material3.LabelKt;
import androidx.compose.material3.TooltipState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.style.ResolvedTextDirection;

import com.zalrotor.app.authentication.WorkspaceStatus;
import com.zalrotor.app.databaseRepositories.Specialization;
import com.zalrotor.app.messages.model.Message;
import com.zalrotor.app.order_checkout_tracking.checkout.UserAddress;
import com.zalrotor.app.subscription.SpecializationScreenKt;
import productdetail.ProductDetailComposables;
import app.chart.KpiData;
import app.chart.SellerDashboardScreenKt;
import app.messages.ui.ConversationScreenKt;
import app.accounts.ui.AccountKt;
import app.accounts.ui.AccountSettingsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class DispatchLambda implements Function2 {
    /**
     * Picks the case in invoke. Values 0 to 9 have their own case, and any other value runs the
     * workspace card.
     */
    public final int switchId;
    /**
     * Typed only at use: each case casts firstArg and secondArg to what its target needs. A value
     * of the wrong type therefore fails with ClassCastException when invoked, not when
     * constructed.
     */
    public final Object firstArg;
    public final Object secondArg;
    public final boolean flag;
    /**
     * Forwarded in one of three ways depending on the case: unchanged, as flags | 1 through
     * updateChangedFlags, or as an extra argument beside the caller's int.
     */
    public final int flags;

    public DispatchLambda(Object firstArg, boolean flag, Object secondArg, int flags, int switchId) {
        this.switchId = switchId;
        this.firstArg = firstArg;
        this.flag = flag;
        this.secondArg = secondArg;
        this.flags = flags;
    }

    public DispatchLambda(boolean flag, Object firstArg, Object secondArg, int flags, int switchId) {
        this.switchId = switchId;
        this.flag = flag;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.flags = flags;
    }

    /**
     * Always switchId 9. The first Function0 parameter is stored in secondArg and the second in
     * firstArg, which is the order case 9 hands them to the account section.
     */
    public DispatchLambda(boolean flag, Function0 secondArg, Function0 firstArg, int flags) {
        this.switchId = 9;
        this.flag = flag;
        this.secondArg = secondArg;
        this.firstArg = firstArg;
        this.flags = flags;
    }

    /**
     * Always switchId 2. Case 2 passes flags as an extra argument and keeps the caller's int as
     * the last argument.
     */
    public DispatchLambda(Modifier firstArg, Function0 secondArg, boolean flag, int flags) {
        this.switchId = 2;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.flag = flag;
        this.flags = flags;
    }

    // Each switchId stands for one composable call site sharing this lambda class.
    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.switchId) {
            case 0: {
                UserAddress firstArg = (UserAddress) this.firstArg;
                Function0 secondArg = (Function0) this.secondArg;
                Composer composer = (Composer) first;
                ((Integer) second).getClass();
                CheckoutScreenKt.showAddressRow(firstArg, this.flag, secondArg, composer, this.flags);
                return Unit.INSTANCE;
            }
            case 1: {
                List firstArg = (List) this.firstArg;
                String secondArg = (String) this.secondArg;
                Composer composer = (Composer) first;
                ((Integer) second).getClass();
                CheckoutScreenKt.sellerCoverageHintCard(firstArg, this.flag, secondArg, composer, this.flags);
                return Unit.INSTANCE;
            }
            case 2: {
                Modifier firstArg = (Modifier) this.firstArg;
                Function0 secondArg = (Function0) this.secondArg;
                Composer composer = (Composer) first;
                int intValue = ((Integer) second).intValue();
                // Cases 2, 3 and 4 keep the caller's int, pass flags as an extra argument and
                // return the target's result rather than Unit.
                return AndroidSelectionHandles_androidKt.d(firstArg, secondArg, this.flag, this.flags, composer, intValue);
            }
            case 3: {
                ResolvedTextDirection firstArg = (ResolvedTextDirection) this.firstArg;
                TextFieldSelectionManager secondArg = (TextFieldSelectionManager) this.secondArg;
                Composer composer = (Composer) first;
                int intValue = ((Integer) second).intValue();
                return TextFieldSelectionManagerKt.c(this.flag, firstArg, secondArg, this.flags, composer, intValue);
            }
            case 4: {
                TooltipState firstArg = (TooltipState) this.firstArg;
                MutableInteractionSource secondArg = (MutableInteractionSource) this.secondArg;
                Composer composer = (Composer) first;
                int intValue = ((Integer) second).intValue();
                return LabelKt.c(this.flag, firstArg, secondArg, this.flags, composer, intValue);
            }
            case 5: {
                Specialization firstArg = (Specialization) this.firstArg;
                Function0 secondArg = (Function0) this.secondArg;
                Composer composer = (Composer) first;
                ((Integer) second).getClass();
                SpecializationScreenKt.updateEnhancedSpecCard(firstArg, this.flag, secondArg, composer, this.flags);
                return Unit.INSTANCE;
            }
            case 6: {
                List firstArg = (List) this.firstArg;
                Function1 secondArg = (Function1) this.secondArg;
                Composer composer = (Composer) first;
                ((Integer) second).getClass();
                // flags | 1 sets the lowest bit before updateChangedFlags rewrites the value; for
                // example, flags 4 becomes 5. Only cases 6 and 7 do this here.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ProductDetailComposables.CompactImageGallery(firstArg, this.flag, secondArg, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 7: {
                KpiData firstArg = (KpiData) this.firstArg;
                Function0 secondArg = (Function0) this.secondArg;
                Composer composer = (Composer) first;
                ((Integer) second).getClass();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                SellerDashboardScreenKt.KpiCardCompactSingle(firstArg, this.flag, secondArg, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 8: {
                Message firstArg = (Message) this.firstArg;
                Function1 secondArg = (Function1) this.secondArg;
                Composer composer = (Composer) first;
                ((Integer) second).getClass();
                ConversationScreenKt.renderMessageBubble(firstArg, this.flag, secondArg, composer, this.flags);
                return Unit.INSTANCE;
            }
            case 9: {
                Function0 secondArg = (Function0) this.secondArg;
                Function0 firstArg = (Function0) this.firstArg;
                Composer composer = (Composer) first;
                ((Integer) second).getClass();
                // Here the boolean comes first, while cases 0, 1, 5 to 8 and the default pass the
                // stored object first and the boolean second.
                AccountKt.accountSessionActionSection(this.flag, secondArg, firstArg, composer, this.flags);
                return Unit.INSTANCE;
            }
            // Any switchId outside 0 to 9 renders the workspace card.
            default: {
                WorkspaceStatus firstArg = (WorkspaceStatus) this.firstArg;
                Function0 secondArg = (Function0) this.secondArg;
                Composer composer = (Composer) first;
                ((Integer) second).getClass();
                AccountSettingsKt.showWorkspaceCard(firstArg, this.flag, secondArg, composer, this.flags);
                return Unit.INSTANCE;
            }
        }
    }
}
