/*
 * Wires the marketplace's data layer into the app-wide Hilt component. Each repository interface
 * is mapped onto one implementation class, and two providers build the objects that need explicit
 * construction. Most bindings carry @Singleton, so every injection site shares one instance per
 * process. Two marker interfaces are bound by delegation to another binding rather than to a
 * class, so they resolve to whatever instance that binding holds. RecentlyViewedRepositoryImpl
 * depends on the DispatcherProvider from this module and the SupabaseClient from RemoteModule.
 */
package com.zalrotor.app.di;

import com.zalrotor.app.authentication.UserRepositoryDefaults;
import com.zalrotor.app.community.data.repository.CommunityRepository;
import com.zalrotor.app.community.data.repository.CommunityRepositoryImpl;
import com.zalrotor.app.databaseRepositories.product_repository.DispatcherProvider;
import com.zalrotor.app.databaseRepositories.product_repository.ProductRepositoryListener;
import com.zalrotor.app.reviews.data.ReviewRepository;
import com.zalrotor.app.reviews.data.ReviewRepositoryImpl;
import com.zalrotor.app.selling.productMetrics.ImpressionTrackerImpl;
import com.zalrotor.app.selling.productMetrics.ProductMetricsCallback;
import com.zalrotor.app.selling.productMetrics.ProductMetricsMarker;
import com.zalrotor.app.selling.productMetrics.ProductMetricsRepository;
import com.zalrotor.app.selling.productMetrics.ProductMetricsRepositoryImpl;
import com.zalrotor.app.databaseRepositories.offerRepository.OffersRepository;
import com.zalrotor.app.databaseRepositories.offerRepository.OffersRepositoryImpl;
import com.zalrotor.app.databaseRepositories.product_repository.ProductRepository;
import com.zalrotor.app.databaseRepositories.product_repository.ProductRepositoryImpl;
import verification.data.IdVerificationRepository;
import com.zalrotor.app.id_verification.data.VerificationRepositoryImpl;
import com.zalrotor.app.messages.data.ChatMarker;
import com.zalrotor.app.messages.data.ChatRepository;
import com.zalrotor.app.messages.data.ChatRepositoryImpl;
import com.zalrotor.app.notification.repository.NotificationRepository;
import com.zalrotor.app.notification.repository.NotificationRepositoryImpl;
import com.zalrotor.app.order_and_checkout.CartRepository;
import com.zalrotor.app.order_and_checkout.CartRepositoryImpl;
import com.zalrotor.app.order_and_checkout.DeliveryRepository;
import com.zalrotor.app.order_and_checkout.DeliveryRepositoryImpl;
import com.zalrotor.app.order_and_checkout.OrderRepository;
import com.zalrotor.app.order_and_checkout.OrderRepositoryImpl;
import com.zalrotor.app.public_product_section.public_product_display.data.ViewItemRepository;
import com.zalrotor.app.recentlyViewed.RecentlyViewedRepository;
import com.zalrotor.app.recentlyViewed.RecentlyViewedRepositoryImpl;
import com.zalrotor.app.public_product_section.public_product_display.data.ViewItemRepositoryImpl;
import com.zalrotor.app.savedItems.SavedItemRepository;
import com.zalrotor.app.savedItems.SavedItemRepositoryImpl;
import com.zalrotor.app.selling.data.SellerRepository;
import com.zalrotor.app.selling.data.SellerRepositoryImpl;
import com.zalrotor.app.user.UserRepository;
import com.zalrotor.app.user.UserRepositoryImpl;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import io.github.jan.supabase.SupabaseClient;

import javax.inject.Singleton;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.android.HandlerDispatcher;

/**
 * Binds each marketplace repository interface to its implementation, one instance per app.
 * MainActivity casts the chat and notification repositories to these implementations.
 */
@Module
@InstallIn(SingletonComponent.class)
public abstract class MarketplaceModule {
  /**
   * ChatMarker below resolves through this binding, so both names hand out the same
   * ChatRepositoryImpl object.
   */
  @Binds @Singleton abstract ChatRepository bindChatRepository(ChatRepositoryImpl impl);

  /** The chat repository, also bound as ChatMarker. */
  @Binds abstract ChatMarker bindChatMarker(ChatRepository repository);

  @Binds @Singleton abstract NotificationRepository bindNotificationRepository(NotificationRepositoryImpl impl);

  @Binds @Singleton abstract UserRepository bindUserRepository(UserRepositoryImpl impl);

  /**
   * The fully qualified name picks the authentication package's UserRepositoryImpl. That is a
   * different class from the imported one bound to UserRepository above, so the two interfaces are
   * served by separate objects.
   */
  @Binds @Singleton abstract UserRepositoryDefaults bindUserRepositoryDefaults(com.zalrotor.app.authentication.UserRepositoryImpl impl);

  @Binds @Singleton abstract SellerRepository bindSellerRepository(SellerRepositoryImpl impl);

  @Binds @Singleton abstract ProductRepository bindProductRepository(ProductRepositoryImpl impl);

  @Binds @Singleton abstract OffersRepository bindOffersRepository(OffersRepositoryImpl impl);

  @Binds @Singleton abstract ViewItemRepository bindViewItemRepository(ViewItemRepositoryImpl impl);

  @Binds @Singleton abstract SavedItemRepository bindSavedItemRepository(SavedItemRepositoryImpl impl);

  @Binds @Singleton abstract IdVerificationRepository bindIdVerificationRepository(VerificationRepositoryImpl impl);

  @Binds @Singleton abstract CartRepository bindCartRepository(CartRepositoryImpl impl);

  @Binds @Singleton abstract DeliveryRepository bindDeliveryRepository(DeliveryRepositoryImpl impl);

  @Binds @Singleton abstract OrderRepository bindOrderRepository(OrderRepositoryImpl impl);

  @Binds @Singleton abstract ProductRepositoryListener bindProductRepositoryListener(ProductRepositoryImpl impl);

  @Binds @Singleton abstract ReviewRepository bindReviewRepository(ReviewRepositoryImpl impl);

  /**
   * ProductMetricsMarker is the scoped entry point for ProductMetricsRepositoryImpl; the next
   * binding reaches the same object through it.
   */
  @Binds @Singleton abstract ProductMetricsMarker bindProductMetricsMarker(ProductMetricsRepositoryImpl impl);

  /**
   * This binding is unscoped, but it delegates to the singleton marker, so
   * ProductMetricsRepository and ProductMetricsMarker yield the same instance.
   */
  @Binds abstract ProductMetricsRepository bindProductMetricsRepository(ProductMetricsMarker marker);

  @Binds @Singleton abstract ProductMetricsCallback bindImpressionTracker(ImpressionTrackerImpl impl);

  /** The community repository under its data-layer name; CommunityModule binds the domain one. */
  @Binds @Singleton abstract CommunityRepository bindCommunityDataRepository(CommunityRepositoryImpl impl);

  /** The three dispatchers under the name the repositories and view models take. */
  @Provides @Singleton static DispatcherProvider provideDispatcherProvider() {
    // Main, IO and Default are passed in that order. The cast succeeds when Dispatchers.Main is
    // the Android handler-based dispatcher. If another main dispatcher has been installed, such as
    // one set with Dispatchers.setMain, it throws ClassCastException when this provider first
    // runs.
    return new DispatcherProvider((HandlerDispatcher) Dispatchers.getMain(), Dispatchers.getIO(), Dispatchers.getDefault());
  }

  /**
   * Constructed here by hand from the singleton SupabaseClient and the DispatcherProvider above;
   * being scoped, it runs once per process.
   */
  @Provides @Singleton static RecentlyViewedRepository provideRecentlyViewedRepository(SupabaseClient client, DispatcherProvider dispatchers) {
    return new RecentlyViewedRepositoryImpl(client, dispatchers);
  }
}
