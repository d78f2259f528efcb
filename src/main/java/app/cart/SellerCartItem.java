/*
 * Renders one entry of a lazy list of seller carts. For each index it takes the SellerCart at that
 * position and builds or reuses five callbacks bound to the cart model and that cart. It then
 * passes the cart and the callbacks to renderSellerCartGroup. The callbacks live in the composer's
 * remembered slots. They are recreated only when the model, the cart or the clear action changes;
 * otherwise the same instances are passed again.
 */
package app.cart;

import app.home.ui.MultiCaseCallback;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.zalrotor.app.order_checkout_tracking.cart.CartViewModel;
import com.zalrotor.app.order_checkout_tracking.data.SellerCart;

import kotlin.Unit;

import app.chart.DashboardLambda;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class SellerCartItem implements Function4 {
    /**
     * The full list, read by position. The invoke parameter named items is the lazy item scope and
     * shadows this field, which is why the code below reads this.items.
     */
    public final List items;
    public final CartViewModel viewModel;
    /**
     * Shared clear action. It is folded into the fifth callback and compared with changed, not by
     * instance identity.
     */
    public final Function0 clearAction;

    public SellerCartItem(List items, CartViewModel viewModel, Function0 clearAction) {
        this.items = items;
        this.viewModel = viewModel;
        this.clearAction = clearAction;
    }

    @Composable
    public final void invoke(LazyItemScope items, int index, Composer composer, int $changed) {
        int $dirty = $changed;
        // Flags the caller left unset (zero under masks 6 and 48) are filled in by asking the
        // composer. A changed value adds 4 or 32, and an unchanged one adds 2 or 16.
        if (($changed & 6) == 0) {
            $dirty |= composer.changed(items) ? 4 : 2;
        }
        if (($dirty & 48) == 0) {
            $dirty |= composer.changed(index) ? 32 : 16;
        }
        // For example, an unchanged scope adds 2 and an unchanged index adds 16. Reaching the skip
        // value 146 then also needs bit 128 from the caller and bit 1 clear. Any other combination
        // runs the body.
        if (composer.shouldExecute(($dirty & 147) != 146, $dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(802480018, $dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)");
            }
            // An index outside the list throws IndexOutOfBoundsException. Each element must be a
            // SellerCart or the cast fails.
            SellerCart cart = (SellerCart) this.items.get(index);
            // This replace group brackets the five remembered slots. Remembered values are matched
            // by position, so the five reads must stay in this order and none may be skipped
            // conditionally.
            composer.startReplaceGroup(1398299336);
            CartViewModel cartViewModel = this.viewModel;
            boolean zChangedInstance = composer.changedInstance(cartViewModel) | composer.changedInstance(cart);
            Object it = composer.rememberedValue();
            // Empty marks a slot with nothing stored yet, so the first composition always builds
            // the callback. Later compositions rebuild it only when the model or cart instance
            // differs.
            if (zChangedInstance || it == Composer.Companion.getEmpty()) {
                // Selectors 0, 1 and 2 produce the increment, decrement and remove callbacks, in
                // that order, all bound to this cart.
                Function1 callback1 = new CartItemAction(cartViewModel, cart, 0);
                it = callback1;
                composer.updateRememberedValue(callback1);
            }
            Function1 onIncrement = (Function1) it;
            boolean zChangedInstance2 = composer.changedInstance(cartViewModel) | composer.changedInstance(cart);
            Object it2 = composer.rememberedValue();
            if (zChangedInstance2 || it2 == Composer.Companion.getEmpty()) {
                Function1 callback12 = new CartItemAction(cartViewModel, cart, 1);
                it2 = callback12;
                composer.updateRememberedValue(callback12);
            }
            Function1 onDecrement = (Function1) it2;
            boolean zChangedInstance3 = composer.changedInstance(cartViewModel) | composer.changedInstance(cart);
            Object it3 = composer.rememberedValue();
            if (zChangedInstance3 || it3 == Composer.Companion.getEmpty()) {
                Function1 callback13 = new CartItemAction(cartViewModel, cart, 2);
                it3 = callback13;
                composer.updateRememberedValue(callback13);
            }
            Function1 onRemove = (Function1) it3;
            boolean zChangedInstance4 = composer.changedInstance(cartViewModel) | composer.changedInstance(cart);
            Object it4 = composer.rememberedValue();
            if (zChangedInstance4 || it4 == Composer.Companion.getEmpty()) {
                // Built with case 19 and the same model and cart, and passed to
                // renderSellerCartGroup as its fourth callback.
                DashboardLambda dashboardLambda = new DashboardLambda(19, cartViewModel, cart);
                it4 = dashboardLambda;
                composer.updateRememberedValue(dashboardLambda);
            }
            Function0 onCheckout = (Function0) it4;
            boolean zChangedInstance5 = composer.changedInstance(cartViewModel) | composer.changedInstance(cart);
            Function0 callback0 = this.clearAction;
            // The clear callback also depends on clearAction. A new action value forces a new
            // MultiCaseCallback even when the model and cart are unchanged.
            boolean zChangedInstance6 = zChangedInstance5 | composer.changed(callback0);
            Object it5 = composer.rememberedValue();
            if (zChangedInstance6 || it5 == Composer.Companion.getEmpty()) {
                MultiCaseCallback multiCaseCallback = new MultiCaseCallback(cartViewModel, cart, callback0, 11);
                it5 = multiCaseCallback;
                composer.updateRememberedValue(multiCaseCallback);
            }
            // The endReplaceGroup call that follows closes the group opened before the remembered
            // reads.
            CartScreenKt.renderSellerCartGroup(cart, onIncrement, onDecrement, onRemove, onCheckout, (Function0) it5, composer);
            composer.endReplaceGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                // Both returns end the method the same way. This one only follows the closing
                // trace call.
                return;
            }
            return;
        }
        composer.skipToGroupEnd();
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        invoke((LazyItemScope) obj, ((Number) obj2).intValue(), (Composer) obj3, ((Number) obj4).intValue());
        return Unit.INSTANCE;
    }
}
