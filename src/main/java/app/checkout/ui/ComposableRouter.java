/*
 * Dispatches to one of thirty composables chosen by kind, always passing the same
 * AccountModuleColors, the Composer and the changed-flags Integer. Targets span checkout, payout
 * settings, order history, reviews, product detail and category screens. One class therefore
 * serves many call sites that differ only in kind.
 */
package app.checkout.ui;

import androidx.compose.runtime.Composer;

import app.account.theme.AccountModuleColors;
import app.category.ui.CategoryScreenKt;
import app.coroutines.PayoutSettingsScreenKt;
import app.productgrid.image.ReviewComposablesKt;
import app.reviews.screen.ReviewScreenKt;
import productdetail.ProductDetailComposables;

import com.zalrotor.app.order_checkout_tracking.order_history.OrderHistoryKt;

import kotlin.jvm.functions.Function2;

public final class ComposableRouter implements Function2 {
    /**
     * kind is chosen per instance. Values 0 to 28 select a specific function, and every other
     * value, negatives included, reaches categoryFooter.
     */
    public final int kind;
    /**
     * This single argument is shared by all targets, each of which takes AccountModuleColors as
     * its first parameter.
     */
    public final AccountModuleColors composeArg;

    public ComposableRouter(int kind, AccountModuleColors accountModuleColors) {
        this.kind = kind;
        this.composeArg = accountModuleColors;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        // changedArg is unboxed before the switch, so for every kind a null throws
        // NullPointerException and a non-Integer throws ClassCastException.
        int intValue = (Integer) changedArg;
        // The numbers are positional: renumbering or inserting a case silently retargets every
        // instance built with the old numbers.
        switch (kind) {
            // Cases 0 to 3 stay inside CheckoutScreenKt.
            case 0:
                return CheckoutScreenKt.body(composeArg, composer, intValue);
            case 1:
                return CheckoutScreenKt.ErrorMessages(composeArg, composer, intValue);
            case 2:
                return CheckoutScreenKt.sheetTitle(composeArg, composer, intValue);
            case 3:
                return CheckoutScreenKt.payoutMethodCardHeader(composeArg, composer, intValue);
            // Cases 4 to 9 go to PayoutSettingsScreenKt.
            case 4:
                return PayoutSettingsScreenKt.headerTitle(composeArg, composer, intValue);
            case 5:
                return PayoutSettingsScreenKt.CodeBlockHighlighter(composeArg, composer, intValue);
            case 6:
                return PayoutSettingsScreenKt.PayoutMethodsList(composeArg, composer, intValue);
            case 7:
                return PayoutSettingsScreenKt.HeaderSection(composeArg, composer, intValue);
            case 8:
                return PayoutSettingsScreenKt.PayoutMethodCardItem(composeArg, composer, intValue);
            case 9:
                return PayoutSettingsScreenKt.PayoutSettingsScreen(composeArg, composer, intValue);
            // Cases 10 to 13 go to OrderHistoryKt.
            case 10:
                return OrderHistoryKt.RichMessageContent(composeArg, composer, intValue);
            case 11:
                return OrderHistoryKt.openMediaGallery(composeArg, composer, intValue);
            case 12:
                return OrderHistoryKt.statusBadge(composeArg, composer, intValue);
            case 13:
                return OrderHistoryKt.MediaPreviewBar(composeArg, composer, intValue);
            // Cases 14 to 21 go to ReviewComposablesKt, the longest run.
            case 14:
                return ReviewComposablesKt.reviewHeader(composeArg, composer, intValue);
            case 15:
                return ReviewComposablesKt.reviewTitle(composeArg, composer, intValue);
            case 16:
                return ReviewComposablesKt.Divider(composeArg, composer, intValue);
            case 17:
                return ReviewComposablesKt.render(composeArg, composer, intValue);
            case 18:
                return ReviewComposablesKt.imagePlaceholder(composeArg, composer, intValue);
            case 19:
                return ReviewComposablesKt.ratingRow(composeArg, composer, intValue);
            case 20:
                return ReviewComposablesKt.imageCaption(composeArg, composer, intValue);
            case 21:
                return ReviewComposablesKt.ProductImageLoader(composeArg, composer, intValue);
            // Cases 22 and 23 go to ProductDetailComposables, and 24 to 26 to ReviewScreenKt.
            case 22:
                return ProductDetailComposables.renderLockIcon(composeArg, composer, intValue);
            case 23:
                return ProductDetailComposables.renderProcessingLabel(composeArg, composer, intValue);
            case 24:
                return ReviewScreenKt.reviewCardTitle(composeArg, composer, intValue);
            case 25:
                return ReviewScreenKt.reviewCardBody(composeArg, composer, intValue);
            case 26:
                return ReviewScreenKt.reviewCardFooter(composeArg, composer, intValue);
            case 27:
                return CategoryScreenKt.EmptyStateMessage(composeArg, composer, intValue);
            // Cases 27, 28 and the default branch all use CategoryScreenKt.
            case 28:
                return CategoryScreenKt.categoryHeader(composeArg, composer, intValue);
            default:
                return CategoryScreenKt.categoryFooter(composeArg, composer, intValue);
        }
    }
}
