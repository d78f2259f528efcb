/*
 * Routes a single string label to one of seventeen small composables across the app, chosen by an
 * integer kind fixed at construction. The composer comes from the call, while the label and change
 * flags come from the captured fields; the flags argument supplied at call time is never read. Two
 * calling shapes appear: most targets take the composer, the raw flags and the label in that
 * order, while cases 2 and 4 take the label first and receive flags rebuilt with
 * updateChangedFlags.
 */
package app.ai;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

import app.accounts.ui.AccountKt;
import app.animation.transition.GlobalOverlayKt;
import app.auth.session.WelcomeScreenKt;
import app.category.ui.CategoryScreenKt;
import app.obteTec.presentation.ObteTecComposables;
import app.idverification.IdVerificationScreenKt;
import app.listing_screen.ui.ListingContextSheetKt;
import app.location.compose.LocationScreens;
import app.ordermanagement.OrderManagementKt;
import app.productgrid.image.ProductViewKt;
import app.selling.settings.SellerSettingsScreenKt;
import app.technician.find.FindTechnicianScreenKt;
import productdetail.ProductDetailComposables;

import com.zalrotor.app.subscription.SubscriptionSuccessScreenKt;

import kotlin.Unit;

public final class ComposableDispatcher implements Function2 {
    public final String label;
    /**
     * Change flags captured from the original call. Most targets get them raw, but the two
     * label-first targets get them with the lowest bit set and run through updateChangedFlags.
     */
    public final int changed;
    /**
     * Values 0 to 15 pick a specific composable, and any other value, negatives included, falls to
     * the default branch.
     */
    public final int kind;

    public ComposableDispatcher(String label, int changed, int kind) {
        this.kind = kind;
        this.label = label;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer)composerArg;
        // A kind that matches no case renders the default pill rather than failing, so a wrong
        // kind shows up only as the wrong UI.
        switch (kind) {
            case 0:
                AiScreenKt.showErrorBanner(composer, this.changed, this.label);
                break;
            case 1:
                SubscriptionSuccessScreenKt.featureCheck(composer, this.changed, this.label);
                break;
            case 2:
                // Label-first signature: unlike the neighbouring cases, the flags are rebuilt
                // here.
                IdVerificationScreenKt.GuidelineItem(this.label, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            case 3:
                WelcomeScreenKt.showWelcomeLocalOverlay(composer, this.changed, this.label);
                break;
            case 4:
                ProductDetailComposables.ExpandableText(this.label, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            case 5:
                OrderManagementKt.searchEmptyState(composer, this.changed, this.label);
                break;
            case 6:
                ProductViewKt.conditionChip(composer, this.changed, this.label);
                break;
            case 7:
                SellerSettingsScreenKt.verificationStatusCard(composer, this.changed, this.label);
                break;
            case 8:
                ListingContextSheetKt.showSectionLabel(composer, this.changed, this.label);
                break;
            case 9:
                FindTechnicianScreenKt.showEmptyTechnicianState(composer, this.changed, this.label);
                break;
            case 10:
                FindTechnicianScreenKt.showLocationFallbackBanner(composer, this.changed, this.label);
                break;
            case 11:
                LocationScreens.emptyLocationState(composer, this.changed, this.label);
                break;
            case 12:
                CategoryScreenKt.showFilterSectionHeader(composer, this.changed, this.label);
                break;
            case 13:
                GlobalOverlayKt.FullScreenLoadingUpdate(composer, this.changed, this.label);
                break;
            case 14:
                GlobalOverlayKt.SilentTopRailUpdate(composer, this.changed, this.label);
                break;
            case 15:
                AccountKt.sectionTitle(composer, this.changed, this.label);
                break;
            default:
                ObteTecComposables.codePill(composer, this.changed, this.label);
                break;
        }

        // Always returns Unit, whatever the chosen composable does.
        return Unit.INSTANCE;
    }
}
