/*
 * Builds a lookup of the view models this app registers: a map keyed by the fully qualified class
 * names of 57 view models, each mapped to Boolean.TRUE and wrapped in a MapProvider. It also holds
 * the singleton and retained components it was created with. Each createViewModelMap call runs a
 * fresh builder, so no map is shared between calls.
 */
package app.di3;

import app.collect.ColorComposable;
import app.collect.TierInfo;
import app.collect.ViewModelMap;
import app.component.ComponentMarker;
import app.di.viewmodel.ViewModelMapComponent;
import app.di.viewmodel.ViewModelScopeComponent;
import app.inject.MapProvider;
import app.lifecycle.ComponentLifecycle;

public final class ViewModelMapProvider
        implements ComponentLifecycle, ViewModelMapComponent, ViewModelScopeComponent, ComponentMarker {

    /**
     * Both references are set once in the constructor and, being final, are never reassigned.
     */
    public final SingletonComponent component;
    public final RetainedComponent retainedComponent;

    public ViewModelMapProvider(SingletonComponent component, RetainedComponent retainedComponent) {
        this.component = component;
        this.retainedComponent = retainedComponent;
    }

    /**
     * Returns a new MapProvider on every call, so callers that need one shared map must keep the
     * result themselves.
     */
    public final MapProvider createViewModelMap() {
        // Checks 57 under the name expectedSize before the builder is sized with it. 57 equals the
        // number of put calls below, so adding or removing an entry means changing both literals
        // together.
        ColorComposable.checkNonnegative(57, "expectedSize");
        // The builder starts sized for 57 entries, from the first key at AboutViewModel to the
        // last at WriteReviewViewModel.
        TierInfo builder = new TierInfo(57);
        // registered view model class names
        builder.put("com.zalrotor.app.accounts_management.AboutViewModel", Boolean.TRUE);
        // Keys are plain strings, so the compiler does not check them against real classes; a
        // renamed or moved view model keeps its old string here until it is edited by hand.
        builder.put("com.zalrotor.app.accounts_management.AccountsViewModel", Boolean.TRUE);
        // Entries are not grouped by package: pribeRex view models are split between here and the
        // Needed run further down, so search the whole list before adding one.
        builder.put("com.zalrotor.app.pribeRex.presentation.AddNeededPostViewModel", Boolean.TRUE);
        builder.put("com.zalrotor.app.userAddress.AddressBookViewModel", Boolean.TRUE);
        builder.put("com.zalrotor.app.authentication.welcome_screen.AuthenticationViewModel", Boolean.TRUE);
        builder.put("com.zalrotor.app.accounts_management.BlockedUsersViewModel", Boolean.TRUE);
        builder.put("com.zalrotor.app.order_checkout_tracking.cart.CartViewModel", Boolean.TRUE);
        builder.put("com.zalrotor.app.databaseRepositories.CategoryViewModel", Boolean.TRUE);
        builder.put("com.zalrotor.app.order_checkout_tracking.checkout.CheckoutViewModel", Boolean.TRUE);
        builder.put("com.zalrotor.app.community.presentation.postDetailScreen.CommunityPostDetailViewModel", Boolean.TRUE);
        builder.put("com.zalrotor.app.community.presentation.CommunityViewModel", Boolean.TRUE);
        builder.put("com.zalrotor.app.utility_and_data.internet_connectivity.ConnectivityViewModel", Boolean.TRUE);
        builder.put("com.zalrotor.app.messages.presentation.ConversationViewModel", Boolean.TRUE);
        builder.put("com.zalrotor.app.community.presentation.CreatePostViewModel", Boolean.TRUE);
        // ObteTec sits among the C and E names, so the list is not strictly alphabetical by simple
        // name either.
        builder.put("com.zalrotor.app.advancedFeatures.obteTec.presentation.ObteTecViewModel", Boolean.TRUE);
        builder.put("com.zalrotor.app.selling.editProduct.EditProductViewModel", Boolean.TRUE);
        builder.put("com.zalrotor.app.userProfile.EditProfileViewModel", Boolean.TRUE);
        builder.put("com.zalrotor.app.technician.FindTechnicianViewModel", Boolean.TRUE);
        builder.put("com.zalrotor.app.advancedFeatures.games_and_tools.game_2048.Game2048ViewModel", Boolean.TRUE);
        builder.put("com.zalrotor.app.id_verification.IDVerificationViewModel", Boolean.TRUE);
        builder.put("com.zalrotor.app.deepLinks.InviteViewModel", Boolean.TRUE);
        builder.put("com.zalrotor.app.advancedFeatures.games_and_tools.tetries.LeaderboardViewModel", Boolean.TRUE);
        builder.put("com.zalrotor.app.community.presentation.LikesListViewModel", Boolean.TRUE);
        // Viewmodel, with a lower-case m, follows the spelling of the class; correcting the case
        // here alone would make the key differ from that class's name.
        builder.put("com.zalrotor.app.listing_screen.listing_screen.ListingViewmodel", Boolean.TRUE);
        builder.put("com.zalrotor.app.location.LocationViewModel", Boolean.TRUE);
        // The only entry that sits directly in the root com.zalrotor.app package.
        builder.put("com.zalrotor.app.MainViewModel", Boolean.TRUE);
        builder.put("com.zalrotor.app.messages.presentation.MessageListViewModel", Boolean.TRUE);
        builder.put("com.zalrotor.app.community.myPosts.MyPostsViewModel", Boolean.TRUE);
        builder.put("com.zalrotor.app.selling.myProducts.MyProductsViewModel", Boolean.TRUE);
        builder.put("com.zalrotor.app.reviews.presentation.MyReviewsViewModel", Boolean.TRUE);
        builder.put("com.zalrotor.app.pribeRex.presentation.NeededCommentsViewModel", Boolean.TRUE);
        builder.put("com.zalrotor.app.pribeRex.presentation.NeededDetailViewModel", Boolean.TRUE);
        builder.put("com.zalrotor.app.pribeRex.presentation.NeededViewModel", Boolean.TRUE);
        builder.put("com.zalrotor.app.ai.ZalrotorAiViewModel", Boolean.TRUE);
        builder.put("com.zalrotor.app.home.home.ZalrotorViewModel", Boolean.TRUE);
        builder.put("com.zalrotor.app.notification.presentation.NotificationSettingsViewModel", Boolean.TRUE);
        builder.put("com.zalrotor.app.notification.presentation.NotificationViewModel", Boolean.TRUE);
        builder.put("com.zalrotor.app.selling.orderManagement.OrderManagementViewmodel", Boolean.TRUE);
        builder.put("com.zalrotor.app.order_checkout_tracking.order_history.OrdersHistoryViewmodel", Boolean.TRUE);
        builder.put("com.zalrotor.app.payment.ui.payouts.PayoutSettingsViewModel", Boolean.TRUE);
        // Long nested package path; copy keys from the class's full name rather than retyping
        // them.
        builder.put("com.zalrotor.app.list_and_detail_screen.detail_screen.presentation.helperComposables.ProductGridViewModel", Boolean.TRUE);
        builder.put("com.zalrotor.app.selling.productMetrics.ProductMetricsViewModel", Boolean.TRUE);
        builder.put("com.zalrotor.app.listing_screen.selection_screens.ProductModelSelectionViewModel", Boolean.TRUE);
        builder.put("com.zalrotor.app.recentlyViewed.RecentlyViewedViewModel", Boolean.TRUE);
        builder.put("com.zalrotor.app.savedItems.SavedItemsViewModel", Boolean.TRUE);
        builder.put("com.zalrotor.app.search.SearchViewModel", Boolean.TRUE);
        builder.put("com.zalrotor.app.selling.sellerDashboard.SellerDashboardViewModel", Boolean.TRUE);
        builder.put("com.zalrotor.app.selling.sellerSettings.SellerSettingsViewModel", Boolean.TRUE);
        builder.put("com.zalrotor.app.advancedFeatures.games_and_tools.snake.SnakeViewModel", Boolean.TRUE);
        builder.put("com.zalrotor.app.subscription.SubscriptionViewModel", Boolean.TRUE);
        builder.put("com.zalrotor.app.selling.teamManangement.TeamManagementViewModel", Boolean.TRUE);
        builder.put("com.zalrotor.app.accounts_management.testing_hypothesis.TestViewmodel", Boolean.TRUE);
        builder.put("com.zalrotor.app.advancedFeatures.games_and_tools.tetries.TetrisViewModel", Boolean.TRUE);
        builder.put("com.zalrotor.app.ui.theme.ThemeViewModel", Boolean.TRUE);
        builder.put("com.zalrotor.app.authentication.userProfile.UserProfileViewModel", Boolean.TRUE);
        builder.put("com.zalrotor.app.public_product_section.public_product_display.presentation.ViewItemViewModel", Boolean.TRUE);
        // Fifty-seventh and last entry; adding another after it means raising both 57 literals to
        // 58.
        builder.put("com.zalrotor.app.reviews.writeReview.WriteReviewViewModel", Boolean.TRUE);
        ViewModelMap viewModelMap = builder.build(true);
        // Wraps the built map; this method keeps no reference to it after returning.
        return new MapProvider(viewModelMap);
    }
}
