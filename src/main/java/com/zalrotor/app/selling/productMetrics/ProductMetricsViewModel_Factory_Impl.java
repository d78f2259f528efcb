/*
 * Adapts ProductMetricsViewModel_Factory to the ProductMetricsViewModel.Factory interface, so
 * callers pass only the product id and title and the delegate supplies the repository. Both static
 * methods wrap a new adapter in an InstanceFactory. They differ only in whether the returned
 * Provider type comes from javax.inject or from dagger.internal.
 */
package com.zalrotor.app.selling.productMetrics;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class ProductMetricsViewModel_Factory_Impl implements ProductMetricsViewModel.Factory {
  private final ProductMetricsViewModel_Factory delegateFactory;

  ProductMetricsViewModel_Factory_Impl(ProductMetricsViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ProductMetricsViewModel create(String productId, String productTitle) {
    return delegateFactory.get(productId, productTitle);
  }

  public static Provider<ProductMetricsViewModel.Factory> create(
      ProductMetricsViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ProductMetricsViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<ProductMetricsViewModel.Factory> createFactoryProvider(
      ProductMetricsViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ProductMetricsViewModel_Factory_Impl(delegateFactory));
  }
}
