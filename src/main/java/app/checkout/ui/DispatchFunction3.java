/*
 * Adapts twenty scope-receiver composables, spread over checkout, payouts, order history, reviews,
 * product detail, category and profile screens, to one three-argument Function3 that carries only
 * an AccountModuleColors. The caller picks the target through the variant passed to the
 * constructor. Then invoke casts arg0 to the receiver scope and arg1 to the Composer, unboxes arg2
 * as an int, and returns the target's result unchanged.
 */
package app.checkout.ui;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import app.account.theme.AccountModuleColors;
import app.category.ui.CategoryScreenKt;
import app.coroutines.PayoutSettingsScreenKt;
import app.reviews.screen.ReviewScreenKt;
import app.userprofile.EditProfileScreenKt;
import app.productgrid.image.ReviewComposablesKt;
import productdetail.ProductDetailComposables;

import com.zalrotor.app.order_checkout_tracking.order_history.OrderHistoryKt;

import kotlin.jvm.functions.Function3;

public final class DispatchFunction3 implements Function3 {
    /**
     * The only value shared by every variant; each target receives it as its first argument, ahead
     * of the receiver.
     */
    public final AccountModuleColors captured;
    // Selects which composable invoke() forwards to
    public final int variant;

    /**
     * No range check is made: any variant outside 0 to 18, negative ones included, falls to the
     * default branch, so 19 and for example 42 both render editProfileRowLabel.
     */
    public DispatchFunction3(int variant, AccountModuleColors accountModuleColors) {
        this.variant = variant;
        this.captured = accountModuleColors;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1, Object arg2) {
        // Every branch has the same shape and only the receiver cast and the target change, so a
        // new target needs a new number and a matching case, not a new field.
        switch (variant) {
            case 0: {
                RowScope receiver = (RowScope) arg0;
                Composer p1 = (Composer) arg1;
                // arg2 must be a non-null Integer; null throws NullPointerException on unboxing
                // and any other type throws ClassCastException.
                int p2 = ((Integer) arg2).intValue();
                // The object returned is whatever addressSelectionItem returns; this class never
                // substitutes Unit.INSTANCE for it.
                return CheckoutScreenKt.addressSelectionItem(captured, receiver, p1, p2);
            }
            case 1: {
                RowScope receiver = (RowScope) arg0;
                Composer p1 = (Composer) arg1;
                int p2 = ((Integer) arg2).intValue();
                return CheckoutScreenKt.addressSelectionRow(captured, receiver, p1, p2);
            }
            case 2: {
                RowScope receiver = (RowScope) arg0;
                Composer p1 = (Composer) arg1;
                int p2 = ((Integer) arg2).intValue();
                return CheckoutScreenKt.emptyCartContent(captured, receiver, p1, p2);
            }
            case 3: {
                RowScope receiver = (RowScope) arg0;
                Composer p1 = (Composer) arg1;
                int p2 = ((Integer) arg2).intValue();
                return PayoutSettingsScreenKt.resendRetryLabel(captured, receiver, p1, p2);
            }
            case 4: {
                // Variants 4 and 5 expect a LazyItemScope receiver rather than a RowScope, so they
                // only work from a lazy list item; a RowScope here fails the cast.
                LazyItemScope receiver = (LazyItemScope) arg0;
                Composer p1 = (Composer) arg1;
                int p2 = ((Integer) arg2).intValue();
                return PayoutSettingsScreenKt.payoutSettingsFooterItem(captured, receiver, p1, p2);
            }
            case 5: {
                LazyItemScope receiver = (LazyItemScope) arg0;
                Composer p1 = (Composer) arg1;
                int p2 = ((Integer) arg2).intValue();
                return PayoutSettingsScreenKt.PayoutSettingsLazyItem(captured, receiver, p1, p2);
            }
            case 6: {
                RowScope receiver = (RowScope) arg0;
                Composer p1 = (Composer) arg1;
                int p2 = ((Integer) arg2).intValue();
                return OrderHistoryKt.ExpandableCardRowContent(captured, receiver, p1, p2);
            }
            case 7: {
                RowScope receiver = (RowScope) arg0;
                Composer p1 = (Composer) arg1;
                int p2 = ((Integer) arg2).intValue();
                return OrderHistoryKt.orderHistoryRow(captured, receiver, p1, p2);
            }
            case 8: {
                RowScope receiver = (RowScope) arg0;
                Composer p1 = (Composer) arg1;
                int p2 = ((Integer) arg2).intValue();
                return OrderHistoryKt.OrderHistoryRowItem(captured, receiver, p1, p2);
            }
            case 9: {
                RowScope receiver = (RowScope) arg0;
                Composer p1 = (Composer) arg1;
                int p2 = ((Integer) arg2).intValue();
                return OrderHistoryKt.OrderHistoryScreenAction(captured, receiver, p1, p2);
            }
            case 10: {
                RowScope receiver = (RowScope) arg0;
                Composer p1 = (Composer) arg1;
                int p2 = ((Integer) arg2).intValue();
                // cancelButtonLabel exists in both ReviewScreenKt and ReviewComposablesKt; variant
                // 10 reaches the first and variant 16 the second.
                return ReviewScreenKt.cancelButtonLabel(captured, receiver, p1, p2);
            }
            case 11: {
                RowScope receiver = (RowScope) arg0;
                Composer p1 = (Composer) arg1;
                int p2 = ((Integer) arg2).intValue();
                return ProductDetailComposables.renderWhatsAppLabel(captured, receiver, p1, p2);
            }
            case 12: {
                RowScope receiver = (RowScope) arg0;
                Composer p1 = (Composer) arg1;
                int p2 = ((Integer) arg2).intValue();
                return ProductDetailComposables.renderFullscreenButtonLabel(captured, receiver, p1, p2);
            }
            case 13: {
                RowScope receiver = (RowScope) arg0;
                Composer p1 = (Composer) arg1;
                int p2 = ((Integer) arg2).intValue();
                return ProductDetailComposables.renderBenefitsLink(captured, receiver, p1, p2);
            }
            case 14: {
                RowScope receiver = (RowScope) arg0;
                Composer p1 = (Composer) arg1;
                int p2 = ((Integer) arg2).intValue();
                return ProductDetailComposables.renderRetryButton(captured, receiver, p1, p2);
            }
            case 15: {
                RowScope receiver = (RowScope) arg0;
                Composer p1 = (Composer) arg1;
                int p2 = ((Integer) arg2).intValue();
                return ReviewComposablesKt.replyActionLabel(captured, receiver, p1, p2);
            }
            case 16: {
                RowScope receiver = (RowScope) arg0;
                Composer p1 = (Composer) arg1;
                int p2 = ((Integer) arg2).intValue();
                return ReviewComposablesKt.cancelButtonLabel(captured, receiver, p1, p2);
            }
            case 17: {
                RowScope receiver = (RowScope) arg0;
                Composer p1 = (Composer) arg1;
                int p2 = ((Integer) arg2).intValue();
                return CategoryScreenKt.filterDrawerRow(captured, receiver, p1, p2);
            }
            case 18: {
                RowScope receiver = (RowScope) arg0;
                Composer p1 = (Composer) arg1;
                int p2 = ((Integer) arg2).intValue();
                return EditProfileScreenKt.editProfileRowAction(captured, receiver, p1, p2);
            }
            default: {
                RowScope receiver = (RowScope) arg0;
                Composer p1 = (Composer) arg1;
                int p2 = ((Integer) arg2).intValue();
                // Reached for variant 19 and for any other value not matched above, since the
                // constructor accepts any int.
                return EditProfileScreenKt.editProfileRowLabel(captured, receiver, p1, p2);
            }
        }
    }
}
