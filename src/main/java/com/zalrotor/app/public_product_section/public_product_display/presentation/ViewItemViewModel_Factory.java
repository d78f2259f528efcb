/*
 * Supplies ViewItemViewModel instances for Hilt's view-model lookup. create() takes eight
 * providers and stores them unchanged in final fields. get() resolves them and passes the values
 * to newInstance(), which calls the view model constructor. The dependencies are the item
 * repository, product metrics, reviews, cart, saved items, chat, recently viewed items and a
 * Supabase client. The factory holds only providers, so one factory can serve any number of get()
 * calls.
 */
package com.zalrotor.app.public_product_section.public_product_display.presentation;

import com.zalrotor.app.messages.data.ChatRepository;
import com.zalrotor.app.order_and_checkout.CartRepository;
import com.zalrotor.app.recentlyViewed.RecentlyViewedRepository;
import com.zalrotor.app.public_product_section.public_product_display.data.ViewItemRepository;
import com.zalrotor.app.reviews.data.ReviewRepository;
import com.zalrotor.app.savedItems.SavedItemRepository;
import com.zalrotor.app.selling.productMetrics.ProductMetricsRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.github.jan.supabase.SupabaseClient;

/**
 * Builds a ViewItemViewModel from eight providers. The factory keeps no instance of its own, so
 * every get() call constructs a new view model.
 */
public final class ViewItemViewModel_Factory implements Factory<ViewItemViewModel> {
  /**
   * The private constructor sets each provider field once, and create() is the only way to get a
   * factory, so each field holds exactly what was passed there.
   */
  private final Provider<ViewItemRepository> viewItemRepositoryProvider;

  private final Provider<ProductMetricsRepository> metricsRepositoryProvider;

  private final Provider<ReviewRepository> reviewRepositoryProvider;

  private final Provider<CartRepository> cartRepositoryProvider;

  /**
   * The raw Supabase client goes to the view model next to the seven repositories. This factory
   * does not check whether the provider returns one shared client or a new one each time.
   */
  private final Provider<SupabaseClient> supabaseProvider;

  private final Provider<SavedItemRepository> savedItemRepositoryProvider;

  private final Provider<ChatRepository> chatRepositoryProvider;

  private final Provider<RecentlyViewedRepository> recentlyViewedRepositoryProvider;

  /**
   * Each parameter has a distinct provider type, so an argument put in the wrong position in
   * create() or get() fails to compile instead of wiring the wrong repository.
   */
  private ViewItemViewModel_Factory(Provider<ViewItemRepository> viewItemRepositoryProvider,
      Provider<ProductMetricsRepository> metricsRepositoryProvider,
      Provider<ReviewRepository> reviewRepositoryProvider,
      Provider<CartRepository> cartRepositoryProvider, Provider<SupabaseClient> supabaseProvider,
      Provider<SavedItemRepository> savedItemRepositoryProvider,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<RecentlyViewedRepository> recentlyViewedRepositoryProvider) {
    this.viewItemRepositoryProvider = viewItemRepositoryProvider;
    this.metricsRepositoryProvider = metricsRepositoryProvider;
    this.reviewRepositoryProvider = reviewRepositoryProvider;
    this.cartRepositoryProvider = cartRepositoryProvider;
    this.supabaseProvider = supabaseProvider;
    this.savedItemRepositoryProvider = savedItemRepositoryProvider;
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.recentlyViewedRepositoryProvider = recentlyViewedRepositoryProvider;
  }

  @Override
  public ViewItemViewModel get() {
    // All eight providers are resolved on every call, in constructor-parameter order. Adding or
    // removing a dependency means changing the constructor, create(), newInstance() and this call
    // together.
    return newInstance(viewItemRepositoryProvider.get(), metricsRepositoryProvider.get(), reviewRepositoryProvider.get(), cartRepositoryProvider.get(), supabaseProvider.get(), savedItemRepositoryProvider.get(), chatRepositoryProvider.get(), recentlyViewedRepositoryProvider.get());
  }

  /**
   * Wraps the providers without resolving any of them, so no repository or client is obtained
   * until get() runs.
   */
  public static ViewItemViewModel_Factory create(
      Provider<ViewItemRepository> viewItemRepositoryProvider,
      Provider<ProductMetricsRepository> metricsRepositoryProvider,
      Provider<ReviewRepository> reviewRepositoryProvider,
      Provider<CartRepository> cartRepositoryProvider, Provider<SupabaseClient> supabaseProvider,
      Provider<SavedItemRepository> savedItemRepositoryProvider,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<RecentlyViewedRepository> recentlyViewedRepositoryProvider) {
    return new ViewItemViewModel_Factory(viewItemRepositoryProvider, metricsRepositoryProvider, reviewRepositoryProvider, cartRepositoryProvider, supabaseProvider, savedItemRepositoryProvider, chatRepositoryProvider, recentlyViewedRepositoryProvider);
  }

  /**
   * A plain constructor call with no providers involved. Callers that already hold concrete
   * dependencies can build the view model here, passing them in constructor order.
   */
  public static ViewItemViewModel newInstance(ViewItemRepository viewItemRepository,
      ProductMetricsRepository metricsRepository, ReviewRepository reviewRepository,
      CartRepository cartRepository, SupabaseClient supabase,
      SavedItemRepository savedItemRepository, ChatRepository chatRepository,
      RecentlyViewedRepository recentlyViewedRepository) {
    return new ViewItemViewModel(viewItemRepository, metricsRepository, reviewRepository, cartRepository, supabase, savedItemRepository, chatRepository, recentlyViewedRepository);
  }
}
