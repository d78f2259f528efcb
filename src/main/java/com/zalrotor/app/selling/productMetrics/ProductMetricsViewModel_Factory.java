/*
 * Builds ProductMetricsViewModel from a SellerRepository provider plus a product id and title
 * supplied on each call. get takes the repository from the provider every time and passes all
 * three values to newInstance, which calls the constructor. The id and title go through unchanged,
 * with no check for null or empty values.
 */
package com.zalrotor.app.selling.productMetrics;

import com.zalrotor.app.selling.data.SellerRepository;

import dagger.internal.Provider;

public final class ProductMetricsViewModel_Factory {
  private final Provider<SellerRepository> sellerRepositoryProvider;

  private ProductMetricsViewModel_Factory(Provider<SellerRepository> sellerRepositoryProvider) {
    this.sellerRepositoryProvider = sellerRepositoryProvider;
  }

  public ProductMetricsViewModel get(String productId, String productTitle) {
    return newInstance(sellerRepositoryProvider.get(), productId, productTitle);
  }

  public static ProductMetricsViewModel_Factory create(
      Provider<SellerRepository> sellerRepositoryProvider) {
    return new ProductMetricsViewModel_Factory(sellerRepositoryProvider);
  }

  public static ProductMetricsViewModel newInstance(SellerRepository sellerRepository,
      String productId, String productTitle) {
    return new ProductMetricsViewModel(sellerRepository, productId, productTitle);
  }
}
