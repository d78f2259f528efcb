/*
 * Builds one dependency on each get() call, chosen by the index fixed at construction. Each branch
 * reads the wrapped provider exactly once. Most branches pass that value as the sole constructor
 * argument of a new object; indices 12 and 13 instead check the value and return it. Nothing is
 * cached, so repeated calls on the constructing branches yield distinct instances. The provider's
 * value is cast to the parameter type of the chosen branch, so index and provider must be paired,
 * or the cast throws ClassCastException.
 */
package app.ui.lambdas;

import com.zalrotor.app.MainViewModel;
import com.zalrotor.app.accounts_management.AboutViewModel;
import com.zalrotor.app.accounts_management.BlockedUsersViewModel;
import com.zalrotor.app.accounts_management.testing_hypothesis.TestViewmodel;
import com.zalrotor.app.advancedFeatures.obteTec.presentation.ObteTecViewModel;
import com.zalrotor.app.advancedFeatures.games_and_tools.snake.SnakeEngine;
import com.zalrotor.app.advancedFeatures.games_and_tools.tetries.GameRepositoryImpl;
import com.zalrotor.app.advancedFeatures.games_and_tools.tetries.TetrisEngine;
import com.zalrotor.app.community.data.repository.CommunityRepository;
import com.zalrotor.app.community.data.repository.CommunityRepositoryImpl;
import com.zalrotor.app.dataStore.ZalrotorDataStore;
import com.zalrotor.app.databaseRepositories.product_repository.DispatcherProvider;
import com.zalrotor.app.databaseRepositories.product_repository.ProductRepositoryListener;
import com.zalrotor.app.delivery.data.DeliveryRepositoryImpl;
import com.zalrotor.app.home.data.ZalrotorRepositoryImpl;
import com.zalrotor.app.id_verification.data.VerificationRepositoryImpl;
import com.zalrotor.app.image_uploader.R2MediaUploader;
import com.zalrotor.app.list_and_detail_screen.detail_screen.presentation.helperComposables.ImageWaterMarker;
import com.zalrotor.app.list_and_detail_screen.detail_screen.presentation.helperComposables.ProductGridViewModel;
import com.zalrotor.app.listing_screen.useCases.UpdateProductSelectionUseCase;
import com.zalrotor.app.authentication.UserRepositoryDefaults;
import com.zalrotor.app.notification.presentation.NotificationSettingsViewModel;
import com.zalrotor.app.order_checkout_tracking.cart.CartViewModel;
import com.zalrotor.app.order_checkout_tracking.data.OrderDataMarker;
import com.zalrotor.app.payment.data.repository.PaymentRepositoryImpl;
import com.zalrotor.app.recentlyViewed.RecentlyViewedMarker;
import com.zalrotor.app.recentlyViewed.RecentlyViewedViewModel;
import com.zalrotor.app.reviews.data.ReviewDataMarker;
import com.zalrotor.app.reviews.data.ReviewRepositoryImpl;
import com.zalrotor.app.reviews.presentation.MyReviewsViewModel;
import com.zalrotor.app.savedItems.SavedItemRepositoryImpl;
import com.zalrotor.app.savedItems.SavedItemsContract;
import com.zalrotor.app.savedItems.SavedItemsViewModel;
import com.zalrotor.app.services.DeepLinkResultManager;
import com.zalrotor.app.subscription.SubscriptionRepositoryImpl;
import com.zalrotor.app.ui.theme.ThemeViewModel;
import com.zalrotor.app.utility_and_data.internet_connectivity.ConnectivityViewModel;

import dagger.internal.Factory;
import dagger.internal.Provider;
import com.zalrotor.app.utility_and_data.internet_connectivity.ConnectivityObserver;
import ui.AboutRepository;

import io.github.jan.supabase.SupabaseClient;

/** Creates the dependency selected by index from the wrapped provider's value. */
public final class ViewModelFactory implements Factory {
    /**
     * Read on every get() call to pick the branch. Values 0 to 26 each have their own case, and
     * every other value falls to the default.
     */
    public final int index;
    public final Provider provider;

    public ViewModelFactory(Provider provider, int index) {
        this.index = index;
        this.provider = provider;
    }

    /**
     * One switch with 28 branches. Each branch calls provider.get() once at its start, so the
     * provider is consulted on every call, even when the same index was used before.
     */
    public Object get() {
        switch (this.index) {
            // Example: index 0 with a provider yielding a SupabaseClient returns a new
            // GameRepositoryImpl; any other type throws ClassCastException before construction.
            // Indices 0, 2, 3, 4, 6, 7, 9, 11, 18 and 23 also take a SupabaseClient and pass it on
            // without a null check.
            case 0: {
                Object arg0 = this.provider.get();
                GameRepositoryImpl instance = new GameRepositoryImpl((SupabaseClient) arg0);
                return instance;
            }
            // Index 1 and index 26 both take a DispatcherProvider, building TetrisEngine here and
            // SnakeEngine there.
            case 1: {
                Object arg0 = this.provider.get();
                TetrisEngine instance = new TetrisEngine((DispatcherProvider) arg0);
                return instance;
            }
            case 2: {
                Object arg0 = this.provider.get();
                CommunityRepositoryImpl instance = new CommunityRepositoryImpl((SupabaseClient) arg0);
                return instance;
            }
            case 3: {
                Object arg0 = this.provider.get();
                DeliveryRepositoryImpl instance = new DeliveryRepositoryImpl((SupabaseClient) arg0);
                return instance;
            }
            case 4: {
                Object arg0 = this.provider.get();
                PaymentRepositoryImpl instance = new PaymentRepositoryImpl((SupabaseClient) arg0);
                return instance;
            }
            case 5: {
                Object arg0 = this.provider.get();
                RecentlyViewedViewModel instance = new RecentlyViewedViewModel((RecentlyViewedMarker) arg0);
                return instance;
            }
            case 6: {
                Object arg0 = this.provider.get();
                ReviewRepositoryImpl instance = new ReviewRepositoryImpl((SupabaseClient) arg0);
                return instance;
            }
            case 7: {
                Object arg0 = this.provider.get();
                SavedItemRepositoryImpl instance = new SavedItemRepositoryImpl((SupabaseClient) arg0);
                return instance;
            }
            case 8: {
                Object arg0 = this.provider.get();
                SavedItemsViewModel instance = new SavedItemsViewModel((SavedItemsContract) arg0);
                return instance;
            }
            case 9: {
                Object arg0 = this.provider.get();
                SubscriptionRepositoryImpl instance = new SubscriptionRepositoryImpl((SupabaseClient) arg0);
                return instance;
            }
            // Index 10 takes a ReviewDataMarker, not the SupabaseClient that index 6 uses for the
            // review repository.
            case 10: {
                Object arg0 = this.provider.get();
                MyReviewsViewModel instance = new MyReviewsViewModel((ReviewDataMarker) arg0);
                return instance;
            }
            case 11: {
                Object arg0 = this.provider.get();
                VerificationRepositoryImpl instance = new VerificationRepositoryImpl((SupabaseClient) arg0);
                return instance;
            }
            // Builds nothing. The cast checks the value is an R2MediaUploader (a null value passes
            // the cast), and getClass() then throws NullPointerException on null. Otherwise the
            // provider's own object is returned unchanged.
            case 12: {
                Object arg0 = this.provider.get();
                ((R2MediaUploader)arg0).getClass();
                return arg0;
            }
            // Same body as index 12, so both indices hand back whatever object the provider
            // yields.
            case 13: {
                Object arg0 = this.provider.get();
                ((R2MediaUploader)arg0).getClass();
                return arg0;
            }
            case 14: {
                Object arg0 = this.provider.get();
                ProductGridViewModel instance = new ProductGridViewModel((ImageWaterMarker) arg0);
                return instance;
            }
            case 15: {
                Object arg0 = this.provider.get();
                UpdateProductSelectionUseCase instance = new UpdateProductSelectionUseCase((ProductRepositoryListener) arg0);
                return instance;
            }
            case 16: {
                Object arg0 = this.provider.get();
                ThemeViewModel instance = new ThemeViewModel((ZalrotorDataStore) arg0);
                return instance;
            }
            case 17: {
                Object arg0 = this.provider.get();
                MainViewModel instance = new MainViewModel((DeepLinkResultManager) arg0);
                return instance;
            }
            case 18: {
                Object arg0 = this.provider.get();
                AboutViewModel instance = new AboutViewModel((SupabaseClient) arg0);
                return instance;
            }
            case 19: {
                Object arg0 = this.provider.get();
                BlockedUsersViewModel instance = new BlockedUsersViewModel((CommunityRepository) arg0);
                return instance;
            }
            // A null client throws NullPointerException from getClass() here, before
            // AboutRepository is constructed. Only this branch and index 21 check first; the other
            // SupabaseClient branches pass the value straight to their constructors.
            case 20: {
                Object arg0 = this.provider.get();
                ((SupabaseClient)arg0).getClass();
                AboutRepository instance = new AboutRepository((SupabaseClient) arg0);
                return instance;
            }
            case 21: {
                Object arg0 = this.provider.get();
                ((SupabaseClient)arg0).getClass();
                // Same null check as index 20; a null client throws before ZalrotorRepositoryImpl is
                // built.
                ZalrotorRepositoryImpl instance = new ZalrotorRepositoryImpl((SupabaseClient) arg0);
                return instance;
            }
            case 22: {
                Object arg0 = this.provider.get();
                ConnectivityViewModel instance = new ConnectivityViewModel((ConnectivityObserver) arg0);
                return instance;
            }
            case 23: {
                Object arg0 = this.provider.get();
                TestViewmodel instance = new TestViewmodel((SupabaseClient) arg0);
                return instance;
            }
            case 24: {
                // Index 24 shares the ProductRepositoryListener dependency type with index 15,
                // building ObteTecViewModel instead of the use case.
                Object arg0 = this.provider.get();
                ObteTecViewModel instance = new ObteTecViewModel((ProductRepositoryListener) arg0);
                return instance;
            }
            case 25: {
                Object arg0 = this.provider.get();
                NotificationSettingsViewModel instance = new NotificationSettingsViewModel((UserRepositoryDefaults) arg0);
                return instance;
            }
            // Mirrors index 1: the same DispatcherProvider cast, but a SnakeEngine is built.
            case 26: {
                Object arg0 = this.provider.get();
                SnakeEngine instance = new SnakeEngine((DispatcherProvider) arg0);
                return instance;
            }
            // Any index not matched above, such as 27 or -1, lands here and builds a CartViewModel
            // from an OrderDataMarker; no index value is rejected.
            default: {
                Object arg0 = this.provider.get();
                CartViewModel instance = new CartViewModel((OrderDataMarker) arg0);
                return instance;
            }
        }
    }
}
