/*
 * Serves as one Dagger factory class for many bindings, each instance fixed to a single kind at
 * construction. Each call to get asks both providers for a value at that moment, casts each to the
 * type its kind expects, and passes them to one constructor, provider1's value first and
 * provider2's second. Nothing is cached, so every get builds a new object. Callers must pair each
 * kind with providers of the matching types.
 */
package com.zalrotor.app.notification.repository;

import com.zalrotor.app.accounts_management.AccountsViewModel;
import com.zalrotor.app.community.data.repository.CommunityRepository;
import com.zalrotor.app.community.myPosts.MyPostsViewModel;
import com.zalrotor.app.dataStore.ZalrotorDataStore;
import com.zalrotor.app.databaseRepositories.product_repository.DispatcherProvider;
import com.zalrotor.app.databaseRepositories.product_repository.ProductRepositoryListener;
import com.zalrotor.app.deepLinks.InviteViewModel;
import com.zalrotor.app.filters.filter_ui.FilterRepository;
import com.zalrotor.app.list_and_detail_screen.detail_screen.data.ViewItemRepositoryImpl;
import com.zalrotor.app.listing_screen.useCases.InitializeProductFormUseCase;
import com.zalrotor.app.listing_screen.useCases.SubmitProductUseCase;
import com.zalrotor.app.location.LocationRepository;
import com.zalrotor.app.location.LocationViewModel;
import com.zalrotor.app.messages.data.ChatMarker;
import com.zalrotor.app.messages.data.ChatRepository;
import com.zalrotor.app.messages.presentation.MessageListViewModel;
import com.zalrotor.app.authentication.UserRepositoryDefaults;
import com.zalrotor.app.pribeRex.data.repository.NeededRepositoryImpl;
import com.zalrotor.app.notification.presentation.NotificationViewModel;
import com.zalrotor.app.order_checkout_tracking.data.CartRepositoryImpl;
import com.zalrotor.app.order_checkout_tracking.data.OrderRepositoryImpl;
import com.zalrotor.app.payment.data.repository.PayoutRepositoryImpl;
import com.zalrotor.app.recentlyViewed.RecentlyViewedRepositoryImpl;
import com.zalrotor.app.selling.data.SellerRepository;
import com.zalrotor.app.selling.productMetrics.ImpressionTrackerImpl;
import com.zalrotor.app.selling.productMetrics.ProductMetricsMarker;
import com.zalrotor.app.selling.productMetrics.ProductMetricsRepositoryImpl;
import com.zalrotor.app.services.DeepLinkResultManager;
import com.zalrotor.app.userProfile.EditProfileViewModel;

import app.needed.repository.NeededRepository;
import app.upload.ImageUploader;
import app.upload.MediaUploader;

import kotlinx.coroutines.CoroutineScope;

import io.github.jan.supabase.SupabaseClient;

// Builds one of several dependencies, selected by kind, from two providers.
public final class DependencyProvider implements dagger.internal.Factory {
    /**
     * Supplies the first constructor argument for every kind; its expected type changes with kind,
     * for example SupabaseClient for kind 0 but ProductMetricsMarker for kind 5.
     */
    public final dagger.internal.Provider provider1;
    /**
     * Supplies the second constructor argument; for kinds 5 and 10 and the default branch it is
     * the SupabaseClient, not provider1.
     */
    public final dagger.internal.Provider provider2;
    /**
     * Picks the branch in get: values 0 to 16 have dedicated cases, and every other value,
     * including negatives, builds a NotificationViewModel.
     */
    public final int kind;

    /**
     * The providers are stored without checks, so a kind wired to the wrong providers shows up
     * only as a ClassCastException when get runs.
     */
    public DependencyProvider(dagger.internal.Provider provider1, dagger.internal.Provider provider2, int kind) {
        this.provider1 = provider1;
        this.provider2 = provider2;

        this.kind = kind;

    }

    @Override
    public final Object get() {
        // Every branch calls provider1.get before provider2.get, so the first provider's value is
        // always obtained first.
        switch (kind) {
            case 0: {
                // Kind 0 passes a Supabase client and a coroutine scope; kind 2 uses the same
                // pairing for orders.
                SupabaseClient client = (SupabaseClient) provider1.get();
                CoroutineScope scope = (CoroutineScope) provider2.get();
                return new NotificationRepositoryImpl(client, scope);
            }
            // Kind 1 is the only repository kind built from the data store instead of a Supabase
            // client.
            case 1: {
                ZalrotorDataStore store = (ZalrotorDataStore) provider1.get();
                CoroutineScope scope = (CoroutineScope) provider2.get();
                return new CartRepositoryImpl(store, scope);
            }
            case 2: {
                SupabaseClient client = (SupabaseClient) provider1.get();
                CoroutineScope scope = (CoroutineScope) provider2.get();
                return new OrderRepositoryImpl(client, scope);
            }
            // Kinds 3, 4, 6 and 7 share one shape: a Supabase client first, then a
            // DispatcherProvider.
            case 3: {
                SupabaseClient client = (SupabaseClient) provider1.get();
                DispatcherProvider dispatcherProvider = (DispatcherProvider) provider2.get();
                return new PayoutRepositoryImpl(client, dispatcherProvider);
            }
            case 4: {
                SupabaseClient client = (SupabaseClient) provider1.get();
                DispatcherProvider dispatcherProvider = (DispatcherProvider) provider2.get();
                return new RecentlyViewedRepositoryImpl(client, dispatcherProvider);
            }
            // Here the order is reversed from the other client-based kinds: the metrics marker
            // comes first and the client second.
            case 5: {
                ProductMetricsMarker metricsMarker = (ProductMetricsMarker) provider1.get();
                SupabaseClient client = (SupabaseClient) provider2.get();
                return new ImpressionTrackerImpl(metricsMarker, client);
            }
            case 6: {
                SupabaseClient client = (SupabaseClient) provider1.get();
                DispatcherProvider dispatcherProvider = (DispatcherProvider) provider2.get();
                return new ProductMetricsRepositoryImpl(client, dispatcherProvider);
            }
            case 7: {
                SupabaseClient client = (SupabaseClient) provider1.get();
                DispatcherProvider dispatcherProvider = (DispatcherProvider) provider2.get();
                return new ViewItemRepositoryImpl(client, dispatcherProvider);
            }
            // From kind 8 on, most kinds build view models or use cases from other repositories
            // rather than from a raw client.
            case 8: {
                CommunityRepository communityRepository = (CommunityRepository) provider1.get();
                NeededRepository neededRepository = (NeededRepository) provider2.get();
                return new MyPostsViewModel(communityRepository, neededRepository);
            }
            case 9: {
                ProductRepositoryListener productRepository = (ProductRepositoryListener) provider1.get();
                ZalrotorDataStore store = (ZalrotorDataStore) provider2.get();
                return new InitializeProductFormUseCase(productRepository, store);
            }
            case 10: {
                ProductRepositoryListener productRepository = (ProductRepositoryListener) provider1.get();
                SupabaseClient client = (SupabaseClient) provider2.get();
                return new SubmitProductUseCase(productRepository, client);
            }
            case 11: {
                LocationRepository locationRepository = (LocationRepository) provider1.get();
                FilterRepository filterRepository = (FilterRepository) provider2.get();
                return new LocationViewModel(locationRepository, filterRepository);
            }
            case 12: {
                ChatRepository chatMarker = (ChatRepository) provider1.get();
                UserRepositoryDefaults userRepository = (UserRepositoryDefaults) provider2.get();
                return new MessageListViewModel(chatMarker, userRepository);
            }
            case 13: {
                SellerRepository sellerRepository = (SellerRepository) provider1.get();
                DeepLinkResultManager manager = (DeepLinkResultManager) provider2.get();
                return new InviteViewModel(sellerRepository, manager);
            }
            case 14: {
                UserRepositoryDefaults userRepository = (UserRepositoryDefaults) provider1.get();
                ImageUploader imageUploader = (ImageUploader) provider2.get();
                return new EditProfileViewModel(userRepository, imageUploader);
            }
            case 15: {
                ZalrotorDataStore store = (ZalrotorDataStore) provider1.get();
                UserRepositoryDefaults userRepository = (UserRepositoryDefaults) provider2.get();
                return new AccountsViewModel(store, userRepository);
            }
            // Kind 16 passes a Supabase client together with a media uploader.
            case 16: {
                SupabaseClient client = (SupabaseClient) provider1.get();
                MediaUploader mediaUploader = (MediaUploader) provider2.get();
                return new NeededRepositoryImpl(client, mediaUploader);
            }
            // Reached for every kind outside 0 to 16, for example 17 or -1, each building a
            // NotificationViewModel from a NotificationRepository and a client.
            default: {
                NotificationRepository repository = (NotificationRepository) provider1.get();
                SupabaseClient client = (SupabaseClient) provider2.get();
                return new NotificationViewModel(repository, client);
            }
        }
    }
}
