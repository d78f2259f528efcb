/*
 * A two-argument composable lambda that captures one long and a selector. On invoke it passes that
 * long, the Composer from p1 and the unboxed int from p2 to one of thirty composable functions
 * chosen by the selector. The long is forwarded unchanged, and every branch has the same
 * three-argument shape, so only the target function varies. The target's result is discarded and
 * Unit is returned.
 */
package app.home.ui;

import androidx.compose.runtime.Composer;

import app.community.presentation.CommunityScreenKt;
import listing_screen.selection_screens.BrandSelectionScreenKt;
import listing_screen.selection_screens.CategorySelectionScreenKt;
import listing_screen.selection_screens.ModelSelectionScreenKt;
import app.listing_screen.ui.ListingContextSheetKt;
import app.listing_screen.ui.ListingScreenKt;
import evsaNor.EvsaNorKt;
import app.ui.categories.CategoryTopBarKt;
import listing.helpers.CategorySubcategoryProductTypeSelectionKt;

import com.zalrotor.app.recentlyViewed.RecentlyViewedScreenKt;

// Composable body that only needs a captured long (a color value).
public final class LongComposableDispatcher implements kotlin.jvm.functions.Function2 {
    /**
     * Chooses the target; it is set once in the constructor and never changes for the instance.
     */
    public final int selector;
    /**
     * Passed as the first argument to whichever target the selector picks.
     */
    public final long value;

    public LongComposableDispatcher(long value, int selector) {
        this.selector = selector;
        this.value = value;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be the Composer and p2 a boxed Integer; a null p2 throws NullPointerException at
        // the unboxing, before any target runs.
        androidx.compose.runtime.Composer p1Composer = (Composer) p1;
        int intValue = ((Integer) p2).intValue();
        // Selectors 0 to 28 are matched one by one; 29 and every other unmatched value, negative
        // ones included, fall through to ModelSelectionScreenKt.drawBackIcon.
        switch (this.selector) {
            // Cases 0 and 1 call into MarketSelectionSheetKt in this same package, so they need no
            // import.
            case 0 -> MarketSelectionSheetKt.SettingsIcon(this.value, p1Composer, intValue);
            case 1 -> MarketSelectionSheetKt.JoinLabel(this.value, p1Composer, intValue);
            case 2 -> CategoryTopBarKt.backIcon(this.value, p1Composer, intValue);
            case 3 -> CategoryTopBarKt.clearIcon(this.value, p1Composer, intValue);
            case 4 -> RecentlyViewedScreenKt.backIcon(this.value, p1Composer, intValue);
            case 5 -> EvsaNorKt.backIcon(this.value, p1Composer, intValue);
            case 6 -> EvsaNorKt.title(this.value, p1Composer, intValue);
            case 7 -> EvsaNorKt.divider(this.value, p1Composer, intValue);
            case 8 -> CommunityScreenKt.announcementCard(this.value, p1Composer, intValue);
            case 9 -> CommunityScreenKt.locationFilterTitle(this.value, p1Composer, intValue);
            case 10 -> CommunityScreenKt.locationFilters(this.value, p1Composer, intValue);
            case 11 -> CommunityScreenKt.locationFilterLabel(this.value, p1Composer, intValue);
            case 12 -> CommunityScreenKt.adminAuthorBadge(this.value, p1Composer, intValue);
            case 13 -> CategorySubcategoryProductTypeSelectionKt.renderAiBadge(this.value, p1Composer, intValue);
            case 14 -> ListingContextSheetKt.sheetDragHandle(this.value, p1Composer, intValue);
            case 15 -> ListingContextSheetKt.personalAccountNotice(this.value, p1Composer, intValue);
            case 16 -> ListingScreenKt.mainSuccessLongSection(this.value, p1Composer, intValue);
            case 17 -> ListingScreenKt.renderFooterLabel(this.value, p1Composer, intValue);
            case 18 -> ListingScreenKt.renderHeaderText(this.value, p1Composer, intValue);
            case 19 -> ListingScreenKt.renderTitleRow(this.value, p1Composer, intValue);
            case 20 -> ListingScreenKt.uploadContextDisplay(this.value, p1Composer, intValue);
            case 21 -> ListingScreenKt.renderSubtitle(this.value, p1Composer, intValue);
            case 22 -> ListingScreenKt.mainSuccessAccent(this.value, p1Composer, intValue);
            case 23 -> ListingScreenKt.renderSpecializationSheet(this.value, p1Composer, intValue);
            case 24 -> ListingScreenKt.renderSpecializationSheetHeader(this.value, p1Composer, intValue);
            case 25 -> ListingScreenKt.renderCollapsedSection(this.value, p1Composer, intValue);
            case 26 -> BrandSelectionScreenKt.backButtonIcon(this.value, p1Composer, intValue);
            case 27 -> CategorySelectionScreenKt.backIcon(this.value, p1Composer, intValue);
            case 28 -> ModelSelectionScreenKt.skipInlineOptionContent(this.value, p1Composer, intValue);
            default -> ModelSelectionScreenKt.drawBackIcon(this.value, p1Composer, intValue);
        }
        // Whatever the target returns is not used; the lambda always reports Unit.
        return kotlin.Unit.INSTANCE;
    }
}
