/*
 * Adapts ProductModelSelectionViewModel_Factory to ProductModelSelectionViewModel.Factory, so
 * callers that know only a brand id can get a view model. The instance create forwards the id to
 * the delegate's get.
 */
package com.zalrotor.app.public_product_section.product_upload_section.brand_model_selection;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class ProductModelSelectionViewModel_Factory_Impl implements ProductModelSelectionViewModel.Factory {
  private final ProductModelSelectionViewModel_Factory delegateFactory;

  ProductModelSelectionViewModel_Factory_Impl(
      ProductModelSelectionViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ProductModelSelectionViewModel create(String brandId) {
    return delegateFactory.get(brandId);
  }

  public static Provider<ProductModelSelectionViewModel.Factory> create(
      ProductModelSelectionViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ProductModelSelectionViewModel_Factory_Impl(delegateFactory));
  }

  /**
   * Differs from the create above only in returning Dagger's internal Provider type. Both wrap a
   * new adapter in an InstanceFactory, which returns that same adapter on every get.
   */
  public static dagger.internal.Provider<ProductModelSelectionViewModel.Factory> createFactoryProvider(
      ProductModelSelectionViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ProductModelSelectionViewModel_Factory_Impl(delegateFactory));
  }
}
