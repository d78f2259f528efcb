/*
 * Adapts the delegate factory to the view model's Factory interface, so callers hand over only the
 * brand id.
 */
package com.zalrotor.app.listing_screen.selection_screens;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/** The view model's assisted Factory over the delegate's get(brandId). */
public final class ProductModelSelectionViewModel_Factory_Impl implements ProductModelSelectionViewModel.Factory {
  private final ProductModelSelectionViewModel_Factory delegateFactory;

  ProductModelSelectionViewModel_Factory_Impl(
      ProductModelSelectionViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ProductModelSelectionViewModel create(String brandId) {
    // The repository is resolved inside the delegate on each call.
    return delegateFactory.get(brandId);
  }

  /**
   * Both static creators wrap one new Impl in an InstanceFactory, whose get returns that same
   * object every time. They differ only in the Provider type they return.
   */
  public static Provider<ProductModelSelectionViewModel.Factory> create(
      ProductModelSelectionViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ProductModelSelectionViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<ProductModelSelectionViewModel.Factory> createFactoryProvider(
      ProductModelSelectionViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ProductModelSelectionViewModel_Factory_Impl(delegateFactory));
  }
}
