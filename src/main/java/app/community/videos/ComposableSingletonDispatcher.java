/*
 * Shared Function2 for many composable singletons, chosen by a fixed index. Most indexes cast the
 * two arguments to a Composer and Integer changed flags and call a static content body in one of
 * several screens. Indexes 18 and 19 are instead folds over coroutine context elements. One folds
 * them into a comma-separated string, the other merges an element into a context.
 */
package app.community.videos;

import androidx.compose.runtime.Composer;

import kotlin.coroutines.CombinedContext;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineDispatcher;

import app.listing_screen.ui.ListingComposables;
import app.listing_screen.ui.ListingContextSheetKt;
import app.listing_screen.ui.ListingScreenKt;

import listing_screen.selection_screens.SelectionScreenSingletons;

import app.listing.seller_options.SellerOptionsComposables;
import app.listing.seller_options.SellerOptionsKt;

import app.ui.team.TeamManagementComposables;

import app.technician.find.FindTechnicianComposables;

public final class ComposableSingletonDispatcher implements Function2 {
    /**
     * Fixed when the instance is built; 0 to 28 pick a named case, and any other value, negatives
     * included, reaches the default branch.
     */
    public final int index;

    public ComposableSingletonDispatcher(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // In the composable cases the second argument is cast to Integer and unboxed, so a null
        // there throws NullPointerException.
        switch (this.index) {
            case 0:
                return CommunityVideosComposables.backContent((Composer) first, (Integer) second);
            case 1:
                return ListingComposables.titleContent((Composer) first, (Integer) second);
            case 2:
                return ListingComposables.backIconContent((Composer) first, (Integer) second);
            case 3:
                return ListingComposables.arrowIconContent((Composer) first, (Integer) second);
            case 4:
                return ListingComposables.trailingArrowContent((Composer) first, (Integer) second);
            case 5:
                return ListingComposables.sectionArrowContent((Composer) first, (Integer) second);
            case 6:
                // Returns the insets value from that function rather than Unit, unlike the icon
                // and text cases.
                return ListingContextSheetKt.sheetWindowInsets((Composer) first, (Integer) second);
            case 7:
                return ListingScreenKt.specializationSheetInsets((Composer) first, (Integer) second);
            case 8:
                return TeamManagementComposables.renderBackIcon((Composer) first, (Integer) second);
            case 9:
                return TeamManagementComposables.renderMoreOptionsIcon((Composer) first, (Integer) second);
            case 10:
                return TeamManagementComposables.renderRemoveText((Composer) first, (Integer) second);
            case 11:
                return TeamManagementComposables.renderInviteTeamMemberTitle((Composer) first, (Integer) second);
            case 12:
                return TeamManagementComposables.renderEmailAddressLabel((Composer) first, (Integer) second);
            case 13:
                return TeamManagementComposables.renderInviteMemberIcon((Composer) first, (Integer) second);
            case 14:
                return TeamManagementComposables.renderOnlyMemberText((Composer) first, (Integer) second);
            case 15:
                return SelectionScreenSingletons.SearchPlaceholderContent((Composer) first, (Integer) second);
            case 16:
                return SelectionScreenSingletons.SearchIconContent((Composer) first, (Integer) second);
            case 17:
                return SelectionScreenSingletons.ClearIconContent((Composer) first, (Integer) second);
            case 18: {
                // Joins the text of context elements with ", "
                String accumulated = (String) first;
                CoroutineContext.Element element = (CoroutineContext.Element) second;
                // Example: folding A then B from "" gives "A", then "A, B".
                return accumulated.length() == 0 ? element.toString() : accumulated + ", " + element;
            }
            case 19: {
                // Adds an element to a context, keeping the continuation interceptor last
                CoroutineContext accumulated = (CoroutineContext) first;
                CoroutineContext.Element element = (CoroutineContext.Element) second;
                CoroutineContext result = element;
                // Removing the element's key first makes an element with the same key replace the
                // old one instead of appearing twice.
                CoroutineContext removed = accumulated.minusKey(element.getKey());
                EmptyCoroutineContext empty = EmptyCoroutineContext.INSTANCE;
                // If nothing remains after the removal, the result is just the element.
                if (removed != empty) {
                    ContinuationInterceptor.Key interceptorKey = ContinuationInterceptor.Key;
                    ContinuationInterceptor interceptor = (ContinuationInterceptor) removed.get(interceptorKey);
                    // Without an interceptor, the element is simply appended at the end.
                    if (interceptor == null) {
                        result = new CombinedContext(removed, element);
                    } else {
                        // The interceptor is taken out so it can be put back at the outermost
                        // position, where CombinedContext.get checks first.
                        CoroutineContext left = removed.minusKey(interceptorKey);
                        if (left == empty) {
                            // Example: accumulated holds only a dispatcher; adding a name gives
                            // (name, dispatcher).
                            result = new CombinedContext(result, interceptor);
                        } else {
                            // Example: accumulated (job, dispatcher) plus a name gives ((job,
                            // name), dispatcher).
                            result = new CombinedContext(new CombinedContext(left, element), interceptor);
                        }
                    }
                }
                return result;
            }
            case 20:
                return SellerOptionsComposables.deliveryFeeContent((Composer) first, (Integer) second);
            case 21:
                return SellerOptionsComposables.lockIconContent((Composer) first, (Integer) second);
            case 22:
                return SellerOptionsComposables.seePlans((Composer) first, (Integer) second);
            case 23:
                return SellerOptionsComposables.proBadgeContent((Composer) first, (Integer) second);
            case 24:
                return SellerOptionsComposables.noDeliveryAreasContent((Composer) first, (Integer) second);
            case 25:
                return SellerOptionsComposables.deliveryCoverageContent((Composer) first, (Integer) second);
            case 26:
                return SellerOptionsComposables.clearAllContent((Composer) first, (Integer) second);
            case 27:
                return SellerOptionsComposables.closeIconContent((Composer) first, (Integer) second);
            case 28:
                return SellerOptionsKt.deliveryAreasWindowInsets((Composer) first, (Integer) second);
            // Any index not matched above, including values past 28, renders
            // FindTechnicianComposables.backIcon.
            default:
                return FindTechnicianComposables.backIcon((Composer) first, (Integer) second);
        }
    }
}
