package com.zalrotor.app.selling.productMetrics;

import com.zalrotor.app.databaseRepositories.product_repository.CoroutineDispatchers;
import com.zalrotor.app.selling.data.SellerRepository;

import dagger.internal.Provider;

public final class ProductMetricsViewModel_Factory {
  private final Provider<SellerRepository> sellerRepositoryProvider;

  private final Provider<CoroutineDispatchers> dispatchersProvider;

  private ProductMetricsViewModel_Factory(Provider<SellerRepository> sellerRepositoryProvider,
      Provider<CoroutineDispatchers> dispatchersProvider) {
    this.sellerRepositoryProvider = sellerRepositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  /**
   * productId and productTitle come from the caller. Both are Strings, so passing them swapped
   * still compiles.
   */
  public ProductMetricsViewModel get(String productId, String productTitle) {
    return newInstance(sellerRepositoryProvider.get(), dispatchersProvider.get(), productId, productTitle);
  }

  public static ProductMetricsViewModel_Factory create(
      Provider<SellerRepository> sellerRepositoryProvider,
      Provider<CoroutineDispatchers> dispatchersProvider) {
    return new ProductMetricsViewModel_Factory(sellerRepositoryProvider, dispatchersProvider);
  }

  /**
   * Injected dependencies come first, then the two caller arguments, in the constructor's order.
   */
  public static ProductMetricsViewModel newInstance(SellerRepository sellerRepository,
      CoroutineDispatchers dispatchers, String productId, String productTitle) {
    return new ProductMetricsViewModel(sellerRepository, dispatchers, productId, productTitle);
  }
}
