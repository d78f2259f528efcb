/*
 * Adapts MyProductsViewModel_Factory to MyProductsViewModel.Factory: create(sellerAccountId)
 * forwards to the delegate's get, where the value becomes activeSellerAccountId. The static create
 * and createFactoryProvider each wrap a new adapter in InstanceFactory. They differ only in the
 * Provider type they return.
 */
package com.zalrotor.app.selling.myProducts;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class MyProductsViewModel_Factory_Impl implements MyProductsViewModel.Factory {
  private final MyProductsViewModel_Factory delegateFactory;

  // Package-private; reached through the static methods.
  MyProductsViewModel_Factory_Impl(MyProductsViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public MyProductsViewModel create(String sellerAccountId) {
    return delegateFactory.get(sellerAccountId);
  }

  public static Provider<MyProductsViewModel.Factory> create(
      MyProductsViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new MyProductsViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<MyProductsViewModel.Factory> createFactoryProvider(
      MyProductsViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new MyProductsViewModel_Factory_Impl(delegateFactory));
  }
}
