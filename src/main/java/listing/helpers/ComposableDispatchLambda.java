/*
 * Routes one shared Function3 class to many different composable bodies, chosen by an integer tag
 * fixed at construction. invoke switches on the tag and casts the three untyped arguments to the
 * scope, Composer and Integer each target expects. It then returns the target's result. Tags 0
 * through 28 each name a specific body; any other value reaches the message-list item.
 * ImageSectionComposables builds its cancelButtonLambda with tag 0.
 */
package listing.helpers;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.navigation3.scene.ComposableSingletons$SceneSetupNavEntryDecoratorKt;

import app.community.videos.CommunityVideosComposables;
import app.category.ui.CategoryScreenComposables;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import app.listing_screen.ui.ComposableSingletons;
import app.listing_screen.ui.ListingComposables;
import app.messages.ui.ConversationScreenComposables;
import app.messages.ui.MessageListComposableSingletons;
import app.selling.settings.SellerSettingsComposables;
import app.technician.find.FindTechnicianComposables;
import app.ui.team.TeamManagementComposables;
import listing_screen.selection_screens.ModelSelectionComposables;
import listing_screen.selection_screens.ProductTypeComposables;
import listing_screen.selection_screens.SelectionScreenSingletons;

public final class ComposableDispatchLambda implements Function3 {
    /**
     * Selects the branch in invoke. It never changes after construction, so one instance always
     * renders the same body.
     */
    public final int tag;

    public ComposableDispatchLambda(int i) {
        this.tag = i;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // The scope type depends on the tag: RowScope for row bodies, LazyItemScope for list
        // items, and AnimatedVisibilityScope for tag 1. Using an instance whose tag does not fit
        // its call site throws ClassCastException at the first cast.
        switch (this.tag) {
            case 0:
                // Example: ImageSectionComposables.cancelButtonLambda is built with tag 0, so it
                // lands here and ends in cancelButtonText drawing "Cancel".
                return ImageSectionComposables.cancelButtonContent((RowScope) p1, (Composer) p2, (Integer) p3);
            case 1:
                return TitleRegionSingletonsKt.animatedContent((AnimatedVisibilityScope) p1, (Composer) p2, (Integer) p3);
            case 2:
                return SellerSettingsComposables.firstRowContent((RowScope) p1, (Composer) p2, (Integer) p3);
            case 3:
                return SellerSettingsComposables.secondRowContent((RowScope) p1, (Composer) p2, (Integer) p3);
            case 4:
                return CommunityVideosComposables.rowContent((RowScope) p1, (Composer) p2, (Integer) p3);
            case 5:
                return ComposableSingletons.rowContent((RowScope) p1, (Composer) p2, (Integer) p3);
            case 6:
                return ListingComposables.firstRowContent((RowScope) p1, (Composer) p2, (Integer) p3);
            case 7:
                return ListingComposables.secondRowContent((RowScope) p1, (Composer) p2, (Integer) p3);
            case 8:
                return TeamManagementComposables.firstItemContent((LazyItemScope) p1, (Composer) p2, (Integer) p3);
            case 9:
                return TeamManagementComposables.firstRowContent((RowScope) p1, (Composer) p2, (Integer) p3);
            case 10:
                return TeamManagementComposables.secondRowContent((RowScope) p1, (Composer) p2, (Integer) p3);
            case 11:
                return TeamManagementComposables.thirdRowContent((RowScope) p1, (Composer) p2, (Integer) p3);
            case 12:
                return TeamManagementComposables.secondItemContent((LazyItemScope) p1, (Composer) p2, (Integer) p3);
            case 13:
                return TeamManagementComposables.thirdItemContent((LazyItemScope) p1, (Composer) p2, (Integer) p3);
            case 14:
                return TeamManagementComposables.fourthItemContent((LazyItemScope) p1, (Composer) p2, (Integer) p3);
            case 15:
                return SelectionScreenSingletons.rowContent((RowScope) p1, (Composer) p2, (Integer) p3);
            case 16:
                return ModelSelectionComposables.firstRowContent((RowScope) p1, (Composer) p2, (Integer) p3);
            case 17:
                return ModelSelectionComposables.secondRowContent((RowScope) p1, (Composer) p2, (Integer) p3);
            case 18:
                return ProductTypeComposables.rowContent((RowScope) p1, (Composer) p2, (Integer) p3);
            case 19:
                // Tag 19 is the only branch whose first argument is a Function2 rather than a
                // scope, and the target takes it last, after the composer and integer.
                return ComposableSingletons$SceneSetupNavEntryDecoratorKt.a((Composer) p2, (Integer) p3, (Function2) p1);
            case 20:
                return FindTechnicianComposables.itemContent((LazyItemScope) p1, (Composer) p2, (Integer) p3);
            case 21:
                return FindTechnicianComposables.firstRowContent((RowScope) p1, (Composer) p2, (Integer) p3);
            case 22:
                return FindTechnicianComposables.secondRowContent((RowScope) p1, (Composer) p2, (Integer) p3);
            case 23:
                return CategoryScreenComposables.firstRowContent((RowScope) p1, (Composer) p2, (Integer) p3);
            case 24:
                return CategoryScreenComposables.secondRowContent((RowScope) p1, (Composer) p2, (Integer) p3);
            case 25:
                return CategoryScreenComposables.itemContent((LazyItemScope) p1, (Composer) p2, (Integer) p3);
            case 26:
                return ConversationScreenComposables.firstItemContent((LazyItemScope) p1, (Composer) p2, (Integer) p3);
            case 27:
                return ConversationScreenComposables.rowContent((RowScope) p1, (Composer) p2, (Integer) p3);
            case 28:
                return ConversationScreenComposables.secondItemContent((LazyItemScope) p1, (Composer) p2, (Integer) p3);
            // The default catches tag 29 and every unlisted value, negatives included, so a
            // mistyped tag renders the message-list item rather than failing.
            default:
                return MessageListComposableSingletons.itemContent((LazyItemScope) p1, (Composer) p2, (Integer) p3);
        }
    }
}
